/*
 * Turns an optional lambda into a ViewClickListener; each click runs it and ignores the clicked
 * view.
 */
package com.library.zomato.ordering.instructions.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class ClickBlockListener(
    val type: Int,
    val block: (() -> Unit)?,
) :
    ViewClickListener {

    override fun onClick(
        view: View?,
    ) {
        // Types 0 and 1 throw on a null block; any other type skips it.
        when (type) {
            0 -> block!!.invoke()
            1 -> block!!.invoke()

            else -> {
                block?.invoke()
            }
        }
    }
}
