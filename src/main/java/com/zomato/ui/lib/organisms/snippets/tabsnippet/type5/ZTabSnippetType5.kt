package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The type5 tab snippet view: a row of tabs. */
open class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTabSnippetView(context, attrs, defStyleAttr)
