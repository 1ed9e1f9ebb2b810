package com.zomato.zdatakit.interfaces

/** Hears a result that a screen waited on. */
interface ResultListener {
    fun onResult(result: Any?)
}
