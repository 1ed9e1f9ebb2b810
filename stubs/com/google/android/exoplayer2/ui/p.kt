// Stands in for ExoPlayer's player view under its shrunk name p: a tap on it (a) shows or hides
// its playback controls, and k hides them.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class p(context: Context) : FrameLayout(context) {

    /** The playback controls over the video, when the view has them. */
    var controller: View? = null

    /** Hides the playback controls. */
    fun k() {
        controller?.visibility = View.GONE
    }

    companion object {
        /** A tap on [view] (the player view itself): shows the controls when hidden, hides them when shown. */
        @JvmStatic
        fun a(playerView: p, view: View?) {
            val controls = playerView.controller ?: return
            controls.visibility = if (controls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
