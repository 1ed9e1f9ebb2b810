package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The thumbnail of the last shot on the camera screen; a tap hands its path to [listener]. */
class CameraPreviewView @JvmOverloads constructor(
    context: Context,
    val listener: Listener,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onPreviewItemSelected(path: String)
    }

    /** The path of the shot shown; null while there is none. */
    var previewItem: String? = null
}
