package com.lorravan.daikinonehome

import android.widget.Button
import android.widget.EditText
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun signInOpensDashboard() {
        StandIns.server.cloud.addUser("Ann#Lee", "ann@example.com", "Secret12345")
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val form = StandIns.screen(startup)
        form.findViewById<EditText>(R.id.vLoginEmail).setText("ann@example.com")
        form.findViewById<EditText>(R.id.password).setText("Secret12345")
        val login = form.findViewById<Button>(R.id.vLogin2)
        assertTrue(login.isShown)
        login.performClick()
        StandIns.playAnimations(form)
        login.performClick()
        StandIns.waitUntil("dashboard") { shadowOf(startup).peekNextStartedActivity() != null }
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromlogin", false))
    }
}
