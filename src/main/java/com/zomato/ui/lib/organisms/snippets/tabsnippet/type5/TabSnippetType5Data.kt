package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Tab snippet data drawn by the type5 tab snippet view. */
open class TabSnippetType5Data : BaseTabSnippet()
