package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One input of the address form. Its [handler] runs the deferred work of a focus gain: once the
 * keyboard has had time to open, the input is brought on screen ([bringOnScreen]).
 */
class AddressFieldViewHolder(fieldView: View) : RecyclerView.ViewHolder(fieldView) {
    val handler = Handler(Looper.getMainLooper())

    fun bringOnScreen() {
        itemView.requestRectangleOnScreen(Rect(0, 0, itemView.width, itemView.height), false)
    }
}
