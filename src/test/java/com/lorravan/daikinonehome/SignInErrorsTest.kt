/*
 * Checks how the login screen handles failed and unfinished sign-ins against StandIns.server's
 * cloud, and holds helpers other test files use. The helpers find the dialog fragment on top, wait
 * for it, read a text view in it, and fill and submit the login form. A wrong password shows the
 * incorrect-credentials error, and a too-short one shows the same error without any login request.
 * An unconfirmed account opens ConfirmAccountActivity for that e-mail, and a required reset opens
 * the change-password screen.
 */
package com.lorravan.daikinonehome

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFragment
import com.lorravan.daikinonehome.presentation.ui.registration.ConfirmAccountActivity
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialog on top of [activity]'s screens, once one is shown. */
internal fun topDialog(activity: FragmentActivity): DialogFragment? =
    activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

/**
 * Dialog fragments are added by transactions that run on the main looper, so the wait idles it
 * until the top one has a view.
 */
internal fun waitForDialog(activity: FragmentActivity): DialogFragment {
    StandIns.waitUntil("a dialog") { topDialog(activity)?.view != null }
    return topDialog(activity)!!
}

/**
 * Fails if the dialog has no view or nothing in it carries this id.
 */
internal fun DialogFragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

/** Fills in the login screen and taps Log in, as [StandIns.signIn] does, without waiting for a result. */
internal fun tryLogin(email: String, password: String): StartupActivity {
    val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
    val form = StandIns.screen(startup)
    form.findViewById<EditText>(R.id.vLoginEmail).setText(email)
    form.findViewById<EditText>(R.id.password).setText(password)
    val login = form.findViewById<android.view.View>(R.id.vLogin2)
    // The first tap plays the form's transition, which playAnimations ends at once; only then does
    // the second tap submit, as StandIns.signIn does.
    login.performClick()
    StandIns.playAnimations(form)
    login.performClick()
    return startup
}

@RunWith(RobolectricTestRunner::class)
class SignInErrorsTest {
    private val cloud get() = StandIns.server.cloud

    @Test
    fun wrongOrShortPasswordShowsTheError() {
        cloud.addUser("Bo#Ray", "bo@example.com", "Secret12345")
        val incorrect = tryLogin("bo@example.com", "Wrong123456").let { waitForDialog(it) }
        assertEquals(incorrect.getString(R.string.error_message_email_password_incorrect), incorrect.text(R.id.vMessage))

        // The log's size before the second attempt, so only requests made after it are checked.
        val before = StandIns.server.log.size
        // "Secret123" has nine characters. The app must show the same error without sending any
        // /users/auth/login request.
        val short = tryLogin("bo@example.com", "Secret123").let { waitForDialog(it) }
        assertEquals(short.getString(R.string.error_message_email_password_incorrect), short.text(R.id.vMessage))
        assertTrue(StandIns.server.log.drop(before).none { it.endsWith("/users/auth/login") })
    }

    @Test
    fun unconfirmedAccountOpensTheCodeScreenForThatAccount() {
        cloud.addUser("Cy#Moe", "cy@example.com", "Secret12345", confirmed = false)
        val startup = tryLogin("cy@example.com", "Secret12345")
        // Peeking leaves the intent queued, so the next line can take it.
        StandIns.waitUntil("the confirm screen") { shadowOf(startup).peekNextStartedActivity() != null }
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(ConfirmAccountActivity::class.java.name, next.component?.className)
        assertEquals("reconfirmaccount", next.getStringExtra("selection"))

        val confirm = Robolectric.buildActivity(ConfirmAccountActivity::class.java, next).setup().get()
        // Opening the screen for this account makes the cloud issue a code for cy, which the test
        // waits for before typing it.
        StandIns.waitUntil("a code e-mailed to cy") { cloud.lastCode("cy@example.com") != null }
        StandIns.screen(confirm).findViewById<EditText>(R.id.vCode).setText(cloud.lastCode("cy@example.com"))
        StandIns.screen(confirm).findViewById<android.view.View>(R.id.vNext).performClick()
        StandIns.waitUntil("the account confirmed") { cloud.user("cy@example.com")!!.confirmed }
    }

    @Test
    fun passwordResetRequiredOpensTheChangePasswordScreen() {
        cloud.addUser("Di#Fox", "di@example.com", "Secret12345").resetRequired = true
        val startup = tryLogin("di@example.com", "Secret12345")
        val dialog = waitForDialog(startup)
        assertEquals(startup.getString(R.string.passwordresetrequiredexception), dialog.text(R.id.vTitle))
        dialog.requireView().findViewById<android.view.View>(R.id.vOk).performClick()
        // Pressing OK starts the next activity. Its selection extra makes ConfirmAccountActivity
        // open ChangePasswordFragment first.
        val next = shadowOf(startup).nextStartedActivity
        assertEquals("changepassword", next.getStringExtra("selection"))
        val change = Robolectric.buildActivity(ConfirmAccountActivity::class.java, next).setup().get()
        assertTrue(change.supportFragmentManager.findFragmentById(R.id.vFragmentContainer) is ChangePasswordFragment)
    }
}
