package com.zomato.ui.atomiclib.utils

/** Small value checks of the kit. */
object AtomicLibUtils {
    @JvmStatic
    fun isNumeric(value: String?): Boolean = ViewUtils2.isNumeric(value)
}
