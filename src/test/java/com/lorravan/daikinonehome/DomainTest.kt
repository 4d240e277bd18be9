/*
 * Drives the domain services directly, as view models do, and checks the requests recorded in
 * StandIns.server.log and the callbacks they raise. newRequests slices the log from a remembered
 * size, so each assertion sees only the calls made by the step under test, filtered by path. The
 * token tests shorten the token lifetime or zero Domain.config.expiration to force a refresh
 * before a call, or end all sessions to force a refusal. The later tests cover device data writes
 * and reads, a time zone alias lookup and Thermostat's handling of partial payloads.
 */
package com.lorravan.daikinonehome

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The domain layer's services, called as the view models call them, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DomainTest {
    private val cloud get() = StandIns.server.cloud
    /**
     * Needs a session, which exists only after StandIns.signIn; the !! throws otherwise.
     */
    private val accounts get() = Domain.session!!.accountService

    /**
     * Entries at or after index from that contain prefix. For example, with from = 10, only
     * entries 10 onward count.
     */
    private fun newRequests(from: Int, prefix: String) = StandIns.server.log.drop(from).filter { it.contains(prefix) }

    @Test
    fun callsAfterTheTokenExpiredRefreshFirstThenRun() {
        cloud.addUser("Gus#Hale", "gus@example.com", "Secret12345")
        cloud.tokenLifetimeSeconds = 1
        // The one-second lifetime applies only to this sign-in. finally restores 3600 even if
        // signIn throws.
        try { StandIns.signIn("gus@example.com", "Secret12345") } finally { cloud.tokenLifetimeSeconds = 3600 }
        // Sleeping 1.2 seconds outlasts the one-second lifetime, so the stored token has expired.
        Thread.sleep(1200)

        // Registers the view model's callback, so its unauthorized flag shows whether a call was
        // refused.
        val vm = CreateAccountViewModel(RuntimeEnvironment.getApplication()).apply { initAccountCreationCallback() }
        var before = StandIns.server.log.size
        accounts.fetchOwnerDetails()
        StandIns.waitUntil("the owner details") { newRequests(before, "/users/me").isNotEmpty() }
        // The refresh must come before the call, and no other /users/ request may appear.
        assertEquals(listOf("POST /users/auth/token", "GET /users/me"), newRequests(before, "/users/"))

        // An expiration of 0 makes the stored token count as expired without waiting.
        Domain.config.expiration = 0
        before = StandIns.server.log.size
        var reset: Boolean? = null
        accounts.forceLogout { done, _ -> reset = done }
        StandIns.waitUntil("the reset") { reset != null }
        assertEquals(true, reset)
        assertEquals(listOf("POST /users/auth/token", "GET /users/auth/forceLogout"), newRequests(before, "/users/"))
        // Both refreshes succeeded, so the unauthorized flag was never raised.
        assertEquals(false, vm.unauthorized.get())
    }

    @Test
    fun aRefusedTokenReachesTheUnauthorizedCallback() {
        cloud.addUser("Hal#Ives", "hal@example.com", "Secret12345")
        StandIns.signIn("hal@example.com", "Secret12345")
        val vm = CreateAccountViewModel(RuntimeEnvironment.getApplication()).apply { initAccountCreationCallback() }
        var reset: Boolean? = null
        // Ends every session, so the token held afterwards is refused.
        accounts.forceLogout { done, _ -> reset = done }
        StandIns.waitUntil("every session reset") { reset == true }

        accounts.fetchOwnerDetails()
        // The refused fetch must reach the registered view model as unauthorized.
        StandIns.waitUntil("the unauthorized callback") { vm.unauthorized.get() }
    }

    @Test
    fun aLocationLookUpThatFailsOrCannotRefreshItsTokenReportsATimeout() {
        cloud.addUser("Kim#Lo", "kim@example.com", "Secret12345")
        StandIns.signIn("kim@example.com", "Secret12345")
        val home = StandIns.call("POST", "/locations", Domain.config.userToken, """{"name":"Den"}""").get("id").asString
        val vm = LocationSettingsViewModel(RuntimeEnvironment.getApplication())
        // For this home's path, where segment 1 is the id, the handler answers 503. For any other
        // path it returns null.
        StandIns.server.mount("/locations/") { if (it.path.getOrNull(1) == home) StandInServer.message(503, "ServiceUnavailable") else null }
        Domain.session!!.homeService.fetchLocation(home)
        StandIns.waitUntil("the timeout callback") { vm.locationDetailsRetrieveTimeout.get() }

        // Cleared, so the second wait sees only the timeout from the second lookup.
        vm.locationDetailsRetrieveTimeout.set(false)
        StandIns.server.mount("/users/auth/token") {
            // Refresh requests for this account's email get 500.
            if ((it.body as? JsonObject)?.get("email")?.asString == "kim@example.com") StandInServer.message(500, "InternalErrorException") else null
        }
        // Forces a refresh before the lookup, which the handler above refuses.
        Domain.config.expiration = 0
        Domain.session!!.homeService.fetchLocation(home)
        StandIns.waitUntil("the timeout callback after the refused refresh") { vm.locationDetailsRetrieveTimeout.get() }
    }

    @Test
    fun deviceDataReadAndWrite() {
        cloud.addUser("Ivy#Jo", "ivy@example.com", "Secret12345")
        // Ownership is set on the cloud side directly, with no claim call.
        val t = cloud.installThermostat("481516").apply { owner = "ivy@example.com" }
        StandIns.signIn("ivy@example.com", "Secret12345")
        var written: Boolean? = null
        // Writes only hspHome; the callback gets whether the write succeeded.
        Domain.session!!.thermostatUIService.putDeviceData(t.id, """{"data":{"hspHome":18.5}}""") { written = it }
        StandIns.waitUntil("the write") { written != null }
        assertEquals(true, written)
        assertEquals(18.5, t.data.get("hspHome").asDouble, 0.0)
        // The write leaves cspHome at 24.0, the value it held before.
        assertEquals(24.0, t.data.get("cspHome").asDouble, 0.0)

        var read: String? = null
        val reader = object : ThermostatUICallback {
            override fun onDeviceDataLoaded(data: String, id: String) { read = data }
            override fun failedToPost(data: String) {}
            override fun failedToLoadData(data: String, id: String) {}
            override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {}
        }
        // Registered for t.id before the read so the result has a receiver. finally removes it
        // even if the wait fails.
        DaikinApp.thermostatManager.addThermostatUICallback(reader, t.id)
        try {
            Domain.session!!.thermostatUIService.getDeviceData(t.id)
            StandIns.waitUntil("the read") { read != null }
        } finally { DaikinApp.thermostatManager.removeThermostatUICallback(reader) }
        // The read returns the value written above.
        assertEquals(18.5, JsonParser.parseString(read).asJsonObject.get("hspHome").asDouble, 0.0)
    }

    @Test
    fun theAleutianAliasesGiveAdak() {
        // Both alias names must map to America/Adak.
        assertEquals(listOf("America/Adak", "America/Adak"), listOf("America/Atka", "US/Aleutian").map { TimeZoneData.fixTimeZone(it) })
    }

    @Test
    fun aPayloadMissingTheLimitsKeepsTheLastData() {
        val t = Thermostat(id = "t1")
        // The first payload carries the full set of limits, units and communication fields.
        t.setJsonObj("""{"tempDeltaMin":2,"tempSPMin":10,"tempSPMax":32,"units":1,"equipmentCommunication":0}""")
        // The second lacks most fields, so it must not replace the data held from the first.
        t.setJsonObj("""{"tempSPMax":30}""")
        assertEquals(1, t.requireData().getInt("units"))
    }
}
