package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The promotion information strip that the information_strip layout holds. */
class InformationStripSnippetType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
