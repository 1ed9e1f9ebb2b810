package com.zomato.commons.helpers

import android.os.Handler
import android.os.Looper

object HandlerFactory {
    /** A handler posting to [looper]. */
    @JvmStatic
    fun create(looper: Looper): Handler = Handler(looper)
}
