/*
 * Gson-mapped entry that carries name, id and apiKey strings, with no constructor defaults for any
 * of them.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

import com.google.gson.annotations.SerializedName

class Skyport(@SerializedName("name") val name: String,
              @SerializedName("id") val id: String,
              @SerializedName("apiKey") val apiKey: String)
