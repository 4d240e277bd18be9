package com.lorravan.daikinonehome

import android.content.Intent
import android.location.LocationManager
import android.view.View
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.models.room.Geofences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        runBlocking { dao.insert(Geofences(email, home, "M-old", "{\"ph\":\"Pixel\"}")) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        StandIns.waitUntil("the fence re-created") { StandIns.server.cloud.geofencesOf(home).isNotEmpty() }
        // the stored fences are read without their names (GeofencesDao.getGeofences), so none is sent
        assertEquals("", StandIns.server.cloud.geofencesOf(home).single().get("name").asString)
    }

    @Test
    fun shutdownRemovesStoredFences() {
        val email = "shutdown@example.com"
        val (home) = Homes.user(email, "Lake House")
        Homes.signIn(email)
        val token = StandIns.call("POST", "/users/auth/login", null, "{\"email\":\"$email\",\"password\":\"${Homes.PASSWORD}\"}")
            .get("accessToken").asString
        val mobileId = StandIns.call("POST", "/geofencing/$home", token, "{\"name\":\"{}\",\"isHome\":false}").get("id").asString
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dao = DaikinDatabase.getDatabase(app, GlobalScope).geofencesDao()
        runBlocking { dao.insert(Geofences(email, home, mobileId, "{\"ph\":\"Pixel\"}")) }
        app.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        StandIns.waitUntil("the fence removed") { StandIns.server.cloud.geofencesOf(home).isEmpty() }
    }

    @Test
    fun locationOffKeepsFencesItCannotTellAsThisPhones() {
        val email = "locationoff@example.com"
        val (_, home, settings) = Homes.settings(email, 52000)
        val app = RuntimeEnvironment.getApplication()
        settings.findViewById<View>(R.id.vUseGeofence).performClick()
        StandIns.waitUntil("the fence on the stand-in") { StandIns.server.cloud.geofencesOf(home).size == 1 }
        val dao = DaikinDatabase.getDatabase(app, GlobalScope).geofencesDao()
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        fun stored() = io.submit<Int> { dao.getGeofences(email)!!.size }.get()
        StandIns.waitUntil("the fence stored") { stored() == 1 }
        // Android tells the receivers that the manifest names when a provider goes on or off.
        fun providerChanged(on: Boolean) {
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)
                .putExtra(LocationManager.EXTRA_PROVIDER_NAME, LocationManager.GPS_PROVIDER)
                .putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, on))
        }
        providerChanged(true)
        StandIns.waitUntil("the broadcast handled") { true }
        assertEquals(1, StandIns.server.cloud.geofencesOf(home).size)
        providerChanged(false)
        // The stored fences are read without their names (GeofencesDao.getGeofences), so none is
        // known as this phone's and each stays. The receiver ends by showing a dialog from its own
        // context, the application's, which has no window for it (F18 in the notes): that throws.
        val e = runCatching { StandIns.waitUntil("the receiver's dialog", 15_000) { false } }.exceptionOrNull()
        assertTrue(e.toString(), e is IllegalStateException && e.stackTrace.any { it.methodName == "showDialog" })
        assertEquals(1, StandIns.server.cloud.geofencesOf(home).size)
        assertEquals(1, stored())
        assertTrue(Domain.config.getHome(home).hasGeofence)
    }
}
