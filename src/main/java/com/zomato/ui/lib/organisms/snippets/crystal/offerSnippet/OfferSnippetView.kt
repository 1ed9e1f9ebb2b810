package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The offer card on the order tracking screen. */
class OfferSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted after a tap: the view leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: OfferSnippetView) {
            view.isPressed = false
        }
    }
}
