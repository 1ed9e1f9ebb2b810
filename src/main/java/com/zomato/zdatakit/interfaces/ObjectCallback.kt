package com.zomato.zdatakit.interfaces

/** Hears an object that a callback hands back. */
interface ObjectCallback {
    fun c(o1: Any?)
}
