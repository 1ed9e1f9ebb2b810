/*
 * One View.OnTouchListener shared by several unrelated views. type selects the handling, and obj
 * is cast to that type's owner. Returning true consumes the event; returning false lets the view's
 * own handling run as well.
 */
package com.library.zomato.ordering.smartmenu

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerType1Helper

class SmartMenuTouchListener(private val obj: Any?, private val type: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (type) {
            // Delegates entirely and returns whatever the scratch card handler decides.
            1 -> {
                val detailedScratchCardActivity = obj as DetailedScratchCardActivity
                return DetailedScratchCardActivity.onScratchCardTouch(detailedScratchCardActivity, event)
            }
            // Gives haptic feedback on press only, and never consumes, so the view still receives
            // the touch.
            2 -> {
                val imageView = obj as ImageView?
                if (event!!.action == MotionEvent.ACTION_DOWN && imageView != null) {
                    imageView.performHapticFeedback(3)
                }
                return false
            }
            // On ACTION_UP, the click is tracked unless tracking is disabled, then performed.
            // Every up is consumed even without a click listener, and other actions pass through.
            3 -> {
                val data = obj as TrackingItem
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // A null view or event throws here.
                    if (v!!.hasOnClickListeners()) {
                        if (!data.disableClickTracking()) {
                            AtomicLibInit.providers?.uiProvider?.trackClick(data)
                        }
                        v.callOnClick()
                    }
                    return true
                }
                return false
            }
            4 -> {
                // Every event goes to the gallery handler and is consumed.
                val carouselGalleryView = obj as CarouselGalleryView
                CarouselGalleryView.onGalleryTouch(carouselGalleryView, event)
                return true
            }
            5 -> {
                val videoAllControlsType1VM = obj as VideoAllControlsType1VM
                // When touch handling is disabled, the event is left to the view. Otherwise it is
                // fed to the gesture detector, if there is one, and consumed.
                if (videoAllControlsType1VM.isTouchHandlingDisabled())
                    return false
                videoAllControlsType1VM.getGestureDetector()?.onTouchEvent(event!!)
                return true
            }
            0 -> {
                // The first touch after a fling was detected clears all fling and spin state and
                // stops the spin, without reaching the detector; later touches go to the detector.
                // The event is never consumed.
                val context = obj as SmartMenu3dViewHelper
                if (context.flingDetected == true) {
                    context.flingDetected = false
                    context.spinProgress = 0.0f
                    context.flingDistance = 0.0f
                    context.flingVelocity = 0.0f
                    context.spinAngle = 0.0f
                    context.isSpinning = false
                } else {
                    context.gestureDetector?.onTouchEvent(event!!)
                }
                return false
            }
            else -> {
                // Auto-scroll pauses while a finger is down or moving. It resumes on any other
                // action, including a null event.
                val viewPagerType1Helper = obj as ViewPagerType1Helper
                when (event?.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE ->
                        viewPagerType1Helper.setAutoScrollEnabled(false)
                    else ->
                        viewPagerType1Helper.setAutoScrollEnabled(true)
                }
                return false
            }
        }
    }
}
