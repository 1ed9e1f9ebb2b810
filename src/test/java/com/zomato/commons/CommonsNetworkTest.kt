/*
 * Starts a JDK HttpServer on a free local port, points the app.baseUrl system property at it, and
 * checks that CommonsKitHelper builds its base URL and its Retrofit services from that property.
 * The echo handler returns the name query and its length as JSON. Every other path answers 404
 * with no body, so one test covers both a parsed success and a failed call. The property is
 * cleared and the server stopped after each test.
 */
package com.zomato.commons

import com.library.zomato.commonskit.CommonsKitHelper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.net.InetSocketAddress

/** The app's services reach the server named by the app.baseUrl setting and parse its JSON. */
class CommonsNetworkTest {

    data class Echo(val name: String?, val count: Int)

    interface EchoApi {
        @GET("echo.json")
        fun echo(@Query("name") name: String): Call<Echo>

        @GET("missing.json")
        fun missing(): Call<Echo>
    }

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo.json") { exchange ->
            val name = exchange.requestURI.query.removePrefix("name=")
            val body = """{"name":"$name","count":${name.length}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("app.baseUrl", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty("app.baseUrl")
        server.stop(0)
    }

    @Test
    fun serviceCallsTheConfiguredServer() {
        // The configured URL has no trailing slash, and getBaseUrl returns it with one added.
        assertEquals("http://127.0.0.1:${server.address.port}/", CommonsKitHelper.getBaseUrl())
        val api = CommonsKitHelper.createService(EchoApi::class.java)

        val ok = api.echo("pasta").execute()
        assertEquals(Echo("pasta", 5), ok.body())

        val notFound = api.missing().execute()
        assertFalse(notFound.isSuccessful)
        assertEquals(404, notFound.code())
    }
}
