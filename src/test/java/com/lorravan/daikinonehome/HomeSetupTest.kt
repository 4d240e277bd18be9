/*
 * Drives the home-setup screens under Robolectric against the server held in StandIns, then checks
 * both the screens and what the server stored. Each test makes a user through Homes, opens the
 * dashboard, and clicks through fragments found with Homes.shown. It uses StandIns.waitUntil for
 * asynchronous results before asserting. HostGeocoder returns whatever address answer the test
 * sets before the app looks one up. The helpers infoDialog and pick wrap two recurring steps:
 * reading and dismissing the info dialog after a save, and choosing an entry from a picker list.
 */
package com.lorravan.daikinonehome

import android.location.Address
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.ConnectToThermostatFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.selectdata.SelectDataFragment
import com.lorravan.daikinonehome.presentation.ui.registration.home.AddAnotherHomeLocationFragment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The shadow list swaps HostGeocoder in for Geocoder, so values set through HostGeocoder.answer or
 * answers reach every Geocoder the app creates during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class HomeSetupTest {
    /**
     * JUnit runs this after every test, passed or failed.
     */
    @After
    fun closeScreens() = StandIns.closeAll()

    /** The info dialog on show: its message, after which its OK is pressed. */
    private fun infoDialog(a: FragmentActivity): String {
        // The dialog may hang off the activity's fragment manager or off a child manager of a
        // shown fragment, so both levels are polled (only one level of children). A dialog counts
        // only once its view exists, since the message is read from that view.
        StandIns.waitUntil("a dialog") {
            a.supportFragmentManager.fragments.any { f -> f is InfoDialogFragment && f.view != null } ||
                a.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is InfoDialogFragment && it.view != null } }
        }
        // Gathers the same two levels and takes the first matching dialog; first throws if none is
        // found.
        val d = (a.supportFragmentManager.fragments + a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .first { it is InfoDialogFragment && it.view != null }.requireView()
        val message = d.findViewById<TextView>(R.id.vMessage).text.toString()
        // The message is read before OK is clicked, so the text is taken from the dialog as shown.
        d.findViewById<View>(R.id.vOk).performClick()
        // The condition is true from the start, so this call only gives waitUntil's own handling
        // one pass before the caller continues.
        StandIns.waitUntil("the dialog's OK") { true }
        return message
    }

    /** On the address form, opens the picker behind [field], taps [choice] in its list and goes back to the form. */
    private fun pick(dash: FragmentActivity, field: Int, choice: String) {
        // Waiting for EditAddressFragment first lets pick be called again straight after an
        // earlier pick has gone back.
        Homes.shown<EditAddressFragment>(dash).findViewById<View>(field).performClick()
        // Clicking the field is expected to put SelectDataFragment on top; its RecyclerView holds
        // the choices.
        val list = Homes.shown<SelectDataFragment>(dash).findViewById<RecyclerView>(R.id.vRecycler)
        // Measuring and laying out at 1080×1920 makes the list bind its rows as children. Only
        // rows that fit in that area exist, so single throws for a choice below it or one listed
        // twice.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == choice }.performClick()
        // Back pops the picker and returns to the form, where the picked value should then show.
        dash.onBackPressed()
    }

    @Test
    fun addHome() {
        val email = "addhome@example.com"
        // Two homes exist before the add, so three are expected afterwards.
        Homes.user(email, "Lake House", "Town Flat")
        // The geocoder answer matches the Toronto address typed below.
        HostGeocoder.answer("Toronto", "ON", "M5V 2T6", "CA", 43.64, -79.39)
        val dash = Homes.dashboard(email)
        Homes.shown<HomesFragment>(dash)
        // The dashboard's add menu item leads to the screen that asks for the home's name.
        shadowOf(dash).clickMenuItem(R.id.action_add)
        val name = Homes.shown<AddAnotherHomeLocationFragment>(dash)
        name.findViewById<EditText>(R.id.vLocationName).setText("Cabin")
        name.findViewById<View>(R.id.vAddress).performClick()
        // The country and state pickers list what Remote Config gives; the form starts in the United States.
        val country = Homes.shown<EditAddressFragment>(dash).findViewById<View>(R.id.vCountyField).findViewById<TextView>(R.id.vSecondaryText)
        StandIns.waitUntil("the default country") { country.text.toString() == "United States" }
        // Country is picked before province, so Ontario is looked up in the state list shown after
        // Canada is chosen.
        pick(dash, R.id.vCountyField, "Canada")
        pick(dash, R.id.vStateField, "Ontario")
        val address = Homes.shown<EditAddressFragment>(dash)
        // The province field is filled only once the form is back on top, so it is waited on
        // rather than read at once.
        StandIns.waitUntil("the picked province") { address.findViewById<EditText>(R.id.vState).text.toString() == "Ontario" }
        assertEquals("Canada", address.findViewById<View>(R.id.vCountyField).findViewById<TextView>(R.id.vSecondaryText).text.toString())
        address.findViewById<EditText>(R.id.vStreet_).setText("5 King St W")
        address.findViewById<EditText>(R.id.vCity).setText("Toronto")
        address.findViewById<EditText>(R.id.vZipCode_).setText("M5V 2T6")
        address.findViewById<View>(R.id.vSaveButton).performClick()
        assertEquals("Location added", infoDialog(dash))
        val homes = Homes.shown<HomesFragment>(dash).findViewById<RecyclerView>(R.id.vHomes)
        // Three means the two earlier homes plus Cabin.
        StandIns.waitUntil("three homes listed") { homes.adapter?.itemCount == 3 }
        // single throws unless exactly one stored location is named Cabin.
        val cabin = StandIns.server.cloud.locationsOf(email).single { it.get("name").asString == "Cabin" }
        // Stored country and province are codes, not the names shown in the form; the time zone
        // asserted is America/New_York.
        assertEquals(listOf("CA", "ON", "Toronto", "America/New_York"),
            listOf("country", "province", "city", "timeZone").map { cabin.get(it).asString })
    }

    @Test
    fun addThermostatByCode() {
        val email = "addstat@example.com"
        // Destructuring takes the id of the one home created.
        val (home) = Homes.user(email, "Lake House")
        // The thermostat exists on the server before the app opens, under the same code typed into
        // vPinCode below.
        val stat = StandIns.server.cloud.installThermostat("482913", "Hall")
        val dash = Homes.dashboard(email)
        Homes.shown<ThermostatsFragment>(dash).findViewById<View>(R.id.vAddThermostat).performClick()
        Homes.shown<AddThermostatFragment>(dash).findViewById<View>(R.id.vNext).performClick()
        val connect = Homes.shown<ConnectToThermostatFragment>(dash)
        connect.findViewById<EditText>(R.id.vPinCode).setText("482913")
        // Next is clicked only once enabled.
        StandIns.waitUntil("Add enabled") { connect.findViewById<View>(R.id.vNext).isEnabled }
        connect.findViewById<View>(R.id.vNext).performClick()
        // The message is not checked here; the dialog is only dismissed.
        infoDialog(dash)
        val list = Homes.shown<ThermostatsFragment>(dash)
        // A missing view or adapter counts as zero while the list loads.
        StandIns.waitUntil("the new thermostat in the list") {
            (list.findViewById<RecyclerView>(R.id.vThermostats)?.adapter?.itemCount ?: 0) == 1
        }
        // The server linked the claimed thermostat to the user's only home.
        assertEquals(home, stat.locationId)
    }

    @Test
    fun aPlaceWithNoPostalCodeIsStillFound() {
        // The answer sets no postal code and no admin area.
        HostGeocoder.answers = listOf(Address(java.util.Locale.US).apply {
            locality = "Sark"; countryCode = "GG"; latitude = 49.43; longitude = -2.36
        })
        // The postal code passed in is empty.
        val place = CreateLocation.builder(RuntimeEnvironment.getApplication(), "Barn", "La Seigneurie", "")
        // CreateLocation.error becomes the failure message if valid is false.
        assertTrue(CreateLocation.error, CreateLocation.valid)
        assertEquals("", place.postalCode)
    }
}
