// Stands in for ExoPlayer's RTSP message helpers under their shrunk name (l_2) (the RTSP module, exoplayer-rtsp, is
// not served): the request-line (a), status-line (b) and Session header (d) patterns and the line separator (h);
// a and e turn a method's name into its number and back (ANNOUNCE 1 ... TEARDOWN 12, in alphabetical order); b reads
// a uri's user info (null without one) and d takes it off; c reads a WWW-Authenticate header; b_2 is a Session
// header: its id (a) and timeout in ms (b).
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import java.util.regex.Pattern

object l_2 {
    @JvmField val a: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")
    @JvmField val b: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")
    @JvmField val d: Pattern = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?")
    @JvmField val h: String = "\r\n"

    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT",
        "SETUP", "SET_PARAMETER", "TEARDOWN",
    )

    /** A method's number; an unknown name is 0. */
    @JvmStatic
    fun a(method: String): Int = METHODS.indexOf(method.trim()) + 1

    @JvmStatic
    fun e(method: Int): String = METHODS.getOrNull(method - 1) ?: throw IllegalStateException("Unknown RTSP method $method")

    @JvmStatic
    fun b(uri: Uri): UserInfo? {
        val userInfo = uri.userInfo ?: return null
        if (!userInfo.contains(':')) return null
        val parts = userInfo.split(":", limit = 2)
        return UserInfo(parts[0], parts[1])
    }

    @JvmStatic
    fun d(uri: Uri): Uri {
        if (uri.userInfo == null) return uri
        val authority = uri.encodedAuthority!!.substringAfterLast('@')
        return uri.buildUpon().encodedAuthority(authority).build()
    }

    /** Reads a Basic or Digest challenge; any other scheme, or a Digest without realm and nonce, is malformed. */
    @JvmStatic
    fun c(header: String): AuthenticationInfo {
        val scheme = header.substringBefore(' ').trim()
        val parameters = HashMap<String, String>()
        for (match in Regex("(\\w+)=\"([^\"]*)\"").findAll(header)) {
            parameters[match.groupValues[1]] = match.groupValues[2]
        }
        val realm = parameters["realm"]
        return when {
            scheme.equals("Basic", ignoreCase = true) && realm != null -> AuthenticationInfo(scheme, realm, "", "")
            scheme.equals("Digest", ignoreCase = true) && realm != null && parameters["nonce"] != null ->
                AuthenticationInfo(scheme, realm, parameters["nonce"]!!, parameters["opaque"] ?: "")
            else -> throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header $header", null)
        }
    }

    class UserInfo(@JvmField val username: String, @JvmField val password: String)

    class AuthenticationInfo(
        @JvmField val scheme: String,
        @JvmField val realm: String,
        @JvmField val nonce: String,
        @JvmField val opaque: String,
    )

    class b_2(@JvmField val a: String, @JvmField val b: Long)
}
