package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Mode 0 paints the page background in the colour from the view model. Mode 1 takes the response the
 * page rendered: its search id becomes the page's search session id.
 */
class DataObserver(private val fragment: SearchV14Fragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val context = fragment.context ?: return
                ViewUtils2.getColorFromData(context, value as ColorData?)?.let {
                    fragment.bgColor = it
                    fragment.toroContainer?.setBackgroundColor(it)
                }
            }
            else -> fragment.searchSessionId = (value as SearchAPIResponse?)?.searchID
        }
    }
}
