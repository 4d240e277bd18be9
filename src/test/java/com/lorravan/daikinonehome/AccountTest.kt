/*
 * Robolectric tests that drive the dashboard's account screens and check both what the app shows
 * and the state it leaves on the server. Each test makes a fresh user through the server's REST
 * calls, signs in through StandIns, and moves between fragments by clicking views. It then waits
 * until the expected fragment is on top with its view built. server.cloud and server.graphQl are
 * read to assert results, server.log shows which requests were sent, and server.mount changes one
 * endpoint's answer.
 */
package com.lorravan.daikinonehome

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorravan.daikinonehome.StandIns.call
import com.lorravan.daikinonehome.StandIns.dialogShows
import com.lorravan.daikinonehome.StandIns.fragments
import com.lorravan.daikinonehome.StandIns.screen
import com.lorravan.daikinonehome.StandIns.signIn
import com.lorravan.daikinonehome.StandIns.tap
import com.lorravan.daikinonehome.StandIns.top
import com.lorravan.daikinonehome.StandIns.server
import com.lorravan.daikinonehome.StandIns.waitUntil
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.AccountFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.EditAccountOwnerFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration.HomeIntegrationFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken.IntegrationTokenFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration.OpenApiIntegrationFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.Dialog3
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.PermissionsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.lorravan.daikinonehome.standin.StandInServer
import com.lorravan.daikinonehome.domain.Domain
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    /**
     * Every user the tests create shares this password. signsInWithAChangedPassword checks the
     * server against its own new value instead.
     */
    private val password = "Secret12345!"

    /** A confirmed user with two homes (so the dashboard opens on the homes list), signed in; the account page open. */
    private fun accountPage(name: String = "Ann#Lee", thermostat: String? = null): Pair<DashboardActivity, String> {
        val email = user(name, thermostat)
        val dash = StandIns.dashboard(email, password)
        // The explicit 30_000 limit allows time for sign-in and loading the homes. The view check
        // makes sure the findViewById below searches a built layout.
        waitUntil("the homes list", 30_000) { top(dash) is HomesFragment && top(dash)!!.view != null }
        screen(dash).findViewById<View>(R.id.vMyAccount).performClick()
        waitUntil("the account page") { top(dash) is AccountFragment && top(dash)!!.view != null }
        return dash to email
    }

    /** A confirmed user with two homes, the first with the thermostat whose code is [thermostat] if given; returns the e-mail. */
    private fun user(name: String = "Ann#Lee", thermostat: String? = null): String {
        // A random UUID keeps each user's e-mail unique on the server across tests.
        val email = "acct-${UUID.randomUUID()}@example.com"
        server.cloud.addUser(name, email, password)
        // Signs in by a direct REST call, not through the app, only to get a token for creating
        // homes.
        val token = call("POST", "/users/auth/login", null, """{"email":"$email","password":"$password"}""")
            .get("accessToken").asString
        // Creates two homes, so the dashboard opens on the homes list. ids keeps their order, and
        // ids[0] is the first home.
        val ids = (0..1).map {
            call("POST", "/locations", token, """{"name":"Home $it","address":"1 Main St","city":"Austin"}""").get("id").asString
        }
        thermostat?.let {
            // Registers the code on the server, then POST /devices adds that thermostat to the
            // first home.
            server.cloud.installThermostat(it)
            call("POST", "/devices", token, """{"code":"$it","locationId":"${ids[0]}"}""")
        }
        return email
    }

    private fun text(a: FragmentActivity, id: Int, value: String) = screen(a).findViewById<EditText>(id).setText(value)

    private fun click(a: FragmentActivity, id: Int) = screen(a).findViewById<View>(id).performClick()

    /**
     * Clicks, then waits until a fragment of the given type is on top and has its view, so later
     * lookups see the new screen.
     */
    private fun <T : Fragment> open(a: FragmentActivity, type: Class<T>, id: Int) {
        click(a, id)
        waitUntil(type.simpleName) { type.isInstance(top(a)) && top(a)!!.view != null }
    }

    /**
     * Robolectric's nextStartedActivity takes one recorded start off its queue per call. Repeated
     * checks inside waitUntil therefore pass over earlier starts until StartupActivity's appears.
     */
    private fun startedStartup(a: FragmentActivity): Boolean =
        shadowOf(a).nextStartedActivity?.component?.className == StartupActivity::class.java.name

    /** The app loses the foreground a moment (a system dialog over it) and gets it back. */
    private fun leaveAndReturn(a: FragmentActivity) {
        // Calls Activity's hidden performPause and performResume through reflection, so the
        // activity is paused and resumed without being stopped or recreated.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(android.app.Activity::class.java, a, "performPause")
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(android.app.Activity::class.java, a, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        // Idling the main looper runs whatever the pause and resume posted before the test goes
        // on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Runs after every test so screens opened by one test don't carry over into the next.
     */
    @After
    fun closeScreens() = StandIns.closeAll()

    @Test
    fun renameOwner() {
        val (dash, email) = accountPage()
        click(dash, R.id.vAccountOwner)
        // The stored name joins two parts with '#'. The test expects the owner form's name field
        // to show only the part before it.
        waitUntil("the owner form") { (top(dash) as? EditAccountOwnerFragment)?.view
            ?.findViewById<EditText>(R.id.vLocationName)?.text?.toString() == "Ann" }
        text(dash, R.id.vLocationName, "Bea")
        click(dash, R.id.vsaveaccountbutton)
        // Saving a new first part must change only that part on the server, keeping the part after
        // '#'.
        waitUntil("the new name on the server") { server.cloud.user(email)!!.name == "Bea#Lee" }
        val newEmail = "new-$email"
        text(dash, R.id.vEmail, newEmail)
        click(dash, R.id.vsaveaccountbutton)
        // With only the e-mail changed, the account is found under the new e-mail and keeps its
        // name.
        waitUntil("the e-mail-only change on the server") { server.cloud.user(newEmail)?.name == "Bea#Lee" }
        tap(dash, "OK")
        // Signing in again with the new e-mail must show both homes, so the homes stay with the
        // account.
        val again = StandIns.dashboard(newEmail, password)
        waitUntil("the account's homes") { (top(again) as? HomesFragment)?.view?.findViewById<RecyclerView>(R.id.vHomes)?.childCount == 2 }
    }

    @Test
    fun signsInWithAChangedPassword() {
        val (dash, email) = accountPage()
        open(dash, EditAccountOwnerFragment::class.java, R.id.vAccountOwner)
        open(dash, ChangePasswordFragment::class.java, R.id.vChangePassword)
        // On this screen vAppNameEditText is the current password field.
        text(dash, R.id.vAppNameEditText, password)
        // A six-character password is refused first; the wait checks for the error that mentions
        // 10 or more characters.
        text(dash, R.id.vNewPassword, "Lan#1a")
        text(dash, R.id.vConfirmPassword, "Lan#1a")
        click(dash, R.id.vSaveButton)
        waitUntil("the password rule") { screen(dash).findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.vNewPasswordLayout).error?.contains("10 or more") == true }
        text(dash, R.id.vNewPassword, "Newer54321#")
        text(dash, R.id.vConfirmPassword, "Newer54321#")
        click(dash, R.id.vSaveButton)
        // OK on the success dialog leads to StartupActivity, which the next wait checks.
        waitUntil("the update dialog") { dialogShows(dash, "Password updated") }
        tap(dash, "OK")
        waitUntil("the login screen") { startedStartup(dash) }
        // The server now holds the new password, and signing in with it succeeds.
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
        // A wrong password must give the password-specific error, not the general one.
        waitUntil("the wrong-password dialog") { dialogShows(dash, dash.getString(R.string.request_sent_error_pswd_txt)) }
        tap(dash, dash.getString(R.string.ok))
        // An answer that can't be read ends in the general error; a second try goes through.
        var unreadable = true
        // Only the first integratorToken request gets a 200 with no body. The flag then flips, and
        // the handler returns null for later requests.
        server.mount("/users/auth/integratorToken") { if (unreadable) { unreadable = false; StandInServer.Reply(200, null) } else null }
        text(dash, R.id.passwordField, password)
        click(dash, R.id.vSendRequest)
        waitUntil("the general error") { dialogShows(dash, dash.getString(R.string.request_sent_error_txt)) }
        tap(dash, dash.getString(R.string.ok))
        // The retry reuses the password still in the field, and the success dialog's text must
        // include the user's e-mail.
        click(dash, R.id.vSendRequest)
        waitUntil("the token sent") { dialogShows(dash, dash.getString(R.string.request_sent_txt2, email)) }
    }

    @Test
    fun logOut() {
        val (dash, _) = accountPage()
        click(dash, R.id.vLogout)
        waitUntil("the login screen") { startedStartup(dash) }
        // Logging out must also leave Domain reporting no connection, besides opening
        // StartupActivity.
        assertFalse(Domain.isConnected())
    }

    @Test
    fun deleteAccount() {
        // A thermostat on the first home checks that deletion also releases the device.
        val (dash, email) = accountPage(thermostat = "424242")
        // Home ids are taken before deleting, because locationsOf is empty afterwards.
        val homes = server.cloud.locationsOf(email).map { it.get("id").asString }
        click(dash, R.id.vDeleteAccount)
        tap(dash, dash.getString(R.string.delete))
        // The longer 60_000 limit allows for deletion sending several requests, one DELETE per
        // home among them.
        waitUntil("the deletion result", 60_000) { dialogShows(dash, "Account deletion successful") }
        assertEquals(null, server.cloud.user(email))
        assertEquals(emptyList<Any>(), server.cloud.locationsOf(email))
        // The thermostat stays on the server but with no owner.
        assertEquals(null, server.cloud.thermostats.values.single { it.code == "424242" }.owner)
        // Each of the user's homes got exactly one DELETE /locations/<id>, and ids of other homes
        // in the log are filtered out.
        assertEquals(homes, server.log.filter { it.startsWith("DELETE /locations/") }.map { it.substringAfterLast("/") }
            .filter { it in homes }.sorted())
        tap(dash, "OK")
        waitUntil("the login screen") { startedStartup(dash) }
    }

    @Test
    fun resetIntegrationsSignsOut() {
        val (dash, _) = accountPage()
        open(dash, HomeIntegrationFragment::class.java, R.id.vOpenApi)
        // A pause and resume before resetting checks that the page still works after losing the
        // foreground.
        leaveAndReturn(dash)
        click(dash, R.id.vResetIntegrations)
        tap(dash, dash.getString(R.string.reset_))
        waitUntil("the reset result") { dialogShows(dash, dash.getString(R.string.txt_reset_successful)) }
        tap(dash, dash.getString(R.string.ok))
        waitUntil("the login screen") { startedStartup(dash) }
        // The reset must reach the server's forceLogout endpoint, not just sign out locally.
        assertTrue(server.log.contains("GET /users/auth/forceLogout"))
    }

    @Test
    fun developerApiKeyIsCreatedListedAndDeleted() {
        val (dash, email) = accountPage()
        open(dash, HomeIntegrationFragment::class.java, R.id.vOpenApi)
        val developer = screen(dash).findViewById<View>(R.id.vDeveloper)
        // Five taps on textField make the developer entry visible.
        repeat(5) { click(dash, R.id.textField) }
        assertEquals(View.VISIBLE, developer.visibility)
        open(dash, OpenApiIntegrationFragment::class.java, R.id.vDeveloper)
        click(dash, R.id.vNext)
        // An app name like ab! is rejected with the app-name error.
        text(dash, R.id.vAppNameEditText, "ab!")
        click(dash, R.id.vSendRequest)
        waitUntil("the app-name error") { dialogShows(dash, dash.getString(R.string.error_text_app)) }
        tap(dash, dash.getString(R.string.ok))
        // Surrounding spaces are trimmed, so the server stores the name without them, as the
        // assert below checks.
        text(dash, R.id.vAppNameEditText, " My App ")
        click(dash, R.id.vSendRequest)
        waitUntil("the key sent") { dialogShows(dash, dash.getString(R.string.request_sent_txt, email)) }
        assertEquals(listOf("My App"), server.cloud.apiKeysOf(email).map { it.get("name").asString })
        tap(dash, dash.getString(R.string.ok))
        // After OK, the page lists the key and shows its delete button.
        waitUntil("the key listed") { screen(dash).findViewById<View>(R.id.vDeleteApikey).isShown }
        click(dash, R.id.vSendRequest)
        waitUntil("the key sent again") { dialogShows(dash, dash.getString(R.string.request_sent_txt, email)) }
        tap(dash, dash.getString(R.string.ok))
        click(dash, R.id.vDeleteApikey)
        tap(dash, dash.getString(R.string.delete_))
        waitUntil("the key deleted") { dialogShows(dash, dash.getString(R.string.txt_delete_successful)) }
        // After the delete, the server holds no key for this user.
        assertEquals(emptyList<Any>(), server.cloud.apiKeysOf(email))
    }

    @Test
    fun termsPagesOpenOnTheirAssets() {
        val (dash, _) = accountPage()
        open(dash, HomeIntegrationFragment::class.java, R.id.vOpenApi)
        // The five taps reveal the developer entry that this test opens later.
        repeat(5) { click(dash, R.id.textField) }
        open(dash, IntegrationTokenFragment::class.java, R.id.vGetIntegrationToken)
        // Opens the terms page from the given link and checks that the WebView loaded that asset's
        // file URL. It then opens the asset itself, so a missing file throws, and returns with
        // vOk.
        fun page(link: Int, asset: String) {
            open(dash, TermsFragment::class.java, link)
            val web = screen(dash).findViewById<android.webkit.WebView>(R.id.webview)
            assertEquals("file:///android_asset/$asset", shadowOf(web).lastLoadedUrl)
            dash.assets.open(asset).close()
            click(dash, R.id.vOk)
            waitUntil("back from $asset") { top(dash) !is TermsFragment && top(dash)?.view != null }
        }
        // On the integration-token page, vGetIntegrationToken is the terms link.
        page(R.id.vGetIntegrationToken, "integrator_token_terms.html")
        dash.onBackPressed()
        open(dash, OpenApiIntegrationFragment::class.java, R.id.vDeveloper)
        page(R.id.vB2bTerms, "b2b_account_terms.html")
        page(R.id.vApiTerms, "open_api_terms.html")
    }

    @Test
    fun pushInvitationGrantsTheDealerAHome() {
        val email = user()
        // The invitation is created on the GraphQL side, and its code is passed in as the
        // invitation_code extra.
        val invitation = server.graphQl.invite(email, "Cool Air Co", "dealer@example.com", "555-0100")
        // signIn's result is an Intent, and the extra makes the dashboard open on the permissions
        // page for the invitation.
        val dash = StandIns.open(DashboardActivity::class.java, signIn(email, password).putExtra("invitation_code", invitation.code))
        waitUntil("the invited homes", 30_000) {
            (top(dash) as? PermissionsFragment)?.view?.findViewById<RecyclerView>(R.id.vLocations)?.childCount == 2
        }
        val rows = screen(dash).findViewById<RecyclerView>(R.id.vLocations)
        // The first home gets remote control, and the second only the set-all-thermostats toggle.
        rows.getChildAt(0).findViewById<View>(R.id.vRemoteControl).performClick()
        rows.getChildAt(1).findViewById<View>(R.id.vSetAllThermostats).performClick()
        click(dash, R.id.vSetPermissions)
        waitUntil("the dealer's details") { dialogShows(dash, dash.getString(R.string.title_permissions_next)) }
        val first = server.cloud.locationsOf(email)[0].get("id").asString
        // Only the first home is granted, with the value 2; the second row's toggle alone adds
        // nothing.
        assertEquals(mapOf(first to 2), invitation.granted)
    }

    @Test
    fun dealerPromptAtStartCanBeDeclined() {
        val email = user()
        val invitation = server.graphQl.invite(email, "Cool Air Co", "dealer@example.com")
        val dash = StandIns.dashboard(email, password)
        // Waits for push registration with HostPushToken.TOKEN before looking for the prompt.
        waitUntil("the push registration", 30_000) { server.graphQl.devices[email]?.second == HostPushToken.TOKEN }
        // The prompt is a Dialog3 found by the tag dailog, and its view exists once it is on
        // screen.
        waitUntil("the dealer prompt", 30_000) { (dash.supportFragmentManager.findFragmentByTag("dailog") as? Dialog3)?.view != null }
        assertTrue(dialogShows(dash, "Cool Air Co"))
        (dash.supportFragmentManager.findFragmentByTag("dailog") as Dialog3).requireView().findViewById<View>(R.id.bDecline).performClick()
        // Declining must reach the server, which marks the invitation as declined.
        waitUntil("the decline recorded") { invitation.declined }
    }
}
