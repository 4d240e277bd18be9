/*
 * Drives sign-up from the login screen through CreateAccountActivity's terms, owner form and code
 * screens, then checks the user record in StandIns.server's cloud. signUp follows the intent the
 * login screen starts and builds each activity with Robolectric. Before the valid submit, it
 * provokes two password errors on the form. submitCode fills the code screen and taps Next. The
 * tests then confirm with the right code or a wrong one, check the e-mail field under a Turkish
 * locale, and check that the terms link loads its URL.
 */
package com.lorravan.daikinonehome

import android.view.View
import android.widget.EditText
import android.webkit.WebView
import com.lorravan.daikinonehome.StandIns.top
import com.lorravan.daikinonehome.presentation.ui.registration.CreateAccountActivity
import com.lorravan.daikinonehome.presentation.ui.registration.confirmation.ConfirmAccountFragment
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFragment
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AllLowerInputFilter
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.Link
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.WebFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * A getter, so every read goes through StandIns.server, which starts the server lazily on
     * first use.
     */
    private val cloud get() = StandIns.server.cloud

    /** From the login screen's "create account" through the terms and the owner form to the code screen. */
    private fun signUp(email: String, password: String): CreateAccountActivity {
        // Touching server starts it before the app makes any call during the flow.
        StandIns.server
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        StandIns.screen(startup).findViewById<View>(R.id.vCreateAccount).performClick()
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java,
            shadowOf(startup).nextStartedActivity).setup().get()
        StandIns.screen(create).findViewById<View>(R.id.vAgree).performClick()
        StandIns.waitUntil("the owner form") { top(create) is AccountOwnerFragment }
        val form = StandIns.screen(create)
        form.findViewById<EditText>(R.id.vLocationName).setText("Dee")
        form.findViewById<EditText>(R.id.vLastName).setText("Fox")
        form.findViewById<EditText>(R.id.vEmail).setText(email)
        // Different passwords, then one that breaks the rule: each error says which.
        for ((pass, confirm, says) in listOf(Triple(password, "x$password", "do not match"), Triple("Lan#1a", "Lan#1a", "10 or more"))) {
            form.findViewById<EditText>(R.id.vPassword).setText(pass)
            form.findViewById<EditText>(R.id.vConfirmPassword).setText(confirm)
            form.findViewById<View>(R.id.vNext).performClick()
            val error = waitForDialog(create)
            assertTrue(error.text(R.id.vMessage), error.text(R.id.vMessage).contains(says))
            error.requireView().findViewById<View>(R.id.vOk).performClick()
            // The test waits for the error to close before the next try; otherwise waitForDialog
            // would return the old dialog.
            StandIns.waitUntil("the error closed") { topDialog(create) == null }
        }
        form.findViewById<EditText>(R.id.vPassword).setText(password)
        form.findViewById<EditText>(R.id.vConfirmPassword).setText(password)
        // Next is enabled only once the form is valid, so the test waits instead of tapping at
        // once.
        StandIns.waitUntil("Create account enabled") { form.findViewById<View>(R.id.vNext).isEnabled }
        form.findViewById<View>(R.id.vNext).performClick()
        StandIns.waitUntil("the code screen") { top(create) is ConfirmAccountFragment }
        return create
    }

    private fun submitCode(a: CreateAccountActivity, code: String) {
        StandIns.screen(a).findViewById<EditText>(R.id.vCode).setText(code)
        StandIns.screen(a).findViewById<View>(R.id.vNext).performClick()
    }

    @Test
    fun signUpConfirmWithTheCodeThenSignIn() {
        val create = signUp("dee@example.com", "Sunny#Day42")
        // The cloud keeps the first and last name joined by '#', so "Dee" and "Fox" become
        // "Dee#Fox".
        assertEquals("Dee#Fox", cloud.user("dee@example.com")!!.name)
        // The code the cloud last issued for this e-mail is the one that confirms the account.
        submitCode(create, cloud.lastCode("dee@example.com")!!)
        val done = waitForDialog(create)
        assertEquals(done.getString(R.string.title_confirm_account_dialog), done.text(R.id.vTitle))
        done.requireView().findViewById<View>(R.id.vOk).performClick()
        assertTrue(cloud.user("dee@example.com")!!.confirmed)

        val next = StandIns.signIn("dee@example.com", "Sunny#Day42")
        // The dashboard intent started by signing in carries fromlogin set to true.
        assertTrue(next.getBooleanExtra("fromlogin", false))
    }

    @Test
    fun wrongCodeKeepsTheUserOnTheCodeScreen() {
        val create = signUp("eve@example.com", "Sunny#Day42")
        val right = cloud.lastCode("eve@example.com")!!
        // Picks a six-digit code that is sure to differ from the issued one.
        submitCode(create, if (right == "123456") "654321" else "123456")
        val dialog = waitForDialog(create)
        assertEquals(dialog.getString(R.string.confirmaccount_codemismatchexception_title), dialog.text(R.id.vTitle))
        dialog.requireView().findViewById<View>(R.id.vOk).performClick()
        // After OK, the code screen is still on top and the account stays unconfirmed.
        assertTrue(top(create) is ConfirmAccountFragment)
        assertFalse(cloud.user("eve@example.com")!!.confirmed)
    }

    @Test
    fun theEmailFieldLowersCapitalsAlikeOnATurkishPhone() {
        val phone = Locale.getDefault()
        // With Turkish rules, a locale-sensitive lowercase turns 'I' into dotless 'ı'. The filter
        // must still give "ivy.li", not "ıvy.lı".
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val field = EditText(RuntimeEnvironment.getApplication()).apply { filters = arrayOf(AllLowerInputFilter()) }
            field.setText("IVY.LI@EXAMPLE.COM")
            assertEquals("ivy.li@example.com", field.text.toString())
        } finally { Locale.setDefault(phone) }
    }

    @Test
    fun termsPageOpensOnItsLink() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        StandIns.screen(startup).findViewById<View>(R.id.vCreateAccount).performClick()
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java,
            shadowOf(startup).nextStartedActivity).setup().get()
        StandIns.screen(create).findViewById<View>(R.id.vTermsOfService).performClick()
        StandIns.waitUntil("the terms page") { top(create) is WebFragment }
        val web = StandIns.screen(create).findViewById<WebView>(R.id.privacy_webview)
        // The web view's last loaded URL must be the terms link's url.
        assertEquals(Link.TERMS.url, shadowOf(web).lastLoadedUrl)
    }
}
