package com.lorravan.daikinonehome

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorravan.daikinonehome.StandIns.screen
import com.lorravan.daikinonehome.StandIns.server
import com.lorravan.daikinonehome.StandIns.waitUntil
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.AccountFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.EditAccountOwnerFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration.HomeIntegrationFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken.IntegrationTokenFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** Jobs 19–21: the account page from the homes list, home integrations, the dealer invitation. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val password = "Secret12345!"

    /** A confirmed user with two homes (so the dashboard opens on the homes list), signed in; the account page open. */
    private fun accountPage(name: String = "Ann#Lee"): Pair<DashboardActivity, String> {
        val email = "acct-${UUID.randomUUID()}@example.com"
        server.cloud.addUser(name, email, password)
        val token = call("POST", "/users/auth/login", null, """{"email":"$email","password":"$password"}""")
            .get("accessToken").asString
        repeat(2) { call("POST", "/locations", token, """{"name":"Home $it","address":"1 Main St","city":"Austin"}""") }
        val dash = StandIns.dashboard(email, password)
        waitUntil("the homes list", 30_000) { top(dash) is HomesFragment && top(dash)!!.view != null }
        screen(dash).findViewById<View>(R.id.vMyAccount).performClick()
        waitUntil("the account page") { top(dash) is AccountFragment && top(dash)!!.view != null }
        return dash to email
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The text views of the dialogs showing: the app's dialog fragments and its last alert dialog. */
    private fun dialogViews(a: FragmentActivity): List<android.widget.TextView> {
        val roots = fragments(a.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .filter { it.dialog?.isShowing == true }.mapNotNull { it.view } +
            listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        fun texts(v: View): List<android.widget.TextView> = when (v) {
            is android.widget.TextView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots.flatMap { texts(it) }.filter { it.isShown }
    }

    private fun dialogShows(a: FragmentActivity, text: String) = dialogViews(a).any { it.text.toString().contains(text) }

    /** Taps the dialog button labelled [label]. */
    private fun tap(a: FragmentActivity, label: String) {
        dialogViews(a).first { it is android.widget.Button && it.text.toString().equals(label, true) }.performClick()
        waitUntil("the tap to take effect", 2_000) { true }
    }

    private fun text(a: FragmentActivity, id: Int, value: String) = screen(a).findViewById<EditText>(id).setText(value)

    private fun click(a: FragmentActivity, id: Int) = screen(a).findViewById<View>(id).performClick()

    private fun <T : Fragment> open(a: FragmentActivity, type: Class<T>, id: Int) {
        click(a, id)
        waitUntil(type.simpleName) { type.isInstance(top(a)) && top(a)!!.view != null }
    }

    private fun startedStartup(a: FragmentActivity): Boolean =
        shadowOf(a).nextStartedActivity?.component?.className == StartupActivity::class.java.name

    private fun top(a: FragmentActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.vFragmentContainer)

    private fun call(method: String, path: String, token: String?, body: String?) = StandIns.call(method, path, token, body)

    private fun signIn(email: String, password: String) = StandIns.signIn(email, password)

    @After
    fun closeScreens() = StandIns.closeAll()

    @Test
    fun renameOwner() {
        val (dash, email) = accountPage()
        click(dash, R.id.vAccountOwner)
        waitUntil("the owner form") { (top(dash) as? EditAccountOwnerFragment)?.view
            ?.findViewById<EditText>(R.id.vLocationName)?.text?.toString() == "Ann" }
        text(dash, R.id.vLocationName, "Bea")
        click(dash, R.id.vsaveaccountbutton)
        waitUntil("the new name on the server") { server.cloud.user(email)!!.name == "Bea#Lee" }
    }

    @Test
    fun signsInWithAChangedPassword() {
        val (dash, email) = accountPage()
        open(dash, EditAccountOwnerFragment::class.java, R.id.vAccountOwner)
        open(dash, ChangePasswordFragment::class.java, R.id.vChangePassword)
        text(dash, R.id.vAppNameEditText, password)
        text(dash, R.id.vNewPassword, "Newer54321#")
        text(dash, R.id.vConfirmPassword, "Newer54321#")
        click(dash, R.id.vSaveButton)
        waitUntil("the update dialog") { dialogShows(dash, "Password updated") }
        tap(dash, "OK")
        waitUntil("the login screen") { startedStartup(dash) }
        assertEquals("Newer54321#", server.cloud.user(email)!!.password)
        signIn(email, "Newer54321#")
    }

    @Test
    fun integrationTokenNeedsTheAccountPassword() {
        val (dash, email) = accountPage()
        open(dash, HomeIntegrationFragment::class.java, R.id.vOpenApi)
        open(dash, IntegrationTokenFragment::class.java, R.id.vGetIntegrationToken)
        click(dash, R.id.vNext)
        text(dash, R.id.passwordField, "Wrong54321#")
        click(dash, R.id.vSendRequest)
        waitUntil("the wrong-password dialog") { dialogShows(dash, dash.getString(R.string.request_sent_error_pswd_txt)) }
        tap(dash, dash.getString(R.string.ok))
        text(dash, R.id.passwordField, password)
        click(dash, R.id.vSendRequest)
        waitUntil("the token sent") { dialogShows(dash, dash.getString(R.string.request_sent_txt2, email)) }
    }
}
