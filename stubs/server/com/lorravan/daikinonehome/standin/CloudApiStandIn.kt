/*
 * Stand-in for the thermostat cloud's REST API (accounts and sign-in, locations, devices, device data,
 * geofencing, open API keys). It keeps what it is sent in memory and answers from it; e-mailed codes
 * are printed and readable through `lastCode`. Thermostats "in the field" that a user can claim by
 * their 6-digit code are put there with `installThermostat`.
 */
package com.lorravan.daikinonehome.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorravan.daikinonehome.standin.StandInServer.Call
import com.lorravan.daikinonehome.standin.StandInServer.Companion.message
import com.lorravan.daikinonehome.standin.StandInServer.Reply
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicInteger

class CloudApiStandIn(server: StandInServer) {
    class User(var name: String, var email: String, var password: String) {
        var confirmed = false
        var resetRequired = false
        var confirmCode: String? = null
        var resetCode: String? = null
        var failedResets = 0
    }

    class Thermostat(val id: String, val code: String, val model: String, var name: String, val firmware: String) {
        var online = true
        var locationId: String? = null
        var owner: String? = null
        val data = JsonObject()
    }

    private val random = SecureRandom()
    private val ids = AtomicInteger(1)
    private val users = LinkedHashMap<String, User>()
    private val accessTokens = HashMap<String, Pair<String, Long>>()
    private val refreshTokens = HashMap<String, String>()
    private val codes = HashMap<String, String>()
    private val locations = LinkedHashMap<String, JsonObject>()
    private val locationOwner = HashMap<String, String>()
    val thermostats = LinkedHashMap<String, Thermostat>()
    private val geofences = LinkedHashMap<String, MutableList<JsonObject>>()
    private val apiKeys = HashMap<String, MutableList<JsonObject>>()
    private val integratorTokens = HashMap<String, Int>()

    /** Seconds an access token lives. */
    @Volatile var tokenLifetimeSeconds = 3600

    init {
        server.mount("/users") { synchronized(this) { users(it) } }
        server.mount("/locations") { synchronized(this) { authorized(it) { e -> locations(it, e) } } }
        server.mount("/devices") { synchronized(this) { authorized(it) { e -> devices(it, e) } } }
        server.mount("/deviceData") { synchronized(this) { authorized(it) { e -> deviceData(it, e) } } }
        server.mount("/geofencing") { synchronized(this) { authorized(it) { e -> geofencing(it, e) } } }
    }

    /** The last code "e-mailed" to this address (confirmation or password reset). */
    @Synchronized fun lastCode(email: String): String? = codes[email.lowercase()]

    @Synchronized fun user(email: String): User? = users[email.lowercase()]

    /** An account as if created and confirmed earlier. */
    @Synchronized fun addUser(name: String, email: String, password: String, confirmed: Boolean = true): User =
        User(name, email, password).also { it.confirmed = confirmed; users[email.lowercase()] = it }

    /** A thermostat in the field, waiting to be claimed by its code. */
    @Synchronized fun installThermostat(code: String, name: String = "Thermostat", model: String = "ONEPLUS",
                                        firmware: String = "3.0.0"): Thermostat {
        val t = Thermostat("D" + ids.getAndIncrement(), code, model, name, firmware)
        listOf("tempDeltaMin" to 1.5, "tempSPMin" to 10.0, "tempSPMax" to 32.0, "units" to 1,
            "equipmentCommunication" to 1, "schedEnabled" to false, "geofencingAway" to false,
            "schedOverride" to 0, "mode" to 1, "modeLimit" to 1, "modeEmHeatAvailable" to false,
            "P1P2EquipmentModeMasterFollowerClass" to 0, "equipmentStatus" to 5, "statModel" to model,
            "dealerAccess" to 0, "tempIndoor" to 21.5, "hspHome" to 20.0, "cspHome" to 24.0,
            "hspAway" to 16.0, "cspAway" to 28.0, "hspSched" to 20.0, "cspSched" to 24.0,
            "hspActive" to 20.0, "cspActive" to 24.0, "statFirmware" to firmware, "fanCirculate" to 0,
            "fanCirculateSpeed" to 0, "humIndoor" to 45).forEach { (k, v) -> StandInServer.put(t.data, k, v) }
        thermostats[t.id] = t
        return t
    }

    @Synchronized fun locationsOf(email: String): List<JsonObject> =
        locations.filterKeys { locationOwner[it] == email.lowercase() }.values.toList()

    @Synchronized fun geofencesOf(locationId: String): List<JsonObject> = geofences[locationId].orEmpty().toList()

    /** Whose live access token this is (the GraphQL stand-in takes the same tokens). */
    @Synchronized fun emailForToken(token: String): String? =
        accessTokens[token]?.takeIf { it.second >= System.currentTimeMillis() }?.first

    @Synchronized fun apiKeysOf(email: String): List<JsonObject> = apiKeys[email.lowercase()].orEmpty().toList()

    private fun newCode(email: String): String =
        String.format("%06d", random.nextInt(1_000_000)).also {
            codes[email.lowercase()] = it
            println("[cloud stand-in] code for $email: $it")
        }

    private fun token(): String = java.lang.Long.toHexString(random.nextLong()) + java.lang.Long.toHexString(random.nextLong())

    private fun tokens(user: User): Reply {
        val access = token()
        val refresh = token()
        accessTokens[access] = user.email.lowercase() to System.currentTimeMillis() + tokenLifetimeSeconds * 1000L
        refreshTokens[refresh] = user.email.lowercase()
        return message(200, "Login successful", "accessToken" to access, "accessTokenExpiresIn" to tokenLifetimeSeconds,
            "tokenType" to "Bearer", "refreshToken" to refresh)
    }

    private fun authorized(call: Call, block: (String) -> Reply?): Reply? {
        val token = call.headers["authorization"]?.removePrefix("Bearer ")?.trim()
        val entry = accessTokens[token ?: ""]
        if (entry == null || entry.second < System.currentTimeMillis() || users[entry.first] == null) {
            return message(401, "Unauthorized")
        }
        return block(entry.first)
    }

    private fun JsonElement?.str(key: String): String? =
        (this as? JsonObject)?.get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun validPassword(p: String) = p.length >= 8 && p.any { it.isDigit() } && p.any { it.isUpperCase() } &&
        p.any { it.isLowerCase() }

    private fun users(call: Call): Reply? {
        val p = call.path
        val b = call.body
        val email = b.str("email")?.lowercase()
        return when {
            call.method == "POST" && p == listOf("users") -> {
                val e = email ?: return message(400, "InvalidParameterException")
                val password = b.str("password") ?: ""
                when {
                    users.containsKey(e) -> message(400, "UserNameExistsException")
                    !validPassword(password) -> message(400, "InvalidPasswordException")
                    else -> {
                        val u = User(b.str("name") ?: "", b.str("email")!!, password)
                        users[e] = u
                        u.confirmCode = newCode(e)
                        message(200, "User created")
                    }
                }
            }
            call.method == "POST" && p == listOf("users", "auth", "login") -> {
                val u = users[email ?: ""]
                when {
                    u == null || u.password != b.str("password") -> message(400, "NotAuthorizedException")
                    !u.confirmed -> message(400, "UserNotConfirmedException")
                    u.resetRequired -> message(400, "PasswordResetRequiredException")
                    else -> tokens(u)
                }
            }
            call.method == "POST" && p == listOf("users", "auth", "token") -> {
                val owner = refreshTokens[b.str("refreshToken") ?: ""]
                val u = users[owner ?: ""]
                if (u == null || owner != email) message(401, "NotAuthorizedException") else tokens(u)
            }
            call.method == "POST" && p == listOf("users", "actions", "confirmUser") -> {
                val u = users[email ?: ""] ?: return message(400, "UserNotFoundException")
                val code = b.str("code") ?: b.str("confirmationCode")
                when {
                    u.confirmed -> message(200, "E-mail confirmed")
                    code == u.confirmCode -> { u.confirmed = true; u.confirmCode = null; message(200, "E-mail confirmed") }
                    code == codes[email] -> message(400, "ExpiredCodeException")
                    else -> message(400, "CodeMismatchException")
                }
            }
            call.method == "POST" && p == listOf("users", "actions", "confirmUserResend") -> {
                val u = users[email ?: ""] ?: return message(400, "UserNotFoundException")
                u.confirmCode = newCode(email!!)
                message(200, "Code resent")
            }
            call.method == "POST" && p == listOf("users", "actions", "passwordReset") -> {
                val u = users[email ?: ""] ?: return message(400, "UserNotFoundException")
                u.resetCode = newCode(email!!)
                u.failedResets = 0
                message(200, "Password reset code sent")
            }
            call.method == "POST" && p == listOf("users", "actions", "confirmPasswordReset") -> {
                val u = users[email ?: ""] ?: return message(400, "UserNotFoundException")
                val code = b.str("code")
                val password = b.str("password") ?: ""
                when {
                    u.resetCode == null -> message(400, "ExpiredCodeException")
                    u.failedResets >= 5 -> message(400, "TooManyFailedAttemptsException")
                    code != u.resetCode -> { u.failedResets++; message(400, "CodeMismatchException") }
                    !validPassword(password) -> message(400, "InvalidPasswordException")
                    else -> {
                        u.password = password
                        u.resetCode = null
                        u.resetRequired = false
                        message(200, "Password reset")
                    }
                }
            }
            else -> authorized(call) { owner -> me(call, owner) }
        }
    }

    private fun me(call: Call, owner: String): Reply? {
        val u = users[owner]!!
        val b = call.body
        return when (call.method to call.path.drop(1)) {
            "GET" to listOf("me") -> message(200, "User found", "email" to u.email, "name" to u.name)
            "PUT" to listOf("me") -> { u.name = b.str("name") ?: u.name; message(200, "User updated") }
            "POST" to listOf("me", "email") -> {
                val e = b.str("email")?.lowercase() ?: return message(400, "InvalidParameterException")
                when {
                    users.containsKey(e) && e != owner -> message(400, "AliasExistsException")
                    else -> {
                        users.remove(owner)
                        u.email = b.str("email")!!
                        users[e] = u
                        accessTokens.replaceAll { _, v -> if (v.first == owner) e to v.second else v }
                        refreshTokens.replaceAll { _, v -> if (v == owner) e else v }
                        locationOwner.replaceAll { _, v -> if (v == owner) e else v }
                        apiKeys.remove(owner)?.let { apiKeys[e] = it }
                        integratorTokens.remove(owner)?.let { integratorTokens[e] = it }
                        message(200, "Email updated")
                    }
                }
            }
            "POST" to listOf("me", "password") -> when {
                b.str("currentPassword") != u.password -> message(400, "NotAuthorizedException")
                !validPassword(b.str("newPassword") ?: "") -> message(400, "InvalidPasswordException")
                else -> { u.password = b.str("newPassword")!!; message(200, "Password updated") }
            }
            "DELETE" to listOf("me") -> {
                users.remove(owner)
                signOut(owner)
                message(200, "Account deletion successful")
            }
            "GET" to listOf("auth", "forceLogout") -> {
                signOut(owner)
                integratorTokens.remove(owner)
                apiKeys.remove(owner)
                message(200, "All sessions and integrations were reset")
            }
            else -> openApi(call, owner)
        }
    }

    private fun signOut(owner: String) {
        accessTokens.values.removeIf { it.first == owner }
        refreshTokens.values.removeIf { it == owner }
    }

    private val locationKeys = listOf("name", "address", "city", "province", "postalCode", "country", "timeZone",
        "latitude", "longitude")

    private fun locations(call: Call, owner: String): Reply? {
        val id = call.path.getOrNull(1)
        if (id != null && locationOwner[id] != owner) return message(404, "LocationNotFoundException")
        return when {
            call.method == "GET" && id == null -> Reply(200, JsonArray().apply { locationsOf(owner).forEach { add(it) } })
            call.method == "GET" -> Reply(200, locations[id]!!.deepCopy().apply { addProperty("message", "Location found") })
            call.method == "POST" && id == null -> {
                val loc = location(call.body as? JsonObject ?: return message(400, "InvalidParameterException"))
                val newId = "L" + ids.getAndIncrement()
                loc.addProperty("id", newId)
                locations[newId] = loc
                locationOwner[newId] = owner
                message(200, "Location created", "id" to newId)
            }
            call.method == "PUT" && id != null -> {
                val loc = location(call.body as? JsonObject ?: return message(400, "InvalidParameterException"))
                loc.addProperty("id", id)
                locations[id] = loc
                message(200, "Location updated")
            }
            call.method == "DELETE" && id != null -> {
                if (thermostats.values.any { it.locationId == id }) return message(409, "LocationHasDevicesException")
                locations.remove(id)
                locationOwner.remove(id)
                geofences.remove(id)
                message(200, "Location deleted")
            }
            else -> null
        }
    }

    private fun location(body: JsonObject): JsonObject {
        val loc = JsonObject()
        locationKeys.forEach { k -> body.get(k)?.let { loc.add(k, it) } ?: loc.addProperty(k, "") }
        if (loc.get("latitude").asString.isEmpty()) loc.addProperty("latitude", 0.0)
        if (loc.get("longitude").asString.isEmpty()) loc.addProperty("longitude", 0.0)
        loc.addProperty("hasOwner", true)
        return loc
    }

    private fun devices(call: Call, owner: String): Reply? {
        val id = call.path.getOrNull(1)
        return when {
            call.method == "GET" && id == null -> Reply(200, JsonArray().apply {
                thermostats.values.filter { it.owner == owner }.forEach { t ->
                    add(JsonObject().apply {
                        addProperty("id", t.id); addProperty("locationId", t.locationId); addProperty("model", t.model)
                        addProperty("name", t.name); addProperty("firmwareVersion", t.firmware)
                        addProperty("createdDate", System.currentTimeMillis()); addProperty("hasOwner", true)
                        addProperty("hasWrite", true)
                    })
                }
            })
            call.method == "POST" && id == null -> {
                val b = call.body
                val code = (b as? JsonObject)?.get("code")?.asString?.padStart(6, '0')
                val locationId = b.str("locationId")
                val t = thermostats.values.firstOrNull { it.code == code }
                when {
                    locationId == null || locationOwner[locationId] != owner -> message(400, "LocationNotFoundException")
                    t == null -> message(400, "NotAuthorizedException")
                    t.owner != null -> message(400, "DeviceExistsException")
                    !t.online -> message(400, "DeviceOfflineException")
                    else -> { t.owner = owner; t.locationId = locationId; message(200, "Device created", "id" to t.id) }
                }
            }
            call.method == "DELETE" && id != null -> {
                val t = thermostats[id]
                if (t == null || t.owner != owner) return message(404, "DeviceNotFoundException")
                t.owner = null
                t.locationId = null
                message(200, "Device deleted")
            }
            else -> null
        }
    }

    private fun deviceData(call: Call, owner: String): Reply? {
        val t = thermostats[call.path.getOrNull(1) ?: ""]
        if (t == null || t.owner != owner) return message(404, "DeviceNotFoundException")
        if (!t.online) return message(400, "DeviceOfflineException")
        return when (call.method) {
            "GET" -> Reply(200, t.data.deepCopy().apply {
                val control = control(t.data)
                addProperty("control", control)
                // The set points in force follow the control: the home ones, the away ones or the schedule's.
                val source = listOf("Home", "Away", "Sched")[control]
                add("hspActive", t.data.get("hsp$source"))
                add("cspActive", t.data.get("csp$source"))
            })
            "PUT" -> {
                val update = call.body as? JsonObject ?: return message(400, "InvalidParameterException")
                update.entrySet().forEach { (k, v) -> t.data.add(k, v) }
                message(200, "Device data updated")
            }
            else -> null
        }
    }

    private fun control(data: JsonObject): Int {
        val sched = data.get("schedEnabled")?.asBoolean ?: false
        val away = data.get("geofencingAway")?.asBoolean ?: false
        return when {
            data.get("schedOverride")?.asInt == 1 || (!sched && !away) -> 0
            !sched && away -> 1
            sched && !away -> 2
            else -> 0
        }
    }

    private fun geofencing(call: Call, owner: String): Reply? {
        val loc = call.path.getOrNull(1) ?: return null
        if (locationOwner[loc] != owner) return message(404, "LocationNotFoundException")
        val fences = geofences.getOrPut(loc) { mutableListOf() }
        val mobileId = call.path.getOrNull(2)
        val fence = fences.firstOrNull { it.get("id").asString == mobileId }
        return when {
            call.method == "GET" && mobileId == null -> Reply(200, JsonArray().apply { fences.forEach { add(it) } })
            call.method == "POST" && mobileId == null -> {
                val id = "M" + ids.getAndIncrement()
                fences += JsonObject().apply {
                    addProperty("id", id)
                    addProperty("name", call.body.str("name") ?: "")
                    addProperty("isHome", (call.body as? JsonObject)?.get("isHome")?.asBoolean ?: false)
                }
                message(200, "Geofence mobile device created", "id" to id)
            }
            fence == null -> message(404, "not found")
            call.method == "PUT" -> {
                (call.body as? JsonObject)?.entrySet()?.forEach { (k, v) -> fence.add(k, v) }
                message(200, "Geofence updated")
            }
            call.method == "DELETE" -> { fences.remove(fence); message(200, "Geofence mobile device deleted") }
            else -> null
        }
    }

    private fun openApi(call: Call, owner: String): Reply? {
        val u = users[owner]!!
        val keys = apiKeys.getOrPut(owner) { mutableListOf() }
        val wrongPassword = call.body.str("password") != u.password
        val denied = Reply(400, JsonObject().apply { addProperty("code", 4011); addProperty("error", "Wrong password") })
        return when (call.method to call.path.drop(1)) {
            "POST" to listOf("auth", "integratorToken") -> if (wrongPassword) denied else {
                integratorTokens[owner] = (integratorTokens[owner] ?: 0) + 1
                println("[cloud stand-in] integration token e-mailed to ${u.email}")
                message(200, "Integration token sent to ${u.email}", "code" to "0")
            }
            "POST" to listOf("me", "openApi") -> if (wrongPassword) message(400, "Wrong password", "code" to "4011") else
                newKey(keys, call.body.str("appName") ?: "")
            "GET" to listOf("me", "apiKeys") -> Reply(200, JsonArray().apply { keys.forEach { add(it) } })
            "POST" to listOf("me", "apiKeys") -> newKey(keys, call.body.str("appName") ?: "")
            else -> if (call.method == "DELETE" && call.path.drop(1).take(2) == listOf("me", "apiKeys")) {
                if (keys.removeIf { it.get("id").asString == call.path.getOrNull(3) }) message(200, "Key deleted", "code" to "0")
                else Reply(404, JsonObject().apply { addProperty("code", 404); addProperty("error", "Key not found") })
            } else null
        }
    }

    /** An account has one key: a second request ("Resend Credentials") sends the same key again. */
    private fun newKey(keys: MutableList<JsonObject>, name: String): Reply {
        if (name.isBlank()) return Reply(400, JsonObject().apply { addProperty("code", 400); addProperty("error", "App name required") })
        val key = keys.firstOrNull() ?: JsonObject().apply {
            addProperty("name", name); addProperty("id", "K" + ids.getAndIncrement()); addProperty("apiKey", token())
        }.also { keys += it }
        return message(200, "API key created", "code" to "0", "api_key_id" to key.get("id").asString)
    }
}
