/*
 * Covers geofencing and dealer remote access from a home's location settings: Homes.settings opens
 * that screen for a fresh account, and the tests then click its switches and rows. Results are
 * checked in three places: the cloud's geofence records through geofencesOf, the fences kept in
 * Room through stored(), and values saved in Domain.config. The range screen's map is read and
 * dragged through MapStandIn. The arrival test builds the broadcast Location Services would
 * deliver and runs the job service's work method on a background thread. thisPhone chains fence
 * creation and navigation to this phone's own page for the tests that rename or delete it.
 */
package com.lorravan.daikinonehome

import android.Manifest
import android.app.job.JobScheduler
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.Geofence
import com.google.maps.android.SphericalUtil
import com.lorravan.daikinonehome.standin.MapStandIn
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.presentation.geofence.GeofenceBroadcastReceiver
import com.lorravan.daikinonehome.presentation.geofence.GeofenceTransitionsJobIntentService
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.EditPhoneNameFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.GeofenceRangeFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.GeofencingDeviceFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.GeofencingDevicesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.PushFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GeofencingTest {
    @After
    fun closeScreens() = StandIns.closeAll()

    /**
     * One background thread for Room queries. stored() blocks on get() until its query finishes.
     */
    private val io = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** The ids of the fences stored in Room for [email] (Room refuses queries on the main thread). */
    private fun stored(email: String) = io.submit<List<String>> {
        // The !! requires the DAO to return a list. Only the fence ids are kept.
        DaikinDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).geofencesDao().getGeofences(email)!!.map { it.id }
    }.get()

    @Test
    fun geofenceOnThenOff() {
        val email = "fence@example.com"
        val (dash, home, view) = Homes.settings(email, 42000)
        val switch = view.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)
        switch.performClick()
        // Turning the switch on must create exactly one fence on the cloud.
        StandIns.waitUntil("the fence on the stand-in") { StandIns.server.cloud.geofencesOf(home).size == 1 }
        val mobileId = StandIns.server.cloud.geofencesOf(home).single().get("id").asString
        // The cloud's fence id must also appear among the fences Room holds for the account.
        StandIns.waitUntil("the fence stored") { mobileId in stored(email) }
        // The range screen opens on its map and goes back, untouched, keeping the radius.
        view.findViewById<View>(R.id.vGeofenceRange).performClick()
        val range = Homes.shown<GeofenceRangeFragment>(dash)
        // The range screen has drawn its single circle once its map exists.
        StandIns.waitUntil("the range on the map") { MapStandIn.of(range.findViewById(R.id.vMap))?.circles?.size == 1 }
        dash.onBackPressed()
        val back = Homes.shown<LocationSettingsFragment>(dash)
        val phones = back.findViewById<View>(R.id.vGeofenceDevices).findViewById<TextView>(R.id.vSecondaryText)
        // The phone count shows after the settings screen reloads on return.
        StandIns.waitUntil("the screen reloaded") { phones.text.toString() == "1 phone" }
        assertTrue(back.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence).isChecked)
        // 5 miles is 8046.72 metres, the radius the range screen drew.
        assertEquals("5 miles", back.findViewById<View>(R.id.vGeofenceRange).findViewById<TextView>(R.id.vSecondaryText).text.toString())
        back.findViewById<View>(R.id.vUseGeofence).performClick()
        // Turning the switch off removes the fence both on the cloud and in Room.
        StandIns.waitUntil("the fence dropped") { StandIns.server.cloud.geofencesOf(home).isEmpty() }
        StandIns.waitUntil("the stored fence dropped") { stored(email).isEmpty() }
    }

    @Test
    fun dragTheRangeOutToTenMiles() {
        val email = "range@example.com"
        val (dash, home, view) = Homes.settings(email, 42600)
        view.findViewById<View>(R.id.vUseGeofence).performClick()
        StandIns.waitUntil("the fence on the stand-in") { StandIns.server.cloud.geofencesOf(home).size == 1 }
        val fence = StandIns.server.cloud.geofencesOf(home).single().toString()
        // Counts only requests that write geofences, so reads do not affect the comparison.
        fun fenceCalls() = StandIns.server.log.count { Regex("(POST|PUT|DELETE) /geofencing.*").matches(it) }
        val calls = fenceCalls()
        view.findViewById<View>(R.id.vGeofenceRange).performClick()
        val range = Homes.shown<GeofenceRangeFragment>(dash)
        StandIns.waitUntil("the map") { MapStandIn.of(range.findViewById(R.id.vMap))?.circles?.size == 1 }
        val map = MapStandIn.of(range.findViewById(R.id.vMap))!!
        // The map is ready, so no progress frame covers it.
        assertEquals(View.GONE, range.findViewById<View>(R.id.vProgressBarFrame).visibility)
        // The non-draggable marker is the home's centre; the draggable one is the handle.
        val center = map.markers.single { it["Draggable"] != true }.position
        assertEquals(8046.72, map.circles.single().radius, 0.0)
        // The finger takes the handle from 5 miles east of the home to 10 miles east.
        val to = SphericalUtil.computeOffset(center, 16093.44, 90.0)
        map.drag(to)
        // The expected radius is measured with Location.distanceBetween from centre to drop point,
        // so it need not equal 16093.44 exactly.
        val radius = FloatArray(1).also { Location.distanceBetween(center.latitude, center.longitude, to.latitude, to.longitude, it) }[0].toDouble()
        assertEquals(radius, map.circles.single().radius, 0.0)
        // The line runs from the centre to the handle's new spot.
        assertEquals(listOf(center, to), map.lines.single().points)
        assertEquals("10.0 mi", map.markers.single { it["Draggable"] == true }.title)
        dash.onBackPressed()
        val back = Homes.shown<LocationSettingsFragment>(dash)
        // Leaving the screen saves the radius with the home (shared preferences), as the settings then show.
        assertEquals(radius, Domain.config.getHome(home).radius, 0.0)
        assertTrue(Domain.config.getHome(home).hasGeofence)
        // The settings list shows the saved radius as "10 miles", while the map label read "10.0
        // mi".
        assertEquals("10 miles", back.findViewById<View>(R.id.vGeofenceRange).findViewById<TextView>(R.id.vSecondaryText).text.toString())
        // The radius is the phone's own (Location Services' fence): the stand-in gets no call and keeps the fence as it was.
        assertEquals(calls, fenceCalls())
        assertEquals(fence, StandIns.server.cloud.geofencesOf(home).single().toString())
    }

    @Test
    fun dealerAccessLevelForAllThermostats() {
        val email = "dealer@example.com"
        val (dash, home, view) = Homes.settings(email, 42100)
        // Counts device data writes, one per thermostat changed.
        fun puts() = StandIns.server.log.count { it.startsWith("PUT /deviceData/") }
        val before = puts()
        view.findViewById<View>(R.id.vRemoteAccess).performClick()
        val access = Homes.shown<RemoteAccessFragment>(dash)
        // Both thermostats share "no access": the screen shows it and sends nothing by itself.
        assertTrue(access.findViewById<CompoundButton>(R.id.vSetAllThermostats).isChecked)
        assertTrue(access.findViewById<CompoundButton>(R.id.vNoAccess).isChecked)
        // Monitor must set dealerAccess 1 on both thermostats with exactly two PUTs.
        access.findViewById<View>(R.id.vMonitor).performClick()
        val stats = StandIns.server.cloud.thermostats.values.filter { it.locationId == home }
        StandIns.waitUntil("monitor access on both") { stats.all { it.data.get("dealerAccess").asInt == 1 } }
        assertEquals(2, puts() - before)
        // One thermostat's own level, from its row.
        access.findViewById<View>(R.id.vSetAllThermostats).performClick()
        val rows = access.findViewById<RecyclerView>(R.id.vThermostats)
        StandIns.waitUntil("two rows") { rows.childCount == 2 }
        rows.getChildAt(0).performClick()
        Homes.shown<PushFragment>(dash).findViewById<View>(R.id.vRemoteControl).performClick()
        StandIns.waitUntil("remote control on one") { stats.any { it.data.get("dealerAccess").asInt == 2 } }
        // One thermostat stays at 1 and the other is now 2, in either order.
        assertEquals(listOf(1, 2), stats.map { it.data.get("dealerAccess").asInt }.sorted())
    }

    @Test
    fun offlineThermostatLocksTheDealerToggle() {
        val email = "offline@example.com"
        // The first thermostat is offline, which must disable the apply-to-all switch.
        val (dash, _, view) = Homes.settings(email, 42400, firstOnline = false)
        view.findViewById<View>(R.id.vRemoteAccess).performClick()
        val access = Homes.shown<RemoteAccessFragment>(dash)
        assertFalse(access.findViewById<View>(R.id.vSetAllThermostats).isEnabled)
    }

    @Test
    fun arrivingHomePostsTheTransition() {
        val email = "arrive@example.com"
        val (_, home, view) = Homes.settings(email, 42200)
        view.findViewById<View>(R.id.vUseGeofence).performClick()
        StandIns.waitUntil("the fence on the stand-in") { StandIns.server.cloud.geofencesOf(home).size == 1 }
        val mobileId = StandIns.server.cloud.geofencesOf(home).single().get("id").asString
        StandIns.waitUntil("the fence stored") { mobileId in stored(email) }
        // What Location Services sends to the fence's PendingIntent when the phone enters the home's fence.
        val fence = Geofence.Builder().setRequestId(home).setCircularRegion(39.8, -89.6, 8046.72f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The fence is serialized to bytes, since the event's geofence list carries parcel bytes.
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        val app = RuntimeEnvironment.getApplication()
        // Transition, fence list and triggering location go under the extra keys used for geofence
        // events.
        val event = Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused").apply { latitude = 39.8; longitude = -89.6 })
        app.sendBroadcast(event)
        // The receiver hands the event to the job service; the job runs it as the system would, off the main thread.
        val jobs = app.getSystemService(JobScheduler::class.java)
        // The receiver's handling shows up as a pending job for the transitions service.
        StandIns.waitUntil("the job") { jobs.allPendingJobs.isNotEmpty() }
        assertEquals(GeofenceTransitionsJobIntentService::class.java.name, jobs.allPendingJobs.single().service.className)
        // onHandleWork is protected, so it is made accessible and invoked by reflection with the
        // same event.
        val service = Robolectric.buildService(GeofenceTransitionsJobIntentService::class.java).create().get()
        val work = GeofenceTransitionsJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
        thread { work.invoke(service, event) }
        // The cloud's fence must be marked isHome after the entry.
        StandIns.waitUntil("home on the stand-in") { StandIns.server.cloud.geofencesOf(home).single().get("isHome").asBoolean }
    }

    @Test
    fun interruptedLocationPromptStillOpensTheHomes() {
        val email = "prompt@example.com"
        // Two homes, so the dashboard should reach HomesFragment.
        Homes.user(email, "Lake House", "Cabin")
        val dash = Homes.dashboard(email)
        // The dashboard asks for location after sign-in; Android answers an interrupted request with empty arrays.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(dash).lastRequestedPermission.requestedPermissions.toList())
        // Empty permission and result arrays stand for an interrupted request. The homes list must
        // still load.
        dash.onRequestPermissionsResult(shadowOf(dash).lastRequestedPermission.requestCode, emptyArray(), IntArray(0))
        val list = Homes.shown<HomesFragment>(dash).findViewById<RecyclerView>(R.id.vHomes)
        StandIns.waitUntil("two homes listed") { list.childCount == 2 }
    }

    /** Geofencing turned on at the home of [settings], then this phone's page from the home's devices list. */
    private fun thisPhone(email: String, code: Int): Triple<DashboardActivity, String, View> {
        val (dash, home, view) = Homes.settings(email, code)
        view.findViewById<View>(R.id.vUseGeofence).performClick()
        // Waits for Room to hold the fence before opening the devices list that reads it.
        StandIns.waitUntil("the fence stored") { stored(email).isNotEmpty() }
        view.findViewById<View>(R.id.vGeofenceDevices).performClick()
        val list = Homes.shown<GeofencingDevicesFragment>(dash).findViewById<RecyclerView>(R.id.vfences)
        StandIns.waitUntil("this phone listed") { list.adapter?.itemCount == 1 }
        // A manual measure and layout give the list view holders, so position 0 has an item view
        // to click.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Triple(dash, home, Homes.shown<GeofencingDeviceFragment>(dash))
    }

    @Test
    fun deleteThisPhoneFromItsPage() {
        val (_, home, page) = thisPhone("phonedel@example.com", 42500)
        page.findViewById<View>(R.id.vdeletebutton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("the fence deleted") { StandIns.server.cloud.geofencesOf(home).isEmpty() }
    }

    @Test
    fun renameThisPhoneThenResetAllDevices() {
        val (dash, home, page) = thisPhone("phones@example.com", 42300)
        page.findViewById<View>(R.id.vGeofenceDeviceName).performClick()
        val edit = Homes.shown<EditPhoneNameFragment>(dash)
        edit.findViewById<EditText>(R.id.vPhoneName).setText("Kitchen phone")
        edit.findViewById<View>(R.id.vsavebutton).performClick()
        StandIns.waitUntil("the new name on the stand-in") {
            // The cloud stores the name as text with the new name under "na".
            StandIns.server.cloud.geofencesOf(home).single().get("name").asString.contains("\"na\":\"Kitchen phone\"")
        }
        // The latest InfoDialogFragment whose message mentions the new name. Earlier dialogs with
        // other text are skipped.
        fun confirmation() = dash.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>()
            .lastOrNull { it.view?.findViewById<TextView>(R.id.vMessage)?.text?.contains("Kitchen phone") == true }
        StandIns.waitUntil("the confirmation") { confirmation()?.dialog?.isShowing == true }
        confirmation()!!.requireView().findViewById<View>(R.id.vOk).performClick()
        // After OK, the phone's page must be showing again before going back.
        Homes.shown<GeofencingDeviceFragment>(dash)
        dash.onBackPressed()
        // Resetting all devices from the list, once confirmed, must leave the home with no fences.
        Homes.shown<GeofencingDevicesFragment>(dash).findViewById<View>(R.id.vDeleteGeofences).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("no fences left") { StandIns.server.cloud.geofencesOf(home).isEmpty() }
    }
}
