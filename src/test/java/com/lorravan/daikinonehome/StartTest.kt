/*
 * Checks that opening DashboardActivity with no signed-in session starts StartupActivity, and that
 * the login screen shows its e-mail field and login button.
 */
package com.lorravan.daikinonehome

import android.view.View
import android.widget.Button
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
class StartTest {
    @Test
    fun launcherWithoutSessionShowsLoginScreen() {
        // Starts the server before any activity runs.
        StandIns.server
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // With no session, the dashboard starts StartupActivity as its next activity.
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(StartupActivity::class.java.name, next.component?.className)

        val startup = Robolectric.buildActivity(StartupActivity::class.java, next).setup().get()
        val login = StandIns.screen(startup)
        assertTrue(login.findViewById<Button>(R.id.vLogin2).isShown)
        assertTrue(login.findViewById<View>(R.id.vLoginEmail).isShown)
    }
}
