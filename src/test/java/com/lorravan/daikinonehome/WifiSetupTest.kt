/*
 * Tests Wi-Fi setup of a thermostat through its access point, starting from the offline prompt on
 * the thermostat list, against StandIns.server's cloud and access point. scanScreen seeds the
 * access point's networks, grants Wi-Fi and location permissions, installs two thermostats with
 * Hall offline, and walks the dashboard to ConfigureWiFi3Fragment. phoneOn then sets the network
 * the phone is on. scan, choose and message drive the network list, the settings dialog and the
 * message dialogs. Each test checks what the access point was told to join, or that no scan
 * request was sent.
 */
package com.lorravan.daikinonehome

import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.StandIns.server
import com.lorravan.daikinonehome.StandIns.top
import com.lorravan.daikinonehome.StandIns.waitUntil
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.InfoDialogFragment as PromptDialog
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.Dialog3 as OfflinePrompt
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi2.ConfigureWiFi2Fragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3Fragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.Dialog3
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.Dialog4
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.connectedthermostat.ConnectedThermostatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** Job 14: a thermostat's Wi-Fi set up through its access point, from the offline prompt on the thermostat list. */
@RunWith(RobolectricTestRunner::class)
class WifiSetupTest {
    /**
     * closeAll ends the activities opened through StandIns and clears the view-model factory's
     * kept Application before the next test.
     */
    @After
    fun closeScreens() = StandIns.closeAll()

    /**
     * A getter, so each read returns the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The phone's own Wi-Fi, as the scan screen's code reads it: joined to [ssid], or associated with
     * no network when null. It is set on the application the screen's view model holds (Robolectric's
     * view-model factory keeps the first test's application for the whole class).
     */
    private fun phoneOn(a: FragmentActivity, ssid: String?) {
        // A null ssid gives a DISCONNECTED info with no SSID set; any other value gives COMPLETED
        // on that SSID.
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        ssid?.let { shadowOf(info).setSSID(it) }
        shadowOf(info).setSupplicantState(if (ssid == null) SupplicantState.DISCONNECTED else SupplicantState.COMPLETED)
        // Needs ConfigureWiFi3Fragment on top; with any other screen the cast fails.
        val context = (top(a)!! as ConfigureWiFi3Fragment).getViewModel().context
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /**
     * A home whose thermostat "Hall" has lost its network, beside an online one; the access point
     * sees [networks] (name to passphrase). Signs in, taps Hall, joins now and steps to the scan screen.
     */
    private fun scanScreen(email: String, vararg networks: Pair<String, String?>): FragmentActivity {
        // The access point is locked while cleared because the server answers on its own threads.
        // joined is reset so a refused join can be checked as null.
        synchronized(server.accessPoint) { server.accessPoint.networks.clear(); server.accessPoint.joined = null }
        // Signal strength steps down by 20 per network: the first gets -40 and the second -60. The
        // tests expect the list in argument order.
        networks.forEachIndexed { i, (ssid, psk) -> server.accessPoint.addNetwork(ssid, psk, rssi = -40 - 20 * i) }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_WIFI_STATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val (home) = Homes.user(email, "Lake House")
        val token = StandIns.call("POST", "/users/auth/login", null, """{"email":"$email","password":"${Homes.PASSWORD}"}""")
            .get("accessToken").asString
        val hall = listOf("Hall", "Den").map { name ->
            val code = (100000 + (Math.random() * 899999).toInt()).toString()
            server.cloud.installThermostat(code, name, "LITE")
                .also { StandIns.call("POST", "/devices", token, """{"code":"$code","locationId":"$home"}""") }
        }.first()
        // Once Hall is offline, its row shows the secondary text and a tap opens the offline
        // prompt.
        hall.online = false

        val a = Homes.dashboard(email)
        val list = Homes.shown<ThermostatsFragment>(a).findViewById<RecyclerView>(R.id.vThermostats)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.vPrimaryText).text == "Hall" }
        waitUntil("Hall shown offline") { row()?.findViewById<TextView>(R.id.vSecondaryText)?.isShown == true }
        row()!!.performClick()
        val stats = top(a)!!
        // The prompt is a child dialog of the thermostat screen, tagged dialog_lite. Join now is
        // pressed only once its view exists.
        waitUntil("the offline prompt") { (stats.childFragmentManager.findFragmentByTag("dialog_lite") as? OfflinePrompt)?.view != null }
        stats.childFragmentManager.findFragmentByTag("dialog_lite")!!.requireView().findViewById<View>(R.id.bJoinNow).performClick()
        Homes.shown<ConfigureWiFiFragment>(a).findViewById<View>(R.id.vNext).performClick()
        Homes.shown<ConfigureWiFi2Fragment>(a).findViewById<View>(R.id.vNext).performClick()
        Homes.shown<ConfigureWiFi3Fragment>(a)
        return a
    }

    /**
     * Only network-list dialogs that have a view are counted. Callers read the last one, and the
     * final test checks that only one is shown.
     */
    private fun networkLists(a: FragmentActivity) =
        top(a)!!.childFragmentManager.fragments.filterIsInstance<Dialog3>().filter { it.view != null }

    /** Taps "connected devices" to scan; returns the names the network list shows, once it shows. */
    private fun scan(a: FragmentActivity): List<String> {
        Homes.shown<ConfigureWiFi3Fragment>(a).findViewById<View>(R.id.vConnectedDevices).performClick()
        // The scan answer arrives off the main thread, so the test waits until some list has at
        // least one row.
        waitUntil("the network list") { networkLists(a).any { it.requireView().findViewById<RecyclerView>(R.id.vHomes).childCount > 0 } }
        val rows = networkLists(a).last().requireView().findViewById<RecyclerView>(R.id.vHomes)
        // Reads the names in RecyclerView child order, so only rows that are laid out appear.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.vPrimaryText).text.toString() }
    }

    /** Taps the network [name] in the list; returns the settings dialog's view. */
    private fun choose(a: FragmentActivity, name: String): View {
        val rows = networkLists(a).last().requireView().findViewById<RecyclerView>(R.id.vHomes)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.vPrimaryText).text == name }.performClick()
        // The settings dialog is the child fragment tagged "pd".
        waitUntil("the network's settings") { (top(a)!!.childFragmentManager.findFragmentByTag("pd") as? Dialog4)?.view != null }
        return top(a)!!.childFragmentManager.findFragmentByTag("pd")!!.requireView()
    }

    /** The message of the message dialog on show, after which its OK is pressed. */
    private fun message(a: FragmentActivity): String {
        fun shown() = StandIns.fragments(a.supportFragmentManager).firstOrNull { (it is InfoDialogFragment || it is PromptDialog) && it.view != null }
        waitUntil("a message", 10_000) { shown() != null }
        val d = shown()!!
        // The two dialog types keep their message and button under different ids: vMessage and
        // vOk, or text and bJoinNow.
        val (text, ok) = if (d is InfoDialogFragment) R.id.vMessage to R.id.vOk else R.id.text to R.id.bJoinNow
        val message = d.requireView().findViewById<TextView>(text).text.toString()
        d.requireView().findViewById<View>(ok).performClick()
        // Waits for the dialog to close, so the next call does not find the same one.
        waitUntil("the message to close") { shown() == null }
        return message
    }

    @Test
    fun scanListsTheAccessPointsNetworksAndConnectReachesTheConnectedScreen() {
        val a = scanScreen("wifi-setup@example.com", "HomeNet" to "sunflower42", "Guest" to null)
        // On this network the scan goes ahead; on HomeNet or on no network it is refused.
        phoneOn(a, "THERMOSTAT-4F2A")
        assertEquals(listOf("HomeNet", "Guest"), scan(a))
        val settings = choose(a, "HomeNet")
        settings.findViewById<EditText>(R.id.password).setText("sunflower42")
        settings.findViewById<View>(R.id.button).performClick()
        Homes.shown<ConnectedThermostatFragment>(a)
        val joined = server.accessPoint.joined!!
        // The access point records the network name and passphrase it was sent, under ap and psk.
        assertEquals("HomeNet" to "sunflower42", joined.get("ap").asString to joined.get("psk").asString)
        Homes.shown<ConnectedThermostatFragment>(a).findViewById<View>(R.id.vNext).performClick()
        // Next on the connected screen leads back to the thermostat list.
        Homes.shown<ThermostatsFragment>(a)
    }

    @Test
    fun networkSettingsNeedEightCharacterPasswordAndWellFormedAddresses() {
        val a = scanScreen("wifi-rules@example.com", "HomeNet" to "sunflower42")
        phoneOn(a, "THERMOSTAT-4F2A")
        scan(a)
        val settings = choose(a, "HomeNet")
        fun field(id: Int, text: String) = settings.findViewById<EditText>(id).setText(text)
        val ok = settings.findViewById<View>(R.id.button)
        // "sunflow" has seven characters, one under the eight required.
        field(R.id.password, "sunflow")
        ok.performClick()
        assertEquals(app.getString(R.string.txt_password_min), message(a))

        field(R.id.password, "sunflower42")
        settings.findViewById<View>(R.id.vUseAdvancedSettings).performClick()
        // In advanced mode, OK stays disabled until every address field is filled.
        assertFalse("OK needs every address in advanced mode", ok.isEnabled)
        field(R.id.ip_address, "192.168.1.20")
        // Only three parts, so the format check rejects the mask and nothing reaches the access
        // point.
        field(R.id.subnet_mask, "255.255.255")
        field(R.id.gateway, "192.168.1.1")
        field(R.id.dns_server, "192.168.1.1")
        ok.performClick()
        assertEquals(app.getString(R.string.ip_format_error), message(a))
        assertEquals(null, server.accessPoint.joined)

        field(R.id.subnet_mask, "255.255.255.0")
        ok.performClick()
        Homes.shown<ConnectedThermostatFragment>(a)
        val joined = server.accessPoint.joined!!
        // toString on a JSON string keeps its quotes, which trim removes. dns is an array, so it
        // stays as JSON text; dhcp false means the static addresses are used.
        assertEquals(listOf("false", "192.168.1.20", "255.255.255.0", "192.168.1.1", "[\"192.168.1.1\"]"),
            listOf("dhcp", "ip", "mask", "gw", "dns").map { joined.get(it).toString().trim('"') })
    }

    @Test
    fun scanNeedsThePhoneOnTheThermostatsNetwork() {
        val a = scanScreen("wifi-elsewhere@example.com", "HomeNet" to "sunflower42")
        phoneOn(a, "HomeNet")
        // The log's size before the taps, so only later requests are checked for a scan.
        val asked = server.log.size
        Homes.shown<ConfigureWiFi3Fragment>(a).findViewById<View>(R.id.vConnectedDevices).performClick()
        assertEquals(app.getString(R.string.message_error_wifi), message(a))
        phoneOn(a, null)
        Homes.shown<ConfigureWiFi3Fragment>(a).findViewById<View>(R.id.vConnectedDevices).performClick()
        assertEquals(app.getString(R.string.message_error_wifi), message(a))
        assertEquals(emptyList<String>(), server.log.drop(asked).filter { it.startsWith("GET /wifi") })

        // The user joins the thermostat's network in the phone's settings and comes back to the app.
        phoneOn(a, "THERMOSTAT-4F2A")
        val screen = top(a)!!
        // Lowering the screen to STARTED and raising it back to RESUMED runs its resume step, as
        // coming back from the phone's settings would. The scan must then work and show a single
        // network list.
        a.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        a.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        assertEquals(listOf("HomeNet"), scan(a))
        assertEquals("network lists shown", 1, networkLists(a).size)
    }
}
