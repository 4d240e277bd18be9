package com.lorravan.daikinonehome

import android.content.Intent
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.models.room.Geofences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
