/*
 * Signs in a user known to the server and checks the resulting intent opens DashboardActivity with
 * fromlogin set.
 */
package com.lorravan.daikinonehome

import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun signInOpensDashboard() {
        StandIns.server.cloud.addUser("Ann#Lee", "ann@example.com", "Secret12345")
        // StandIns.signIn returns the intent that the login leads to.
        val next = StandIns.signIn("ann@example.com", "Secret12345")
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromlogin", false))
    }
}
