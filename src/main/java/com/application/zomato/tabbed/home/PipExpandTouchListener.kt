/*
 * Lets the PIP view be dragged within the screen and fires the video tap handler on each press.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

class PipExpandTouchListener(val activity: HomeActivity, val videoViewModel: NonContainerVideoAllControlsType1VM?) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.dragOffsetX = view.x - event.rawX
                activity.dragOffsetY = view.y - event.rawY
                videoViewModel?.videoTapHandler?.let { it.handleTap() }
            }

            MotionEvent.ACTION_MOVE -> {
                // Each axis is checked on its own and skipped if the view would leave the screen,
                // so it can still slide along an edge. For example, with height 200 on a 1000 px
                // screen, a top of 850 gives a bottom of 1050, and y stays put.
                if ((event.rawY + activity.dragOffsetY < 0) || (event.rawY + activity.dragOffsetY + view.height > activity.resources.displayMetrics.heightPixels)) {
                } else {
                    view.y = event.rawY + activity.dragOffsetY
                }
                if ((event.rawX + activity.dragOffsetX < 0) || (event.rawX + activity.dragOffsetX + view.width > activity.resources.displayMetrics.widthPixels)) {
                } else {
                    view.x = event.rawX + activity.dragOffsetX
                }
            }
        }
        return true
    }
}
