/*
 * Exercises the dashboard's routing and thermostat controls under Robolectric, against the cloud
 * reached through StandIns.server. Most tests first seed data with account(), which registers a
 * user, logs in over the HTTP API to fill token, then creates homes and claims thermostats.
 * dashboard() then signs in through the app and returns the DashboardActivity. waitFor and
 * StandIns.waitUntil poll until asynchronous network and fragment work shows up, so views are read
 * only once the expected fragment has one. closeScreens runs after every test, and the last two
 * tests call a helper and a layout directly, with no account.
 */
package com.lorravan.daikinonehome

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.StandIns.top
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices.ThermostatDataHelper
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.Dialog3
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ModeFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneHybridFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * A getter, so every use reads StandIns.server.cloud at that moment instead of keeping one
     * captured when the test class is built.
     */
    private val cloud get() = StandIns.server.cloud
    /**
     * Filled by account()'s login. serverSideLogoutReturnsToTheLoginScreen reuses it for
     * forceLogout, so account() must run before any call that needs it.
     */
    private var token = ""

    /** An account with one home per entry of [homes], each with that many claimed thermostats; returns their ids. */
    private fun account(email: String, vararg homes: Int, model: String = "ONEPLUS"): List<String> {
        // Every account gets the same password, and dashboard() signs in with it, so the two
        // literals must stay equal.
        cloud.addUser("Ann#Lee", email, "Secret12345")
        // The accessToken from the login response authorizes the /locations and /devices calls
        // that follow.
        token = StandIns.call("POST", "/users/auth/login", null, """{"email":"$email","password":"Secret12345"}""").get("accessToken").asString
        // withIndex gives each home the index i used in "Home i" and "Stat i-j". flatMap joins the
        // thermostat ids of all homes in order, so homes 1, 2 yields the ids of Stat 0-1, Stat 1-1
        // and Stat 1-2.
        return homes.withIndex().flatMap { (i, n) ->
            val home = StandIns.call("POST", "/locations", token, """{"name":"Home $i","address":"{\"address\":\"1 Main St\",\"apt\":\"\"}",
                "city":"Austin","province":"TX","postalCode":"78701","country":"US","timeZone":"America/Chicago",
                "latitude":30.27,"longitude":-97.74}""").get("id").asString
            (1..n).map {
                // Math.random() is in [0, 1), so the product truncates to 0..899998 and the code
                // falls in 100000..999998, which is always six digits.
                val code = (100000 + (Math.random() * 899999).toInt()).toString()
                // The thermostat must exist on the cloud under this code before POST /devices can
                // claim it into the home. That call's id is the value collected.
                cloud.installThermostat(code, "Stat $i-$it", model)
                StandIns.call("POST", "/devices", token, """{"code":"$code","locationId":"$home"}""").get("id").asString
            }
        }
    }

    /**
     * Uses the password that account() registered.
     */
    private fun dashboard(email: String) = StandIns.dashboard(email, "Secret12345")

    /**
     * Runs after each test so that activities opened by one test do not carry over into the next.
     */
    @After
    fun closeScreens() = StandIns.closeAll()

    /**
     * Reified, so F's class is known at run time for both the wait label and the cast. It waits up
     * to 20 seconds until top(a) is an F with a view, and after that the cast holds.
     */
    private inline fun <reified F : Fragment> waitFor(a: DashboardActivity): F {
        StandIns.waitUntil(F::class.java.simpleName, 20_000) { (top(a) as? F)?.view != null }
        return top(a) as F
    }

    /**
     * Only children currently laid out, not every adapter item, which is why tests wait on
     * childCount before reading rows.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * With one home holding one thermostat, the dashboard goes straight to the zone page, whose
     * WebView loads the bundled thermostat page.
     */
    @Test
    fun oneHomeWithOneThermostatOpensItsPage() {
        account("route-one@example.com", 1)
        val page = waitFor<ZoneHybridFragment>(dashboard("route-one@example.com"))
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.webUIwebview))
        // The WebView loads asynchronously, so the test waits for a URL before comparing it.
        StandIns.waitUntil("the page") { web.lastLoadedUrl != null }
        assertEquals("file:///android_asset/thermostat/index.html", web.lastLoadedUrl)
    }

    @Test
    fun twoHomesOpenTheHomesListAndATapOpensAHome() {
        // Home 0 gets one thermostat and Home 1 gets two.
        account("route-two@example.com", 1, 2)
        val a = dashboard("route-two@example.com")
        val list = waitFor<HomesFragment>(a).requireView().findViewById<RecyclerView>(R.id.vHomes)
        StandIns.waitUntil("two homes listed") { list.childCount == 2 }
        // Clicks the second row. The waits that follow expect two thermostats, so that row must be
        // Home 1.
        list.getChildAt(1).performClick()
        val stats = waitFor<ThermostatsFragment>(a).requireView().findViewById<RecyclerView>(R.id.vThermostats)
        StandIns.waitUntil("the home's two thermostats") { stats.childCount == 2 }
        // Coming back later opens the home viewed last, over the homes list.
        StandIns.closeAll()
        // The reopened dashboard lands on ThermostatsFragment directly, without showing the homes
        // list first.
        val reopened = dashboard("route-two@example.com")
        val again = waitFor<ThermostatsFragment>(reopened).requireView().findViewById<RecyclerView>(R.id.vThermostats)
        StandIns.waitUntil("the last home's two thermostats") { again.childCount == 2 }
        // Then the other home: it becomes the one the dashboard opens on.
        reopened.onBackPressed()
        val homes = waitFor<HomesFragment>(reopened).requireView().findViewById<RecyclerView>(R.id.vHomes)
        StandIns.waitUntil("two homes listed again") { homes.childCount == 2 }
        homes.getChildAt(0).performClick()
        // Home 0's id is looked up on the cloud, so the wait checks that row 0 really opened Home
        // 0 by the id the view model records.
        val first = cloud.locationsOf("route-two@example.com").first { it.get("name").asString == "Home 0" }.get("id").asString
        StandIns.waitUntil("the other home as the last one") { reopened.viewModel.lastLocationId.value == first }
    }

    @Test
    fun hotArrowRaisesTheSetPointAndTheNextPollShowsTheServersValue() {
        val ids = account("arrow@example.com", 2)
        val a = dashboard("arrow@example.com")
        val list = waitFor<ThermostatsFragment>(a).requireView().findViewById<RecyclerView>(R.id.vThermostats)
        // vHot stays empty until device data is bound, so the test waits for both rows to show a
        // set point before clicking.
        StandIns.waitUntil("rows with set points") { list.childCount == 2 && rows(list).all { it.findViewById<TextView>(R.id.vHot).text.isNotEmpty() } }
        val row = rows(list).first { it.findViewById<TextView>(R.id.vPrimaryText).text == "Stat 0-1" }
        // The cloud's own JsonObject for the first thermostat, so it reflects writes the app
        // sends.
        val data = cloud.thermostats[ids[0]]!!.data
        row.findViewById<View>(R.id.vHotUp).performClick()
        // The wait passes once the cloud's hspHome is above 20.0.
        StandIns.waitUntil("the new set point on the stand-in") { data.get("hspHome").asDouble > 20.0 }

        // Changed while holding cloud's monitor, as the other direct writes to thermostat data in
        // these tests are.
        synchronized(cloud) { data.addProperty("hspHome", 18.0) }
        // The 15-second limit leaves time for the next poll. The row must show 18, the cloud's
        // value, instead of the one the arrow sent.
        StandIns.waitUntil("the stand-in's value on the row", 15_000) {
            rows(list).first { it.findViewById<TextView>(R.id.vPrimaryText).text == "Stat 0-1" }
                .findViewById<TextView>(R.id.vHot).text.startsWith("18")
        }
    }

    @Test
    fun modeDialogSendsTheChosenMode() {
        val ids = account("mode@example.com", 2)
        val a = dashboard("mode@example.com")
        val list = waitFor<ThermostatsFragment>(a).requireView().findViewById<RecyclerView>(R.id.vThermostats)
        // The mode icons show only once rows are bound, so clicking earlier could miss.
        StandIns.waitUntil("rows") { list.childCount == 2 && rows(list).all { it.findViewById<View>(R.id.modeIcon).isShown } }
        rows(list).first { it.findViewById<TextView>(R.id.vPrimaryText).text == "Stat 0-2" }.findViewById<View>(R.id.modeIcon).performClick()
        // ModeFragment is hosted in the top fragment's child fragment manager, not the activity's.
        StandIns.waitUntil("the mode dialog") { top(a)!!.childFragmentManager.fragments.any { it is ModeFragment && it.view != null } }
        val options = (top(a)!!.childFragmentManager.fragments.first { it is ModeFragment } as ModeFragment)
            .requireView().findViewById<RecyclerView>(R.id.vRecycler)
        StandIns.waitUntil("the options") { options.childCount > 0 }
        // The options list in this order, so index 1 below is Cool.
        assertEquals(listOf("Auto", "Cool", "Heat", "Off"), rows(options).map { it.findViewById<TextView>(R.id.vMonitor).text.toString() })
        rows(options)[1].performClick()
        // ids[1] belongs to Stat 0-2, the row clicked, and the test expects Cool to be stored as
        // mode 2.
        StandIns.waitUntil("cool on the stand-in") { cloud.thermostats[ids[1]]!!.data.get("mode").asInt == 2 }
    }

    @Test
    fun classicPageMessageReachesTheStandIn() {
        val id = account("page@example.com", 1).single()
        // The firmware is set before the dashboard opens, so the page choice sees it. With this
        // statFirmware value, the classic page is expected instead of the default one.
        synchronized(cloud) { cloud.thermostats[id]!!.data.addProperty("statFirmware", "2.4.3") }
        val page = waitFor<ZoneHybridFragment>(dashboard("page@example.com"))
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.webUIwebview))
        StandIns.waitUntil("the page") { web.lastLoadedUrl != null }
        assertEquals("file:///android_asset/thermostat_classic/index.html", web.lastLoadedUrl)
        // The object the page registered as MessageHandler. Its method is called by reflection
        // with a JSON string, the way the page's script would call it.
        val handler = web.getJavascriptInterface("MessageHandler")
        // The message nests the setting under data, and cspHome 26.5 must reach the cloud's
        // thermostat.
        handler.javaClass.getMethod("receiveDataFromWebUI", String::class.java).invoke(handler, """{"data":{"cspHome":26.5}}""")
        StandIns.waitUntil("the page's set point on the stand-in") { cloud.thermostats[id]!!.data.get("cspHome").asDouble == 26.5 }
    }

    @Test
    fun offlineThermostatPromptsToReconnect() {
        // A single LITE thermostat, set offline before the dashboard opens.
        val id = account("offline@example.com", 1, model = "LITE").single()
        cloud.thermostats[id]!!.online = false
        val a = dashboard("offline@example.com")
        // Waits up to 20 seconds for the fragment tagged dialog_lite to have a view.
        StandIns.waitUntil("the offline prompt", 20_000) { (a.supportFragmentManager.findFragmentByTag("dialog_lite") as? Dialog3)?.view != null }
        (a.supportFragmentManager.findFragmentByTag("dialog_lite") as Dialog3).requireView().findViewById<View>(R.id.bJoinNow).performClick()
        // Joining must lead to the Wi-Fi configuration screen.
        waitFor<ConfigureWiFiFragment>(a)
    }

    @Test
    fun serverSideLogoutReturnsToTheLoginScreen() {
        // Two homes, so the dashboard stops at HomesFragment, a known screen to wait on.
        account("kicked@example.com", 1, 1)
        val a = dashboard("kicked@example.com")
        waitFor<HomesFragment>(a)
        // Ends the session from the server side using the token from account(). The test then
        // expects the app to notice and show a sign-out prompt.
        StandIns.call("GET", "/users/auth/forceLogout", token)
        StandIns.waitUntil("the sign-out prompt", 20_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("the login screen") {
            // nextStartedActivity returns null once no started intents are left, which ends the
            // sequence. So any checks every activity started so far for StartupActivity.
            generateSequence { shadowOf(a).nextStartedActivity }.any { it.component?.className == StartupActivity::class.java.name }
        }
    }

    @Test
    fun savingOneHomesThermostatOrderKeepsTheOtherHomes() {
        // Seeds a saved order for another home, lake.
        Domain.config.thermostats = """{"lake":["b","a"]}"""
        // Saving the order for town must merge into the stored JSON instead of replacing it.
        ThermostatDataHelper().saveListBySequence("town", arrayListOf(Thermostat("town", "c")))
        val saved = com.google.gson.JsonParser.parseString(Domain.config.thermostats).asJsonObject
        // lake's order survives unchanged, as b then a.
        assertEquals(listOf("b", "a"), saved.getAsJsonArray("lake").map { it.asString })
    }

    @Test
    fun theTargetHumidityScreenBuildsWithTheDefaultFont() {
        // Passes as long as inflation throws nothing; there is no assertion.
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_target_humidity, null)
    }
}
