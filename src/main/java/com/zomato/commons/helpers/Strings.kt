package com.zomato.commons.helpers

import java.security.SecureRandom

object Strings {

    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** A random string of letters and digits, such as an OAuth state value. */
    @JvmStatic
    @JvmOverloads
    fun randomString(length: Int = 32): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
