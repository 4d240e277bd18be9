/*
 * Walks the password reset flow through real screens. StartupActivity's forgot-password link
 * starts ModalActivity, which requests a code, then takes the code and a new password and sends
 * the user back to StartupActivity. The code comes from the cloud's record through cloud.lastCode.
 * A final StandIns.signIn with the new password shows it took effect. Each step waits for its
 * asynchronous result before the next one touches the views.
 */
package com.lorravan.daikinonehome

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.lorravan.daikinonehome.presentation.ui.forgotpassword.ConfirmPasswordFragment
import com.lorravan.daikinonehome.presentation.ui.modal.ModalActivity
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val cloud get() = StandIns.server.cloud

    @Test
    fun resetThePasswordThenSignInWithTheNewOne() {
        cloud.addUser("Jo#Kay", "jo@example.com", "Secret12345")
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // The email typed here is expected to reach the reset screen, since the modal below
        // submits without entering one.
        StandIns.screen(startup).findViewById<EditText>(R.id.vLoginEmail).setText("jo@example.com")
        StandIns.screen(startup).findViewById<View>(R.id.vForgetPassword).performClick()
        // The modal is built from the exact intent the startup screen started, so it gets the same
        // extras.
        val modal = Robolectric.buildActivity(ModalActivity::class.java, shadowOf(startup).nextStartedActivity).setup().get()
        // Asks the cloud to issue a reset code for the account.
        StandIns.screen(modal).findViewById<Button>(R.id.submitforgotpasswordemail).performClick()
        StandIns.waitUntil("the code screen") {
            modal.supportFragmentManager.findFragmentById(R.id.vFragmentContainer) is ConfirmPasswordFragment }

        val form = StandIns.screen(modal)
        form.findViewById<EditText>(R.id.pinview).setText(cloud.lastCode("jo@example.com"))
        form.findViewById<EditText>(R.id.vNewPassword).setText("Brand#New42x")
        form.findViewById<EditText>(R.id.vConfirmPassword).setText("Brand#New42x")
        // The submit button is found by its label. single() fails if no Button or more than one
        // carries that text.
        val submit = ArrayList<View>().also { form.findViewsWithText(it, form.context.getString(R.string.button_submit_code), View.FIND_VIEWS_WITH_TEXT) }
            .filterIsInstance<Button>().single()
        // The button enables only once the form is complete, so clicking earlier would do nothing.
        StandIns.waitUntil("submit enabled") { submit.isEnabled }
        submit.performClick()
        // Confirms the success dialog, which is what sends the user back to sign in.
        waitForDialog(modal).requireView().findViewById<View>(R.id.vOk).performClick()
        StandIns.waitUntil("the login screen") { shadowOf(modal).peekNextStartedActivity() != null }
        assertEquals(StartupActivity::class.java.name, shadowOf(modal).nextStartedActivity.component?.className)

        // signIn returns an Intent, and its fromlogin extra being true shows that the new password
        // signed in.
        assertTrue(StandIns.signIn("jo@example.com", "Brand#New42x").getBooleanExtra("fromlogin", false))
    }
}
