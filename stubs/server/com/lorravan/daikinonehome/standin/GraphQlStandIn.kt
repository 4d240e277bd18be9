/*
 * Stand-in for the dealer service's GraphQL API (AWS AppSync): POST /graphql with {"query","variables"}.
 * It answers the app's operations from the invitations it holds (a test or the start makes one with
 * `invite`), and keeps the permissions a customer grants and the devices registered for push.
 * Customers are known by e-mail or by their cloud access token (checked with the cloud stand-in).
 */
package com.lorravan.daikinonehome.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.SecureRandom

/**
 * Answers POST /graphql from the invitations, granted permissions and push registrations held
 * here, choosing the operation by the first word after the query's first brace; unlike a GraphQL
 * server, it resolves only that one top-level field, ignores aliases and the selection set, and
 * returns every property it builds whatever the query asked for.
 */
class GraphQlStandIn(private val server: StandInServer) {
    class Invitation(val email: String, val code: String, val dealerName: String, val dealerEmail: String,
                     val dealerPhone: String?) {
        var declined = false
        /** Location id → the access granted (1 monitor, 2 control). */
        val granted = LinkedHashMap<String, Int>()
    }

    val invitations = mutableListOf<Invitation>()
    /** Push registrations: e-mail → (device id, device token, device type). */
    val devices = HashMap<String, Triple<String, String, String>>()
    private val random = SecureRandom()

    /** A dealer's invitation to this customer; its code is printed too. */
    @Synchronized fun invite(email: String, dealerName: String, dealerEmail: String, dealerPhone: String? = null): Invitation =
        Invitation(email.lowercase(), String.format("%08d", random.nextInt(100_000_000)), dealerName, dealerEmail, dealerPhone)
            .also { invitations += it; println("[graphql stand-in] invitation for $email: ${it.code}") }

    private fun pending(email: String?) = invitations.lastOrNull { it.email == email?.lowercase() && !it.declined }

    init {
        server.mount("/graphql") { call ->
            synchronized(this) {
                val body = call.body as? JsonObject
                val query = body?.get("query")?.asString ?: ""
                val vars = body?.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val field = Regex("""\{\s*(\w+)""").find(query)?.groupValues?.get(1)
                // Only IllegalStateException becomes an entry in errors; any other exception
                // escapes to StandInServer, which replies 500 with no GraphQL body, where a
                // GraphQL server would report it in errors.
                val result = try {
                    JsonObject().apply { add("data", JsonObject().apply { add(field ?: "", answer(field, vars)) }) }
                } catch (e: IllegalStateException) {
                    JsonObject().apply {
                        add("data", JsonNull.INSTANCE)
                        add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("message", e.message) }) })
                    }
                }
                StandInServer.Reply(200, result)
            }
        }
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun customer(vars: JsonObject): String =
        server.cloud.emailForToken(vars.str("access_token") ?: "") ?: throw IllegalStateException("Unauthorized")

    private fun answer(field: String?, vars: JsonObject): JsonElement = when (field) {
        "getCustomerInvitationCode" -> pending(vars.str("email"))?.let { JsonPrimitive(it.code) } ?: JsonNull.INSTANCE
        "getInvitedCustomerDealerInfo" -> {
            val inv = pending(vars.str("email"))?.takeIf { it.code == vars.str("invitation_code") }
                ?: throw IllegalStateException("Invitation not found")
            dealerInfo(inv)
        }
        "getInvitedCustomerDealerInfoV2" -> pending(customer(vars))?.let { dealerInfo(it) } ?: JsonNull.INSTANCE
        "sendCustomerDeviceInfo" -> {
            devices[vars.str("email")?.lowercase() ?: ""] =
                Triple(vars.str("device_id") ?: "", vars.str("device_token") ?: "", vars.str("device_type") ?: "")
            JsonPrimitive(true)
        }
        "updateCustomerSystemPermissionV2" -> {
            val inv = pending(customer(vars)) ?: throw IllegalStateException("Invitation not found")
            val updated = JsonArray()
            vars.getAsJsonArray("locations")?.forEach { l ->
                val o = l.asJsonObject
                inv.granted[o.str("id") ?: ""] = o.get("dealerAccess")?.asInt ?: 0
                updated.add(o.str("id"))
            }
            JsonObject().apply { addProperty("__typename", "LocationUpdated"); add("location_updated", updated) }
        }
        "declineDealerInvitationV2" -> {
            val inv = pending(customer(vars)) ?: throw IllegalStateException("Invitation not found")
            inv.declined = true
            JsonPrimitive(true)
        }
        else -> throw IllegalStateException("Unknown operation $field")
    }

    private fun dealerInfo(inv: Invitation) = JsonObject().apply {
        addProperty("__typename", "DealerInfo")
        addProperty("dealer_name", inv.dealerName)
        addProperty("dealer_phone", inv.dealerPhone)
        addProperty("dealer_email", inv.dealerEmail)
        add("locations", JsonArray().apply {
            server.cloud.locationsOf(inv.email).forEach { loc ->
                add(JsonObject().apply {
                    addProperty("__typename", "Location")
                    addProperty("id", loc.get("id").asString)
                    addProperty("address", loc.get("address").asString)
                    addProperty("city", loc.get("city").asString)
                    addProperty("state", loc.get("province").asString)
                    addProperty("zip_code", loc.get("postalCode").asString)
                    addProperty("country", loc.get("country").asString)
                    addProperty("alreadyUsed", inv.granted.containsKey(loc.get("id").asString))
                })
            }
        })
    }
}
