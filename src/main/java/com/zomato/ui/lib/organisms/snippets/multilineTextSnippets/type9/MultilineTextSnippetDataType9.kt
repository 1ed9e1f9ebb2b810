/*
 * Holds the content of one multiline snippet as parsed by Gson from the keys named in
 * @SerializedName: an optional top card, a list of item cards, a background colour and an optional
 * bottom container whose button the view shows.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvBgColorData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * bgColor has no default, so Kotlin callers must pass it; the view paints it behind the items and
 * falls back to white when it is null.
 */
data class MultilineTextSnippetDataType9(
    @Expose
    @SerializedName("top_container")
    val topContainer: V3ImageTextSnippetDataType22? = null,
    @Expose
    @SerializedName("items")
    val items: List<V3ImageTextSnippetDataType22>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: MultilineTextSnippetDataType9BottomContainerData? = null
) : BaseSnippetData(),
    UniversalRvData,
    RvBgColorData,
    BackgroundColorProvider
