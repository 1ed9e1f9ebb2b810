/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on loopback that the
 * app's Retrofit services reach through the base-URL setting (system property "app.baseUrl").
 * Each endpoint answers from the request and the server's own in-memory state; parts register
 * their endpoints with [AppServer.route]. Its port is the setting "app.server.port" (0: any free port).
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Request(val method: String, val path: String, val query: Map<String, String>,
              val headers: Map<String, String>, val body: String) {
    /** Form fields of an url-encoded body, or the query when there is no body. */
    val form: Map<String, String> by lazy { if (body.contains('=') && !body.trimStart().startsWith("{")) parse(body) else query }
    val json: JsonObject by lazy {
        if (body.isBlank()) JsonObject() else runCatching { JsonParser.parseString(body).asJsonObject }.getOrDefault(JsonObject())
    }

    companion object {
        fun parse(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else
                URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}

class Reply(val status: Int, val body: String, val contentType: String = "application/json",
            val headers: Map<String, String> = emptyMap(), val bytes: ByteArray = body.toByteArray())

object AppServer {
    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private var server: HttpServer? = null

    /** Every request the server took, oldest first (analytics events land here too). */
    val received = CopyOnWriteArrayList<Request>()

    /** State that endpoints keep between requests, by name. */
    val state = ConcurrentHashMap<String, Any>()

    fun route(method: String, path: String, handler: (Request) -> Reply) {
        routes["$method ${path.trimEnd('/')}"] = handler
    }

    private val patternRoutes = CopyOnWriteArrayList<Triple<String, Regex, (Request) -> Reply>>()

    /** A route whose path varies (ids in it): tried, in order, when no exact route matches. */
    fun routePattern(method: String, path: Regex, handler: (Request) -> Reply) {
        patternRoutes += Triple(method, path, handler)
    }

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** The port of the first start; a restart takes it again, so base URLs read once stay right. */
    private var lastPort = 0

    /** Starts the server once and points the app's base-URL setting at it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            Endpoints.register()
            val port = System.getProperty("app.server.port")?.toInt() ?: lastPort
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            lastPort = server!!.address.port
        }
        System.setProperty("app.baseUrl", baseUrl)
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        received.clear()
        state.clear()
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        // A path starting with "//" parses as an authority; keep it as the path it was sent as.
        val path = if (uri.scheme == null && uri.rawAuthority != null) "//${uri.rawAuthority}${uri.path}" else uri.path
        val request = Request(exchange.requestMethod, path,
                uri.rawQuery?.let { Request.parse(it) } ?: emptyMap(),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        received += request
        val handler = routes["${request.method} ${request.path.trimEnd('/')}"]
                ?: patternRoutes.firstOrNull { it.first == request.method && it.second.matches(request.path) }?.third
        val reply = try {
            handler?.invoke(request) ?: Reply(404, """{"status":"failed","message":"no such endpoint"}""")
        } catch (e: Exception) {
            Reply(500, JsonObject().apply { addProperty("status", "failed"); addProperty("message", e.toString()) }.toString())
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
