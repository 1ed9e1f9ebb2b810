package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Per-snippet settings of a snippet response. */
open class SnippetConfig(
    @Expose @SerializedName("identifier") var identifier: String? = null,
    @Expose @SerializedName("should_remove_offset") var shouldRemoveOffset: Boolean? = null,
) : Serializable
