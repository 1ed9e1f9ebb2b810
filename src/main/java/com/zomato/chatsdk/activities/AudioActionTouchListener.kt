package com.zomato.chatsdk.activities

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The audio sheet's action button touch, for the player state it was set with: while recording
 * (state 99) the button's touches are swallowed so a tap can't start playback; otherwise the
 * button dims while pressed and the tap goes on to its click listener.
 */
class AudioActionTouchListener(val state: Int?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (state == RECORDING) return true
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> v?.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v?.alpha = 1f
        }
        return false
    }

    companion object {
        const val RECORDING = 99
    }
}
