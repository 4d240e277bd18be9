/*
 * Holds the helpers shared by the UI tests, plus the tests of the location settings screens.
 * HostGeocoder shadows Geocoder with one list of answers kept in its companion, so every Geocoder
 * the app makes returns what the test set last. Homes builds accounts, homes and claimed
 * thermostats by calling the server's HTTP routes through StandIns.call, opens a signed-in
 * dashboard, and waits for a given fragment to be on top. LocationSettingsTest drives renaming a
 * home, editing its address, and deleting homes and devices. It checks the server's stored
 * locations and its request log.
 */
package com.lorravan.daikinonehome

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsFragment
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices.ConnectedDevicesFragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.lorravan.daikinonehome.domain.models.ExtendedAddresses
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The host's geocoder as a test sets it: Robolectric's own ShadowGeocoder keeps its answers per
 * instance and leaves the blocking name look-up unshadowed, while the app makes a new Geocoder for each look-up.
 */
@Implements(Geocoder::class)
class HostGeocoder {
    /**
     * Companion members are shared by every HostGeocoder instance, so a new Geocoder per look-up
     * still sees the same answers.
     */
    companion object {
        /**
         * Volatile makes a value set on the test thread visible to a look-up on another thread.
         * Tests assign it directly to give fields that answer does not fill.
         */
        @Volatile var answers: List<Address> = emptyList()

        /**
         * Replaces all answers with one US-locale Address; the state goes into adminArea and the
         * country into countryCode.
         */
        fun answer(city: String, state: String, zip: String, country: String, lat: Double, lon: Double) {
            answers = listOf(Address(Locale.US).apply {
                locality = city; adminArea = state; postalCode = zip; countryCode = country
                latitude = lat; longitude = lon
            })
        }
    }

    /**
     * Shadows Geocoder.getFromLocationName whatever the name asked for: with one answer set and
     * max 5 it returns that one answer, and with none set it returns an empty list.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = answers.take(max)
}

/** A user with homes made through the cloud stand-in's own API, as another phone would have made them. */
object Homes {
    /**
     * The body goes as JSON text or null; routes called before login pass no token.
     */
    private fun call(method: String, path: String, body: JsonObject?, token: String? = null) =
        StandIns.call(method, path, token, body?.toString())

    /**
     * Numbers stay JSON numbers, for example latitude 39.8, and every other value, booleans
     * included, is stored as its toString text.
     */
    private fun obj(vararg p: Pair<String, Any>) = JsonObject().apply {
        p.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    /** Creates the account and its homes; returns the homes' ids. */
    fun user(email: String, vararg homes: String): List<String> {
        // Every user gets PASSWORD, so dashboard and signIn can log them in later.
        StandIns.server.cloud.addUser("Ann#Lee", email, PASSWORD)
        // Logs in through the API for the access token that the location calls need.
        val token = call("POST", "/users/auth/login", obj("email" to email, "password" to PASSWORD))
            .get("accessToken").asString
        // Each name becomes a location with the same Springfield address and America/Chicago time
        // zone. Ids come back in the order of the names, so destructuring the first yields the
        // first home.
        return homes.map {
            call("POST", "/locations", obj("name" to it, "address" to "1 Main St", "city" to "Springfield",
                "province" to "IL", "postalCode" to "62701", "country" to "US", "timeZone" to "America/Chicago",
                "latitude" to 39.8, "longitude" to -89.6), token).get("id").asString
        }
    }

    /** Claims a thermostat in the field for [home] by its code, as the app's add-thermostat screen would; returns it. */
    fun claim(email: String, home: String, code: String): com.lorravan.daikinonehome.standin.CloudApiStandIn.Thermostat {
        // installThermostat places a device with this code on the server; the POST to /devices
        // then claims it for the home, and tests read its online, owner and locationId later.
        val stat = StandIns.server.cloud.installThermostat(code, "Stat $code")
        // Each claim logs in again for its own token.
        val token = call("POST", "/users/auth/login", obj("email" to email, "password" to PASSWORD)).get("accessToken").asString
        call("POST", "/devices", obj("code" to code, "locationId" to home), token)
        return stat
    }

    /** A user with one home of two thermostats (the first offline if asked) and location allowed, on that home's settings once loaded. */
    fun settings(email: String, code: Int, firstOnline: Boolean = true): Triple<DashboardActivity, String, View> {
        // Codes are built by appending 1 and 2, so code 31 gives thermostats "311" and "312"; only
        // the first has online set from firstOnline.
        val (home) = Homes.user(email, "Lake House")
        Homes.claim(email, home, "${code}1").online = firstOnline
        Homes.claim(email, home, "${code}2")
        // Both location permissions are granted on the application's shadow before the dashboard
        // opens.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val dash = Homes.dashboard(email)
        val list = Homes.shown<ThermostatsFragment>(dash)
        // childCount counts the rows laid out, so this waits until both thermostats are shown.
        StandIns.waitUntil("two thermostats") { list.findViewById<RecyclerView>(R.id.vThermostats).childCount == 2 }
        list.findViewById<View>(R.id.vLocationSettings).performClick()
        val view = Homes.shown<LocationSettingsFragment>(dash)
        // The name appearing shows the home's settings have loaded.
        StandIns.waitUntil("the home's name") { view.findViewById<EditText>(R.id.vLocationName).text.toString() == "Lake House" }
        return Triple(dash, home, view)
    }

    fun dashboard(email: String): DashboardActivity = StandIns.dashboard(email, PASSWORD)

    fun signIn(email: String) = StandIns.signIn(email, PASSWORD)

    /** The view of the screen on top once it is [T]. */
    inline fun <reified T : Fragment> shown(a: FragmentActivity): View {
        // The label lists the fragments present, so a timeout reports what was on screen instead
        // of T.
        StandIns.waitUntil(T::class.java.simpleName + " (shown: " + a.supportFragmentManager.fragments.map { it.javaClass.simpleName } + ")") {
            // On top means the fragment in vFragmentContainer; requiring a view skips one still
            // being created.
            a.supportFragmentManager.findFragmentById(R.id.vFragmentContainer).let { it is T && it.view != null }
        }
        return StandIns.screen(a)
    }

    const val PASSWORD = "Secret12345"
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class LocationSettingsTest {
    @After
    fun closeScreens() = StandIns.closeAll()

    /**
     * Renames the home, then gives it a new address, checking the id stays the same and the count
     * of PUTs.
     */
    @Test
    fun renameHome() {
        val email = "rename@example.com"
        val (home) = Homes.user(email, "Lake House")
        HostGeocoder.answer("Springfield", "IL", "62701", "US", 39.8, -89.6)
        val dash = Homes.dashboard(email)
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vLocationSettings).performClick()
        val settings = Homes.shown<LocationSettingsFragment>(dash)
        StandIns.waitUntil("the home's name") { settings.findViewById<EditText>(R.id.vLocationName).text.toString() == "Lake House" }
        settings.findViewById<EditText>(R.id.vLocationName).setText("Cabin")
        settings.findViewById<View>(R.id.vsavebutton).performClick()
        // The wait is on the server's data, not on the screen.
        StandIns.waitUntil("the rename") { StandIns.server.cloud.locationsOf(email).single().get("name").asString == "Cabin" }
        // The same id shows the rename changed the location in place.
        assertEquals(home, StandIns.server.cloud.locationsOf(email).single().get("id").asString)
        // Then a new address for the renamed home: one PUT, the new address kept.
        HostGeocoder.answer("Appleton", "WI", "54911", "US", 44.26, -88.41)
        settings.findViewById<View>(R.id.vAddress).performClick()
        val address = Homes.shown<EditAddressFragment>(dash)
        address.findViewById<EditText>(R.id.vStreet_).setText("88 Quarry Road")
        address.findViewById<EditText>(R.id.vCity).setText("Appleton")
        address.findViewById<EditText>(R.id.vState).setText("WI")
        address.findViewById<EditText>(R.id.vZipCode_).setText("54911")
        address.findViewById<View>(R.id.vSaveButton).performClick()
        // StandIns.fragments is searched for an info dialog whose message reads "Location
        // updated".
        StandIns.waitUntil("Location updated") { StandIns.fragments(dash.supportFragmentManager)
            .any { it is InfoDialogFragment && it.view?.findViewById<TextView>(R.id.vMessage)?.text.toString() == "Location updated" } }
        // Two PUTs to this home are expected: one for the rename, one for the address.
        assertEquals(2, StandIns.server.log.count { it == "PUT /locations/$home" })
        assertTrue(StandIns.server.cloud.locationsOf(email).single().get("address").asString.contains("88 Quarry Road"))
    }

    @Test
    fun editAddress() {
        val email = "address@example.com"
        Homes.user(email, "Lake House")
        // The answer carries the new postal code typed below.
        HostGeocoder.answer("Springfield", "IL", "62704", "US", 39.78, -89.65)
        val dash = Homes.dashboard(email)
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vLocationSettings).performClick()
        val settings = Homes.shown<LocationSettingsFragment>(dash)
        StandIns.waitUntil("the home's name") { settings.findViewById<EditText>(R.id.vLocationName).text.toString() == "Lake House" }
        settings.findViewById<View>(R.id.vAddress).performClick()
        val form = Homes.shown<EditAddressFragment>(dash)
        // Reads street, city, state and postal code in that order.
        fun shown() = listOf(R.id.vStreet_, R.id.vCity, R.id.vState, R.id.vZipCode_).map { form.findViewById<EditText>(it).text.toString() }
        // The form shows the state's full name, Illinois, while the home was stored with IL.
        StandIns.waitUntil("the home's address") { shown() == listOf("1 Main St", "Springfield", "Illinois", "62701") }
        assertEquals("United States", form.findViewById<View>(R.id.vCountyField).findViewById<TextView>(R.id.vSecondaryText).text.toString())
        form.findViewById<EditText>(R.id.vStreet_).setText("9 Oak Ave")
        form.findViewById<EditText>(R.id.vZipCode_).setText("62704")
        form.findViewById<View>(R.id.vSaveButton).performClick()
        fun stored() = StandIns.server.cloud.locationsOf(email).single()
        // convertAddress splits the stored address text; its first part is the street.
        StandIns.waitUntil("the new address stored") { ExtendedAddresses.convertAddress(stored().get("address").asString).first == "9 Oak Ave" }
        // City, province code and country stay as before; only the postal code changes to 62704.
        assertEquals(listOf("Springfield", "IL", "62704", "US"),
            listOf("city", "province", "postalCode", "country").map { stored().get(it).asString })
    }

    @Test
    fun deleteHome() {
        val email = "delhome@example.com"
        val (home) = Homes.user(email, "Lake House")
        val dash = Homes.dashboard(email)
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vLocationSettings).performClick()
        val settings = Homes.shown<LocationSettingsFragment>(dash)
        StandIns.waitUntil("the home's name") { settings.findViewById<EditText>(R.id.vLocationName).text.toString() == "Lake House" }
        // Delete opens an AlertDialog that is confirmed with its positive button.
        settings.findViewById<View>(R.id.vDeleteLocation).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("the home deleted") { StandIns.server.cloud.locationsOf(email).isEmpty() }
        // No geofence is left for the deleted home.
        assertEquals(null, StandIns.server.cloud.geofencesOf(home).firstOrNull())
    }

    @Test
    fun deleteThermostatFromConnectedDevices() {
        val email = "connected@example.com"
        val (home) = Homes.user(email, "Lake House")
        val stats = listOf(Homes.claim(email, home, "310001"), Homes.claim(email, home, "310002"))
        val dash = Homes.dashboard(email)
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vLocationSettings).performClick()
        Homes.shown<LocationSettingsFragment>(dash).findViewById<View>(R.id.vConnectedDevices).performClick()
        val list = Homes.shown<ConnectedDevicesFragment>(dash).findViewById<RecyclerView>(R.id.vdevices)
        StandIns.waitUntil("two devices listed") { list.adapter?.itemCount == 2 }
        // Laying out the list creates the view holders that the next line looks up; !! fails if
        // position 0 has none.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("one device listed") { list.adapter?.itemCount == 1 }
        // Exactly one of the two thermostats has lost its owner.
        assertEquals(1, stats.count { it.owner == null })
        // No DELETE on /locations was sent, so removing a device leaves the home itself in place.
        assertEquals(listOf<String>(), StandIns.server.log.filter { it.startsWith("DELETE /locations") })
    }

    @Test
    fun deletingAHomeReturnsToTheHomesList() {
        val email = "delback@example.com"
        Homes.user(email, "Lake House", "Cabin")
        val dash = Homes.dashboard(email)
        val homes = Homes.shown<HomesFragment>(dash).findViewById<RecyclerView>(R.id.vHomes)
        // childCount counts the rows laid out, here the two homes.
        StandIns.waitUntil("two homes listed") { homes.childCount == 2 }
        // Which home is listed first is not checked, so the wait below only asks for a non-empty
        // name.
        homes.getChildAt(0).performClick()
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vLocationSettings).performClick()
        val settings = Homes.shown<LocationSettingsFragment>(dash)
        StandIns.waitUntil("the home's name") { settings.findViewById<EditText>(R.id.vLocationName).text.isNotEmpty() }
        settings.findViewById<View>(R.id.vDeleteLocation).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Looks only at top-level fragments and takes the last info dialog still showing.
        fun deleted() = dash.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().lastOrNull { it.dialog?.isShowing == true }
        StandIns.waitUntil("the home deleted") { deleted() != null }
        deleted()!!.requireView().findViewById<View>(R.id.vOk).performClick()
        val left = Homes.shown<HomesFragment>(dash).findViewById<RecyclerView>(R.id.vHomes)
        // After OK the homes list is back on top with one home left.
        StandIns.waitUntil("one home listed") { left.childCount == 1 }
    }
}
