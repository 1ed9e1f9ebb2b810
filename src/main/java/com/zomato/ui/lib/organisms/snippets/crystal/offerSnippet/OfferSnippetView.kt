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

    /** The id of the offer the card shows, as its tracking names it. */
    var snippetId: String? = null

    /** The height of the card's image where it stands out of the card, in pixels. */
    var imageViewHeight: Int = 0

    companion object {
        /** The step posted after a tap: the view leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: OfferSnippetView) {
            view.isPressed = false
        }
    }
}
