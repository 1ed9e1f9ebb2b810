/*
 * Forwards each tap on the floating video to its view model; taps do nothing when that model is
 * null.
 */
package com.application.zomato.tabbed.home

import android.view.View

class FloatingVideoClickListener(val videoView:  ZFloatingFullVideoView) : View.OnClickListener {
    override fun onClick(view: View?) {
        videoView.videoViewModel?.handleVideoClick()
    }
}
