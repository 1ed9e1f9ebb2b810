/*
 * Binds a selectable schedule card's data to a FrameLayout and installs the shared click listener
 * built from this view and the code 10. Binding only stores the data; isSelected and isInactive
 * are not read here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A selectable image-text card (v3 type 25); a tap gives haptic feedback and goes to [interaction]. */
class ZV3ImageTextSnippetType25 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    }

    /**
     * Only setData writes it; setData(null) resets it to null.
     */
    var currentData: ZV3ImageTextSnippetDataType25? = null
        private set

    fun setData(data: ZV3ImageTextSnippetDataType25?) {
        currentData = data
        // Replaces the previous listener on each bind.
        setOnClickListener(ImageTextSnippetClickListener(this, 10))
    }
}
