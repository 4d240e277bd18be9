/*
 * Stand-in host for the services the app talks to (not the real ones): one small HTTP server on this
 * machine's loopback address. Each stand-in (CloudApiStandIn, TimeZoneStandIn, AccessPointStandIn,
 * GraphQlStandIn) mounts its paths here; the app's one setting points every root at `root`.
 */
package com.lorravan.daikinonehome.standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.Executors

/**
 * Routes each request to the handler with the longest mounted prefix of its path, trying shorter
 * ones while a handler returns null and replying 404 if none answers. A blank or non-JSON body
 * reaches handlers as null, any exception becomes a 500, and every reply is sent as
 * application/json.
 */
class StandInServer(port: Int = 0) {
    class Reply(val status: Int, val body: JsonElement?)

    class Call(val method: String, val path: List<String>, val query: Map<String, String>,
               val headers: Map<String, String>, val body: JsonElement?)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = mutableListOf<Pair<String, (Call) -> Reply?>>()

    /** Every request seen, as "METHOD /path", oldest first. */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val cloud = CloudApiStandIn(this)
    val timeZone = TimeZoneStandIn(this)
    val accessPoint = AccessPointStandIn(this)
    val graphQl = GraphQlStandIn(this)

    val root: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun mount(prefix: String, handler: (Call) -> Reply?) {
        routes += prefix to handler
    }

    fun start(): StandInServer = apply { server.start() }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri: URI = exchange.requestURI
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else try {
                JsonParser.parseString(text)
            } catch (e: Exception) {
                null
            }
            val query = (uri.rawQuery ?: "").split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val path = uri.path.split("/").filter { it.isNotEmpty() }
            log += "${exchange.requestMethod} ${uri.path}"
            val call = Call(exchange.requestMethod, path, query, headers, body)
            routes.filter { uri.path.startsWith(it.first) }.sortedByDescending { it.first.length }
                .firstNotNullOfOrNull { it.second(call) } ?: message(404, "not found")
        } catch (e: Exception) {
            message(500, "InternalErrorException")
        }
        val bytes = (reply.body?.toString() ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        fun message(status: Int, message: String, vararg more: Pair<String, Any?>): Reply {
            val obj = JsonObject()
            obj.addProperty("message", message)
            more.forEach { (k, v) -> put(obj, k, v) }
            return Reply(status, obj)
        }

        fun put(obj: JsonObject, key: String, value: Any?) = when (value) {
            null -> obj.add(key, com.google.gson.JsonNull.INSTANCE)
            is JsonElement -> obj.add(key, value)
            is Number -> obj.addProperty(key, value)
            is Boolean -> obj.addProperty(key, value)
            else -> obj.addProperty(key, value.toString())
        }
    }
}
