package com.zomato.ui.atomiclib.init

import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.providers.AtomicLibProviders

/** The kit's UI half as the snippets see it; it reads what [AtomicLibInit] was given. */
object AtomicUiKit {

    /** Hands the host's Gson to the kit's parsers. */
    interface Communicator {
        fun getGson(): Gson?
    }

    @JvmStatic
    var communicator: Communicator? = null

    @JvmStatic
    val providers: AtomicLibProviders? get() = AtomicLibInit.providers

    @JvmStatic
    fun getColor(res: Int): Int = AtomicLibInit.getColor(res)

    @JvmStatic
    fun getDimen(res: Int): Float = AtomicLibInit.getDimen(res)

    @JvmStatic
    fun logException(t: Throwable?) = AtomicLibInit.logException(t)
}
