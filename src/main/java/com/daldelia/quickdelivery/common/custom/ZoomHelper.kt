package com.daldelia.quickdelivery.common.custom

import android.view.View
import android.view.ViewGroup

/**
 * A zoomed copy of an image ([zoomView]) shown over the page while the original ([placeholderView])
 * waits in its place. [reset] takes the copy down and shows the original again.
 */
class ZoomHelper {
    var zoomView: View? = null
    var placeholderView: View? = null

    fun reset() {
        zoomView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        zoomView = null
        placeholderView?.visibility = View.VISIBLE
        placeholderView = null
    }
}
