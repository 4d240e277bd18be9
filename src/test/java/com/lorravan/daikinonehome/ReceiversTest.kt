/*
 * Checks the app's broadcast receivers against StandIns.server's cloud and the app's Room geofence
 * table. A boot broadcast re-sends a stored fence to the cloud, a shutdown broadcast deletes the
 * stored fence there, and a location-provider change shows a dialog over the dashboard when
 * location goes off. Each test seeds the DAO, sends or hands over the broadcast, then polls with
 * StandIns.waitUntil until the server's state matches. StandIns.waitUntil idles the main looper
 * while the server answers on its own threads.
 */
package com.lorravan.daikinonehome

import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.models.room.Geofences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    @After
    fun closeScreens() = StandIns.closeAll()

    @Test
    fun bootRecreatesStoredFence() {
        val email = "boot@example.com"
        val (home) = Homes.user(email, "Lake House")
        Homes.signIn(email)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dao = DaikinDatabase.getDatabase(app, GlobalScope).geofencesDao()
        // The row is written before the broadcast so the boot receiver has a fence to re-create
        // for this home.
        runBlocking { dao.insert(Geofences(email, home, "M-old", "{\"ph\":\"Pixel\"}")) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The receiver's work finishes off the main thread, so the test polls for up to 30 s,
        // idling the main looper every 20 ms.
        StandIns.waitUntil("the fence re-created") { StandIns.server.cloud.geofencesOf(home).isNotEmpty() }
        // the stored fences are read without their names (GeofencesDao.getGeofences), so none is sent
        assertEquals("", StandIns.server.cloud.geofencesOf(home).single().get("name").asString)
    }

    @Test
    fun shutdownRemovesStoredFences() {
        val email = "shutdown@example.com"
        val (home) = Homes.user(email, "Lake House")
        Homes.signIn(email)
        // Logs in over HTTP as another client would, to get a bearer token for creating a fence
        // directly on the server.
        val token = StandIns.call("POST", "/users/auth/login", null, "{\"email\":\"$email\",\"password\":\"${Homes.PASSWORD}\"}")
            .get("accessToken").asString
        // The id the server gives the new fence is stored as the row's mobile id, so the shutdown
        // receiver deletes exactly that fence and the home's list becomes empty.
        val mobileId = StandIns.call("POST", "/geofencing/$home", token, "{\"name\":\"{}\",\"isHome\":false}").get("id").asString
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dao = DaikinDatabase.getDatabase(app, GlobalScope).geofencesDao()
        runBlocking { dao.insert(Geofences(email, home, mobileId, "{\"ph\":\"Pixel\"}")) }
        app.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        StandIns.waitUntil("the fence removed") { StandIns.server.cloud.geofencesOf(home).isEmpty() }
    }

    @Test
    fun locationOffTellsTheUserAndKeepsFencesItCannotTellAsThisPhones() {
        val email = "locationoff@example.com"
        val (dash, home, settings) = Homes.settings(email, 52000)
        val app = RuntimeEnvironment.getApplication()
        // Turning geofencing on must create one fence on the server and one stored row; both are
        // awaited before location is toggled.
        settings.findViewById<View>(R.id.vUseGeofence).performClick()
        StandIns.waitUntil("the fence on the stand-in") { StandIns.server.cloud.geofencesOf(home).size == 1 }
        val dao = DaikinDatabase.getDatabase(app, GlobalScope).geofencesDao()
        // Room by default rejects queries on the main thread, so the count is read on this
        // single-thread executor and get() blocks until it returns.
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        fun stored() = io.submit<Int> { dao.getGeofences(email)!!.size }.get()
        StandIns.waitUntil("the fence stored") { stored() == 1 }
        // Android tells the receivers registered for it when a provider goes on or off, each with
        // the context that registered it (Robolectric's sendBroadcast would give the sender's).
        fun providerChanged(on: Boolean) {
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
            val intent = Intent(LocationManager.PROVIDERS_CHANGED_ACTION)
                .putExtra(LocationManager.EXTRA_PROVIDER_NAME, LocationManager.GPS_PROVIDER)
                .putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, on)
            shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(intent.action) }
                .forEach { it.broadcastReceiver.onReceive(dash, intent) }
        }
        val title = dash.getString(R.string.location_services_turned_off_title)
        providerChanged(true)
        // A condition that already holds makes waitUntil idle the main looper once, so the
        // broadcast's handling runs before the dialog is checked absent.
        StandIns.waitUntil("the broadcast handled") { true }
        assertFalse(StandIns.dialogShows(dash, title))
        providerChanged(false)
        StandIns.waitUntil("the location-off dialog over the dashboard") {
            StandIns.dialogShows(dash, title) && StandIns.dialogShows(dash, dash.getString(R.string.location_services_turned_off_message)) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIns.waitUntil("the dialog closed") { !StandIns.dialogShows(dash, title) }
        assertFalse(dash.isFinishing)
        // The stored fences are read without their names (GeofencesDao.getGeofences), so none is
        // known as this phone's and each stays.
        assertEquals(1, StandIns.server.cloud.geofencesOf(home).size)
        assertEquals(1, stored())
        // The home's hasGeofence flag stays true, matching the fence that is kept.
        assertTrue(Domain.config.getHome(home).hasGeofence)
    }
}
