package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

/** The quick-delivery kit's order-tracking snippet (type 6) on the tracking kit's data; a tap with an action goes to [interaction]. */
class CrystalSnippetViewType6 @JvmOverloads constructor(
    context: Context,
    val interaction: Interaction,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)
    }

    var currentData: CrystalSnippetDataType6? = null
}
