package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A header snippet's frame: its content view is laid over [targetRect], in this layout's coordinates. */
class HeaderSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The header's content, a child of this layout. */
    val contentView: View = FrameLayout(context).also { addView(it) }

    /** Where [contentView] goes. */
    val targetRect = RectF()
}
