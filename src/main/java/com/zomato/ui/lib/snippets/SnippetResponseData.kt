package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetConfig
import java.io.Serializable

/**
 * One snippet of a server response: its layout (which snippet type draws it), its config and the
 * snippet's own data object, parsed as its snippet type's class ([SnippetResponseDataDeserializer]).
 */
@JsonAdapter(SnippetResponseDataDeserializer::class)
open class SnippetResponseData(
    @Expose @SerializedName("layout_config") var layoutData: LayoutData? = null,
    @Expose @SerializedName("snippet_config") var snippetConfig: SnippetConfig? = null,
    @Expose @SerializedName("data") var snippetData: Any? = null,
    @Expose @SerializedName("id") var id: String? = null,
) : Serializable {
    /** The snippet type that draws it (its layout's). */
    val type: String?
        get() = layoutData?.snippetType
}
