/*
 * Shared touch listener whose kind selects the owner and the behaviour. It reports list touches to
 * the menu search fragment, hides the keyboard for location search, detects taps on an input
 * field's start and end drawables, notifies carousel and snippet views, and handles release of an
 * audio recording pill. Only a drawable hit or a handled pill release returns true and consumes
 * the event. Every other path returns false, so the view keeps its own touch handling. The owner's
 * type must match its kind, or the cast throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.sushilib.molecules.inputfields.InputFieldWrapper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillAnimationHandler
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.IntentInterface
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioPillView

class MenuTouchListener(
    val owner: Any?,
    val kind: Int,
) : View.OnTouchListener {
    public override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (this.kind) {
            0 -> {
                (owner as MenuSearchFragment).onListTouched();
                false;
            }
            1 -> {
                KeyboardHelper.hideKeyboard((owner as LocationSearchFragment).getActivity());
                false;
            }
            2 -> {
                // Detects taps on the start (back) and end (clear) compound drawables
                val inputField = owner as InputFieldWrapper;
                // Index 2 is the end or right slot and index 0 the start or left slot. The
                // relative drawable is preferred, and the absolute one is used when that slot is
                // empty.
                val clearDrawable: Drawable? = if (inputField.editText.getCompoundDrawablesRelative().get(2) !== null) inputField.editText.getCompoundDrawablesRelative().get(2) else inputField.editText.getCompoundDrawables().get(2);
                val backButtonDrawable: Drawable? = if (inputField.editText.getCompoundDrawablesRelative().get(0) !== null) inputField.editText.getCompoundDrawablesRelative().get(0) else inputField.editText.getCompoundDrawables().get(0);
                val fieldLocation = IntArray(2);
                inputField.editText.getLocationOnScreen(fieldLocation);
                val touchX: Float = event!!.getRawX() - fieldLocation[0];
                // Only ACTION_UP (1) counts as a tap, and event must be non-null here. touchX is
                // measured from the field's own left edge. In layout direction 0 the start zone
                // ends at paddingLeft + drawable width, and the end zone starts at field width
                // minus drawable width. The other direction mirrors these zones. Example: padding
                // 16, width 48 gives a start hit for touchX ≤ 64.
                if (event.getAction() != 1) {
                    false;
                }
                else if (backButtonDrawable != null && ((if (inputField.getLayoutDirection() == 0) touchX <= (inputField.editText.getPaddingLeft() + backButtonDrawable.getBounds().width()) else touchX >= (inputField.editText.getWidth() - backButtonDrawable.getBounds().width())))) {
                    val clickHandler: InputFieldWrapper.DrawableClickListener? = inputField.drawableClickListener;
                    if (clickHandler != null) {
                        clickHandler.onStartDrawableClicked();
                    }
                    true;
                }
                else if (clearDrawable != null && ((if (inputField.getLayoutDirection() == 0) touchX >= (inputField.editText.getWidth() - clearDrawable.getBounds().width()) else touchX <= (inputField.editText.getPaddingLeft() + clearDrawable.getBounds().width())))) {
                    val clickHandler: InputFieldWrapper.DrawableClickListener? = inputField.drawableClickListener;
                    if (clickHandler != null) {
                        clickHandler.onEndDrawableClicked();
                    }
                    true;
                }
                else {
                    false;
                }
            }
            3 -> {
                // Carousel and type-57 snippet touches are reported to their views and never
                // consumed.
                CarouselGalleryView.onCarouselTouched(owner as CarouselGalleryView);
                false;
            }
            4 -> {
                (owner as ZV3ImageTextSnippetType57).onSnippetTouched();
                false;
            }
            else -> {
                val pillView = owner as AudioPillView;
                pillView.onPillTouched();
                // A null event leaves action null and enters the release branch. Since only UP (1)
                // or CANCEL (3) do work there, it ends returning false.
                var action: Int? = null;
                if (event != null) {
                    action = event.getAction();
                }
                if (action == null || action != 0) {
                    // Release or cancel: finish recording unless the pill was dragged
                    if (action == 3 || action == 1) {
                        pillView.isTouching = false;
                        val xPos: Float = event!!.getX();
                        val yPos: Float = event.getY();
                        // The drag distance is the pill's translation plus the move from the first
                        // historical sample to this event. Example: translation 0, x 120 and
                        // historical x 100 give deltaX 20, which counts as a drag.
                        var deltaX: Float = pillView.getTranslationX();
                        var deltaY: Float = pillView.getTranslationY();
                        if (event.getHistorySize() > 0) {
                            val historicalX: Float = event.getHistoricalX(0, 0);
                            val historicalY: Float = event.getHistoricalY(0, 0);
                            deltaX += xPos - historicalX;
                            deltaY += yPos - historicalY;
                        }
                        // The release is handled when neither axis moved at all, or when
                        // shouldHandleRelease is set. Clearing the flag limits it to one release.
                        if (!((Math.abs(deltaX) > 0.0f) || (Math.abs(deltaY) > 0.0f)) || pillView.shouldHandleRelease) {
                            pillView.shouldHandleRelease = false;
                            // A hold of at most minRecordDuration is too short. The listener first
                            // gets a cancel carrying the record error action (null without audio
                            // data), and onRecordStopped still follows. Example: 400 ms held
                            // against a 500 ms minimum is cancelled.
                            val durationMs: Long = System.currentTimeMillis() - pillView.recordStartTime;
                            val minDurationMs: Long = pillView.minRecordDuration;
                            val listener: AudioPillView.AudioPlayerListener? = pillView.audioListener;
                            if (durationMs <= minDurationMs && listener != null) {
                                val locationAudioData: LocationAudioData? = pillView.locationAudioData;
                                listener.onAudioPillCancelled(if (locationAudioData != null) locationAudioData.recordErrorAction else null);
                            }
                            val animationHandler: AudioPillAnimationHandler? = pillView.animationHandler;
                            if (animationHandler != null) {
                                animationHandler.resetAnimation();
                            }
                            val intentInterface: IntentInterface? = pillView.intentInterface;
                            if (intentInterface != null && intentInterface.isRecording()) {
                                intentInterface.trackEvent("record_released");
                            }
                            if (listener != null) {
                                listener.onRecordStopped();
                            }
                            // A dragged release without the flag skips this block and returns
                            // false.
                            return true;
                        }
                    }
                } else {
                    pillView.isTouching = true;
                }
                false;
            }
        };
    }
}
