/*
 * Simulates an indoor temperature read as a Single delayed by 300 ms. It returns an error reading
 * for id -1 and a random reading for any other id.
 */
package com.lorravan.daikinonehome.domain.network.controllers

import com.lorravan.daikinonehome.domain.models.Temperature

import io.reactivex.Single

import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

class MockedThermostatController {
    private val random: ThreadLocalRandom = ThreadLocalRandom.current()

    fun getIndoorTemperature(thermostatId: Long): Single<Temperature> {
        val temperature =
                if (thermostatId == -1L) {
                    Temperature(0, "error occurred")
                } else {
                    // nextInt(40, 90) excludes its upper bound, so values range from 40 to 89.
                    Temperature(random.nextInt(40, 90), "using adjust settings")
                }

        return Single.just(temperature).delay(300, TimeUnit.MILLISECONDS)
    }
}
