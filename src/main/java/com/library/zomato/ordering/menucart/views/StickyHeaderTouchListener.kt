/*
 * Touch listener that collapses an animated sticky header when a move gesture arrives while its
 * data is in any state other than collapsed. It never consumes the event, so the view's normal
 * touch handling continues.
 */
package com.library.zomato.ordering.menucart.views

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.AnimationStates
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1

class StickyHeaderTouchListener(
    val animatedData: AnimatedImageTextSnippetDataType1,
    val stickyHeader: ZAnimatedImageTextSnippetType1,
) : View.OnTouchListener {
    public override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        // Collapse the header once the user starts moving while it is not collapsed
        if (animatedData.currentState != AnimationStates.COLLAPSED_STATE && motionEvent!!.getAction() == 2) {
            stickyHeader.collapseHeader();
        }
        return false;
    }
}
