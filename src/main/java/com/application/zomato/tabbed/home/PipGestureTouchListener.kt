/*
 * Handles touches on the floating PIP video. The activity's gesture detector gets first pick;
 * otherwise the view is dragged, and on release the code decides whether the gesture was a tap.
 * Across DOWN, MOVE and UP it widens the min and max X and Y of the view's positions on
 * HomeActivity. It sets pipTouchState to 0 on press, 2 while moving and 1 after release. A tap on
 * a collapsed PIP calls the tap handler when expandOnTap is 0, and otherwise calls
 * setMediaErrorVisibility with VIDEO_TAP.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PipGestureTouchListener(
    val activity: HomeActivity,
    val videoView: ZFloatingVideoView,
    val videoViewModel: NonContainerVideoAllControlsType1VM?
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean =
        if (activity.pipGestureDetector?.onTouchEvent(event) == true) {
            true
        } else when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.run {
                    // After an UP has reset the bounds to sentinels, these lines start them at the
                    // current position.
                    minPipX = min(minPipX, v.x)
                    minPipY = min(minPipY, v.y)
                    maxPipX = max(maxPipX, v.x)
                    maxPipY = max(maxPipY, v.y)
                    dragOffsetX = v.x - event.rawX
                    dragOffsetY = v.y - event.rawY
                    pipTouchState = 0
                }
                true
            }

            MotionEvent.ACTION_MOVE -> {
                activity.run {
                    if ((event.rawX + dragOffsetX < 0) ||
                        (event.rawX + dragOffsetX + v.width > resources.displayMetrics.widthPixels)
                    ) {
                        // Ignore, if out of screen
                    }
                    else {
                        v.x = event.rawX + dragOffsetX
                    }

                    if ((event.rawY + dragOffsetY < 0) ||
                        (event.rawY + dragOffsetY + v.height > resources.displayMetrics.heightPixels)
                    ) {
                        // Ignore, if out of screen
                    } else {
                        v.y = event.rawY + dragOffsetY
                    }

                    // Bounds widen from the position actually applied, so a blocked axis adds no
                    // range.
                    minPipX = min(minPipX, v.x)
                    minPipY = min(minPipY, v.y)
                    maxPipX = max(maxPipX, v.x)
                    maxPipY = max(maxPipY, v.y)
                    pipTouchState = 2
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                activity.run {
                    minPipX = min(minPipX, v.x)
                    minPipY = min(minPipY, v.y)
                    maxPipX = max(maxPipX, v.x)
                    maxPipY = max(maxPipY, v.y)
                    // State 0 means no MOVE came after DOWN; this branch does not return, so the
                    // reset below still runs.
                    if (pipTouchState == 0 && !isPipExpanded) {
                        if (videoView.getViewModelInteraction()?.videoData?.snippetVideoConfig?.expandOnTap == 0)
                            videoViewModel?.videoTapHandler?.let { it.handleTap() }
                        else
                            setMediaErrorVisibility(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                    } else if (!isPipExpanded && ((abs(minPipX - maxPipX)) < 5 && (abs(minPipY - maxPipY)) < 5)) {
                        // Barely moved: treat it as a tap and reset the tracked bounds
                        if (videoView.getViewModelInteraction()?.videoData?.snippetVideoConfig?.expandOnTap == 0)
                            // The test uses AND, so only a gesture under 5 px on both axes
                            // counts as a tap.
                            videoViewModel?.videoTapHandler?.let { it.handleTap() }
                        else
                            setMediaErrorVisibility(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                        maxPipX = Int.MIN_VALUE.toFloat()
                        maxPipY = Int.MIN_VALUE.toFloat()
                        minPipX = Int.MAX_VALUE.toFloat()
                        minPipY = Int.MAX_VALUE.toFloat()
                        // Returning false from run makes onTouch return false for this UP, and
                        // pipTouchState keeps its MOVE value until the next DOWN; for example, x
                        // moving from 100 to 103 with y unchanged lands here.
                        return@run false
                    }
                    pipTouchState = 1
                    // The MIN and MAX sentinels make the first min and max of the next gesture
                    // take the real position.
                    maxPipX = Int.MIN_VALUE.toFloat()
                    maxPipY = Int.MIN_VALUE.toFloat()

                    minPipX = Int.MAX_VALUE.toFloat()
                    minPipY = Int.MAX_VALUE.toFloat()
                    true
                }
            }
            else -> true
        }

}
