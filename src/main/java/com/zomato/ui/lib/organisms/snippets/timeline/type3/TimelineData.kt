package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import java.io.Serializable

/** One step of a timeline: its anchor (a dot or a short text on the line) and its rows of subtitles. */
open class TimelineData(
    @Expose @SerializedName("anchor_config") var anchorConfig: AnchorConfig? = null,
    @Expose @SerializedName("vertical_subtitles") var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
) : Serializable {

    /** The anchor's text, its padding (dp) from the line's top and sides, and the line below it. */
    open class AnchorConfig(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("vertical_padding") var verticalPadding: Int? = null,
        @Expose @SerializedName("horizontal_padding") var horizontalPadding: Int? = null,
        @Expose @SerializedName("connector") var connector: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator? = null,
    ) : Serializable
}
