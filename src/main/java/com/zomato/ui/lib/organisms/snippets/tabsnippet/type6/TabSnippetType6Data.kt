package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Tab snippet data of type 6; [offset] (dp) is the space split above and below the tabs. */
open class TabSnippetType6Data(
    @Expose @SerializedName("offset") var offset: Int? = null,
) : BaseTabSnippet()
