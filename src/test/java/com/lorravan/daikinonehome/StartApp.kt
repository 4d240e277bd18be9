package com.lorravan.daikinonehome

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: runs the stand-ins, opens the launcher activity and follows the activities it
 * starts, then prints the texts the screen shows. Not part of the test run (its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-ins at ${StandIns.server.root}")
        var activity: Activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        while (true) {
            StandIns.waitUntil("the screen to settle", 3000) { true }
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("== ${activity.javaClass.simpleName} ==")
        texts(activity.window.decorView).forEach { println(it) }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() }
            ?: v.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        else -> emptyList()
    }
}
