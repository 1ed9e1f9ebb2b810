/*
 * Schedules a CartFragmentRunnable with argument 0 to run one second later on the fragment's
 * handler, and creates that handler first if there is none.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler

internal class CartFrag_HandlerPostListener(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(p: Void?) {
        if (fragment.getHandler() == null) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            fragment.setHandler(Handler())
        }
        fragment.getHandler()?.postDelayed(CartFragmentRunnable(fragment, 0), 1000)
    }
}
