/*
 * Serves two fixed homes and their thermostats as Singles, each delayed by 300 ms. getThermostats
 * chooses its list by comparing the home id with 1, which matches the first home that getHomes
 * returns. Every thermostat carries the homeId that was passed in.
 */
package com.lorravan.daikinonehome.domain.network.controllers

import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.Thermostat

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class MockedHomesController {
    /**
     * A per-instance delay of 300 ms, shorter than the 500 ms used by the account and login mocks.
     */
    private val DELAY: Long = 300

    fun getHomes(): Single<List<Home>> {
        return Single.just(listOf(Home("1", "West Park Home", 43.6661263, -79.6066819, 804.672),
                Home("2", "Lake Cabin", 43.3671526, -80.0429277, 804.672))).delay(DELAY, TimeUnit.MILLISECONDS)
    }

    fun getThermostats(homeId: String): Single<List<Thermostat>> {
        // Any id other than 1, unknown ones included, gets the two-thermostat list; thermostat ids
        // 1-4 and 5-6 do not overlap.
        return if (homeId == "1") {
            Single.just(listOf(Thermostat(homeId, "1", "upstairs"),
                    Thermostat(homeId, "2", "downstairs"), Thermostat(homeId, "3", "office"),
                    Thermostat(homeId, "4", "garage"))).delay(DELAY, TimeUnit.MILLISECONDS)
        } else {
            Single.just(listOf(Thermostat(homeId, "5", "bedroom"),
                    Thermostat(homeId, "6", "main room"))).delay(DELAY, TimeUnit.MILLISECONDS)
        }
    }
}
