/*
 * Picks one of three touch behaviours by kind, casting owner and payload to the types that kind
 * expects. Kind 0 forwards record-button presses and releases to an AudioPlayerListener and a view
 * model. Kind 1 turns off a view pager's auto-scroll on touch. Any other kind reports whether an
 * ACTION_UP on an EditText landed on a compound drawable. The Boolean result tells Android whether
 * the event is consumed.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase

class ActionTouchListener(val kind: Int, val owner: Any?, val payload: Any?) : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
    0 ->        run {
        val vh = owner as AudioPlayerListener?
        val viewModel = payload as ZCommonsViewModelDelegate
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press starts recording only in recording mode; otherwise the listener is told
                // to handle permission. The down event is consumed either way, so the release
                // still reaches this listener.
                if (vh?.isRecordingMode() == true){
                    vh.handleInteraction("record_pressed")
                    viewModel.onRecordButtonPressed()
                }else{
                    vh?.handleInteraction("permission")
                }
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The view model hears every release or cancel, even when not in recording mode.
                viewModel.onRecordButtonReleased()
                if (vh?.isRecordingMode()==true){
                    vh.handleInteraction("record_released")
                }
                true
            }
            else -> false
        }
    }
    1 ->        run {
        val holder = owner as BaseViewPagerSnippetData
        val view = payload as ViewPagerSnippetBase
        holder.setShouldAutoScroll(false)
        view.viewPager.setScrollDurationFactor(1.0)
        // Returns false so the pager still handles the touch.
        false
    }
    else ->        run {
        val editText = owner as EditText
        // End drawable, falling back to the absolute right one
        val drawableRight = editText.compoundDrawablesRelative[2] ?: editText.compoundDrawables[2]
        val drawableLeft = editText.compoundDrawablesRelative[0] ?: editText.compoundDrawables[0]

        if (event!!.action != MotionEvent.ACTION_UP) return@run false
        // The tap's x is measured from the field's own left edge.
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        val touchX = event.rawX - location[0]
        if (drawableLeft != null) {
            // Layout direction 0 is left-to-right, where the start drawable sits at the left edge.
            if (editText.layoutDirection == 0) {
                // Example: with paddingLeft 16 and a drawable 48 wide, touchX up to 64 counts as a
                // tap on the start drawable.
                if (touchX <= editText.paddingLeft + drawableLeft.bounds.width()) return@run true
            } else if (touchX >= editText.width - drawableLeft.bounds.width()) {
                return@run true
            }
        }
        if (drawableRight == null) return@run false
        if (editText.layoutDirection == 0) {
            // Example: a width of 300 and an end drawable 48 wide make any touchX from 252 count
            // as a tap on it.
            touchX >= editText.width - drawableRight.bounds.width()
        } else {
            touchX <= editText.paddingLeft + drawableRight.bounds.width()
        }
    }
  }
}
