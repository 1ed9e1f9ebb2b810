package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.views.MenuTouchListener

/** An image-text snippet (v3 type 57) whose host is told when a finger first touches it. */
class ZV3ImageTextSnippetType57 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType57Touched()
    }

    init {
        setOnTouchListener(MenuTouchListener(this, 4))
    }

    fun onSnippetTouched() {
        interaction?.onV3ImageTextSnippetType57Touched()
    }
}
