package com.lorravan.daikinonehome

import android.os.Looper
import com.lorravan.daikinonehome.standin.StandInServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The stand-ins the tests run against, on the port that the build's `daikin.root` names. */
object StandIns {
    val server: StandInServer by lazy {
        StandInServer(java.net.URI(System.getProperty("daikin.root")).port).start()
    }

    /**
     * Signs in through the login screen as a user would (the stand-in must know the account) and
     * returns the intent of the dashboard that the login screen starts.
     */
    fun signIn(email: String, password: String): android.content.Intent {
        val startup = org.robolectric.Robolectric.buildActivity(
            com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity::class.java).setup().get()
        val form = screen(startup)
        form.findViewById<android.widget.EditText>(R.id.vLoginEmail).setText(email)
        form.findViewById<android.widget.EditText>(R.id.password).setText(password)
        val login = form.findViewById<android.view.View>(R.id.vLogin2)
        login.performClick()
        playAnimations(form)
        login.performClick()
        waitUntil("the dashboard") { shadowOf(startup).peekNextStartedActivity() != null }
        return shadowOf(startup).nextStartedActivity
    }

    /** The view of the screen on top in an activity's fragment container. */
    fun screen(activity: androidx.fragment.app.FragmentActivity): android.view.View =
        activity.supportFragmentManager.findFragmentById(R.id.vFragmentContainer)!!.requireView()

    /**
     * Ends the transition a MotionLayout is playing, as a display would at its last frame:
     * Robolectric draws no frames, so the layout would never get there by itself.
     */
    fun playAnimations(view: android.view.View) {
        val layout = view as androidx.constraintlayout.motion.widget.MotionLayout
        layout.progress = 1f
        val listener = androidx.constraintlayout.motion.widget.MotionLayout::class.java
            .getDeclaredField("mTransitionListener").apply { isAccessible = true }.get(layout)
        (listener as androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener?)
            ?.onTransitionCompleted(layout, layout.endState)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds, while the stand-ins answer on their own threads. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
