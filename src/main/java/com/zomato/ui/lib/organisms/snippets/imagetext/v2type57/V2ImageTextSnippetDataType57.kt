/*
 * Data for the V2 type 57 card, read by Gson from its annotated fields. It also implements
 * ZResCardBaseData so that shared res-card helpers can bind it. The overrides that carry no
 * serialization annotations are either fixed at null or filled in memory while the card is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * The image-text V2 type 57 card: a title, subtitle, rating and top-left tag over one image or,
 * for more than one media item, a carousel of them. [carouselData] is the carousel built from
 * [mediaCarousel] on the first bind; [enableScrolling] goes off once the carousel is touched.
 */
open class V2ImageTextSnippetDataType57(
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("media_carousel") var mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("rating") var ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("top_left_tag") var topLeftTag: TagData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_action") var secondaryClickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") var trackingData: List<TrackingData>? = null,
    @Expose @SerializedName("is_inactive") override var isInActive: Boolean? = null,
) : ZResCardBaseData, UniversalRvData, Serializable {
    /**
     * Always null, because this card has no map, no circular icon and no bottom image tag
     * container for the res-card helpers to draw.
     */
    override val mapData: MapData? get() = null
    override val circularIconData: IconData? get() = null
    override val imageTagBottomContainer: ImageTagBottomContainer? get() = null
    /**
     * Starts null. The first carousel bind in V2ImageTextSnippetState.setMediaCarousel creates it
     * with auto scroll on and stores it here, so later binds reuse the same carousel state and
     * only replace its items.
     */
    override var carouselData: ZCarouselGalleryRvData? = null
    /**
     * Starts null and carries no serialization annotation, so it is set only while the card is in
     * use.
     */
    override var enableScrolling: Boolean? = null

    /**
     * Returns the trackingData list itself, which can be null.
     */
    fun getTrackingDataList(): List<TrackingData>? = trackingData
}
