package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A separator line between two parts of a page. */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
