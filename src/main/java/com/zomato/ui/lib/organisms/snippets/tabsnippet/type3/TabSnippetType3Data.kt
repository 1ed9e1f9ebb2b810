package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Tab snippet data of type 3. */
open class TabSnippetType3Data : BaseTabSnippet()
