/*
 * Supplies a Gson, preferring the one the atomic UI kit's communicator provides.
 */
package com.zomato.chatsdk.init

import com.google.gson.Gson

internal object ChatSdkGson : () -> Gson {
    /**
     * When no communicator is set, a new default Gson is built on every call.
     */
    override fun invoke(): Gson = com.zomato.ui.atomiclib.init.AtomicUiKit.communicator?.getGson() ?: Gson()
}
