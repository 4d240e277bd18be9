/*
 * Builds each network client once on the shared cloud root and hands them out. Most are public
 * vals, while the account, geofencing and login clients are reached only through getters. Three
 * mocked controllers are created alongside the clients. setRepository passes a LocationRepository
 * on to the geofencing client.
 */
package com.lorravan.daikinonehome.domain.network

import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.network.clients.AccountClient
import com.lorravan.daikinonehome.domain.network.clients.GeofencingClient
import com.lorravan.daikinonehome.domain.network.clients.HomeClient
import com.lorravan.daikinonehome.domain.network.clients.LoginClient
import com.lorravan.daikinonehome.domain.network.clients.ThermostatClient
import com.lorravan.daikinonehome.domain.network.clients.ThermostatUIClient
import com.lorravan.daikinonehome.domain.network.clients.openapi.OpenApiClient
import com.lorravan.daikinonehome.domain.network.controllers.MockedHomesController
import com.lorravan.daikinonehome.domain.network.controllers.MockedMessagesController
import com.lorravan.daikinonehome.domain.network.controllers.MockedThermostatController

/**
 * One instance of each client, all on the cloud API's root. Built while Domain itself is built,
 * so nothing here may read Domain.config.
 */
object ApiClient {
    /**
     * Config.root receives the fixed URL. Its result, not the literal, is what every client below
     * uses, and what OpenApiServer uses as its Retrofit base after adding a slash.
     */
    val root = Config.root("https://api.thermostat-cloud.example")

    private val accountClient = AccountClient(root)
    private val geofencingClient = GeofencingClient(root)
    private val loginClient = LoginClient(root)
    val homeClient = HomeClient(root)
    val thermostatClient = ThermostatClient(root)
    val thermostatUIClient = ThermostatUIClient(root)
    val openApiClient = OpenApiClient(root)

    /**
     * Unlike the clients, the controllers take no root.
     */
    val homesController = MockedHomesController()
    val messagesController = MockedMessagesController()
    val thermostatController = MockedThermostatController()

    fun getAccountClient() = accountClient

    fun getGeofencingClient() = geofencingClient

    fun getLoginClient() = loginClient

    /**
     * This is the only route to the private geofencing client's repository, and it simply forwards
     * the argument.
     */
    fun setRepository(repository: LocationRepository) {
        geofencingClient.setRepository(repository)
    }
}
