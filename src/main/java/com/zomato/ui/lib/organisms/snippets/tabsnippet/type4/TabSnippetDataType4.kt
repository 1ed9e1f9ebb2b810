package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Tab snippet data drawn by the type4 tab snippet view. */
open class TabSnippetDataType4 : BaseTabSnippet()
