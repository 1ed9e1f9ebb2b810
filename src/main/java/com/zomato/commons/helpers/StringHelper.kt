package com.zomato.commons.helpers

/** String helpers that stand for java.lang.String's static format and valueOf. */
object StringHelper {

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)

    @JvmStatic
    fun toText(value: Any?): String = value.toString()
}
