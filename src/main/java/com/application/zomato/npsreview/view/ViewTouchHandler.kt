/*
 * Implements a single touch listener in which the integer kind chooses a branch, and each branch
 * casts target to the type it needs. A target of the wrong type throws ClassCastException on the
 * first touch. Returning true consumes the event, and returning false lets the touched view's own
 * handling run. Branches that return false only add a side effect, such as hiding the keyboard or
 * stopping auto-scroll. Other branches fully own the gesture: they perform clicks, give haptics
 * and report recording results themselves.
 */
package com.application.zomato.npsreview.view

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCarouselViewHolder
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioPillView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import kotlin.math.abs

// Touch listener shared by several views; kind selects the behaviour applied to target.
class ViewTouchHandler(val target: Any, val kind: Int) : android.view.View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            // Every touch action hides the keyboard. Returning false keeps scrolling and clicks on
            // the touched view working.
            0 -> {
                val self = target as NpsReviewPageItemsFragment
                KeyboardHelper.hideKeyboard(self.activity)
                false
            }
            // Marks auto-scroll as cancelled by touch before stopping it, which tells the carousel
            // data that the user interrupted it.
            1 -> {
                val self = target as MenuItemCarouselViewHolder
                val autoScrollManager = self.carouselItemData
                autoScrollManager?.autoScrollCancelledByTouch = true
                self.stopAutoScroll()
                false
            }
            2 -> {
                val self = target as TextView
                // A null view is consumed without changing anything.
                if (v == null) {
                    return true
                }
                // Alpha is dimmed on down and move and restored on up and cancel. Because every
                // event is consumed, performClick on up is the only route to a click.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        self.alpha = 0.65f
                    }
                    MotionEvent.ACTION_UP -> {
                        self.alpha = 1.0f
                        v.performClick()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        self.alpha = 1.0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        self.alpha = 0.65f
                    }
                }
                true
            }
            // Press-and-hold recording. On down, recording starts only if RECORD_AUDIO is granted,
            // and otherwise permission is requested. On up or cancel, the recorder stops and the
            // state is updated. Any other action, such as move, returns false.
            3 -> {
                val self = target as AudioInputBottomSheetChatSDKFragment
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (ContextCompat.checkSelfPermission(ChatSdk.getContext(), "android.permission.RECORD_AUDIO") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            self.viewModel?.startRecording()
                            self.updateRecordingState(true)
                        } else {
                            self.requestAudioPermission()
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        self.viewModel?.audioRecorder?.stopRecording()
                        self.updateRecordingState(false)
                    }
                    else -> return false
                }
                true
            }
            4 -> {
                val self = target as ChatWindow
                // Takes this listener off the window (it acts once) and leaves the event itself to the view.
                self.setOnTouchListener(null)
                false
            }
            // Any touch turns auto-scroll off on the data object, and nothing in this branch turns
            // it back on.
            5 -> {
                val self = target as ZMultiScrollViewRvData
                self.shouldAutoScroll = false
                false
            }
            6 -> {
                val self = target as ZTagLayout5
                // A view that is already selected still consumes its events but does nothing with
                // them.
                if (!v!!.isSelected) {
                    when (event!!.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            v.isPressed = true
                        }
                        MotionEvent.ACTION_UP -> {
                            // Only a release inside the view's bounds counts as a click
                            val isInside = event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height
                            if (isInside) {
                                v.performClick()

                                // VIRTUAL_KEY_RELEASE exists only from API 27 (O_MR1), so older
                                // devices repeat the press effect instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                                } else {
                                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                }
                            }
                            v.isPressed = false
                            // A release outside the view only clears the pressed state and skips
                            // every click callback.
                            if (!isInside) return true

                            val actionData = self.tagLayoutData?.tagData?.clickAction?.actionData
                            // An UpdateSnippetActionData without its own data has the layout's
                            // rvItemData attached before the interaction and the action provider
                            // receive the click.
                            if (actionData is UpdateSnippetActionData && actionData.data == null) {
                                actionData.rvItemData = self.tagLayoutData?.rvItemData
                            }
                            self.interaction?.onZTagLayout5Clicked(self.tagLayoutData)
                            val actionProvider =
                                AtomicLibInit.uiProviders?.getActionProvider()
                            actionProvider?.let {
                                it.handleTagClick(self.tagLayoutData?.tagData)
                            }
                        }
                    }
                }
                true
            }
            7 -> {
                val self = target as AudioPillView
                // Pending actions are cancelled on every event before the action is examined.
                self.cancelPendingActions()
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        self.isTouchActive = true
                        // Returning false on down leaves the rest of the gesture to the view's own
                        // handling.
                        false
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        self.isTouchActive = false

                        val historySize = event!!.historySize

                        val currentX = event.x
                        val currentY = event.y

                        // Displacement starts from the pill's current translation and adds the
                        // movement since the first historical sample. For example, translationX 0
                        // with a historical x of 40 and a current x of 55 gives pastX = 15, which
                        // counts as a swipe.
                        var pastX = self.translationX
                        var pastY = self.translationY

                        if (historySize > 0) {
                            pastX += currentX - event.getHistoricalX(0, 0)
                            pastY += currentY - event.getHistoricalY(0, 0)
                        }

                        val isSwipe = abs(pastX) > 0 || abs(pastY) > 0

                        // A swipe returns false unless forceRelease is set; forceRelease makes the
                        // release count and is cleared as soon as it is used.
                        if (!isSwipe || self.forceRelease) {
                            self.forceRelease = false
                            // If recording started 1000ms ago and minRecordDuration is 1500, the
                            // cancel callback fires. The release and finished callbacks still fire
                            // after it.
                            val timeTaken = System.currentTimeMillis() - self.recordStartTime

                            // Released too early: report the recording as cancelled
                            if ((timeTaken <= self.minRecordDuration) &&
                                self.audioPillListener != null) {
                                self.audioPillListener?.onAudioPillCancelled(self.locationAudioData?.recordErrorAction)
                            }
                            self.recordStateListener?.onAudioRecordReleased()
                            // Haptic feedback and the "record_released" event happen only while
                            // the audio interaction reports an active recording.
                            if (self.audioInteraction?.isRecordingActive() == true) {
                                self.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                self.audioInteraction?.trackEvent("record_released")
                            }
                            self.audioPillListener?.onRecordingFinished()
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
            else -> {
                // Any other kind forwards the event to the overlay view and returns false when
                // there is no overlay. A null event throws.
                val self = target as HorizontalListOverlayViewHolder
                self.overlayView?.onTouchEvent(event!!) ?: false
            }
        }
    }
}
