/*
 * Holds the data for one restaurant card snippet, which Gson fills from a JSON response. Each
 * constructor property marked with @Expose and @SerializedName maps to the named JSON key. The
 * unmarked properties carry layout, rating-size, animation and carousel-pager state, with the
 * defaults shown. The class exposes these values by overriding the properties of the many rescard
 * and atomiclib interfaces it implements, so other code can read each part of the card through the
 * matching interface. A few members declared in the class body hold the loader flag, the animation
 * state and a second click action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgBorderColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.CarouselPagerData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpanProvider
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.AdDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.BottomAnimConfigProvider
import com.zomato.ui.lib.organisms.snippets.rescards.FeatureImageProvider
import com.zomato.ui.lib.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.InfoTitleData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.MenuItemBuilder
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.RatingSnippetsData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardImageData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTagsData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTitleData
import com.zomato.ui.lib.organisms.snippets.rescards.RestaurantPayloadProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SeparatorColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TextStripDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

/**
 * Every constructor parameter has a default, so a card can be built from any subset of keys, and
 * missing keys stay null or take the default given here. Note that shouldDisableBottomResAnim
 * defaults to false rather than null. ratingSize starts at RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE.
 * verticalSubtitleSpacing and defaultSubtitlePrefixImageSize hold dimension resource ids
 * (R.dimen.size_6 and R.dimen.dimen_16), not pixel values. The pager fields currentSelectedPage
 * and nextSelectedPage both start at 0, while pagerScrollState, carouselData, enableScrolling and
 * lastPageDependentDataPosition start at null. Properties declared as var, such as bgColor,
 * borderColor, id and restaurantPayload, can be reassigned after parsing.
 */
data class V2RestaurantCardDataType3(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean? = null,
    @Expose
    @SerializedName("title")
    override val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    override val subtitle3: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("top_right_tag")
    override val imageTopTagText: TagData? = null,
    @Expose
    @SerializedName("top_left_tag")
    override val imageTopLeftTag: TagData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @Expose
    @SerializedName("bottom_right_tag")
    override val imageBottomRightTag: TagData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("top_tags")
    override val topTags: List<TagData>? = null,
    @Expose
    @SerializedName("bottom_tags")
    override val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData? = null,
    @Expose
    @SerializedName("map_data")
    override val mapData: MapData? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("multi_tag")
    override val multiTagData: MultiTagData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    override val separatorColor: ColorData? = null,
    override val isAd: Boolean? = null,
    override val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    override val rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null,
    @Expose
    @SerializedName("text_strip")
    override val textStripData: TextStripData? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    override val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("media_carousel")
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose
    @SerializedName("auto_scroll_config")
    val autoScrollConfig: CarouselScrollConfig? = null,
    @Expose


    @SerializedName("should_disable_bottom_items_animation")
    override val shouldDisableBottomResAnim: Boolean? = false,

    @Expose
    @SerializedName("bottom_horizontal_subtitles")
    override val horizontalSubtitles: List<TextData>? =null,

    @Expose
    @SerializedName("highlight_label")
    val highlightedLabel: TextData? = null,

    @Expose
    @SerializedName("right_circular_icon")
    override var circularIconData: IconData? = null,

    @Expose
    @SerializedName("bottom_separator")
    var bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("top_right_button")
    val topRightButton : ButtonData? = null,

    @Expose
    @SerializedName("tooltip")
    override val toolTipDataContainer: ZTooltipDataContainer? = null,

    override var verticalSubtitleSpacing: Int = R.dimen.size_6,

    override var defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,

    override var currentSelectedPage: Int? = 0,

    override var nextSelectedPage: Int? = 0,

    override var pagerScrollState: Int? = null,

    override var carouselData: ZCarouselGalleryRvData? = null,

    override var enableScrolling: Boolean? = null,

    override var lastPageDependentDataPosition: Int? = null,

    @Expose
    @SerializedName("bottom_subtitle_1")
    val bottomSubtitle1: TextData? = null,

    @Expose
    @SerializedName("payload")
    override var restaurantPayload: String? = null

) : BaseSnippetData(), ZResCardBaseData, ResCardTitleData, ResCardImageData, VerticalSubtitlesData, ResCardTagsData,
    MenuItemBuilder, InfoTitleData, BgBorderColorProvider, ItemSpanProvider, RatingSnippetsData, MultiTagDataProvider,
    CarouselPagerData, SeparatorColorProvider, LifecycleStateListenerData, CompletelyVisibleScrollListener,
    BaseAnimDataHolder, AdDataProvider, ResCardRatingData, FeatureImageProvider, ToggleButtonProvider,
    TextStripDataProvider, BottomAnimConfigProvider, HorizontalSubtitlesProvider, RestaurantPayloadProvider,
    TooltipDataProvider, ResCardSnippetData, ProgressLoaderData {
    // This property is declared in the body rather than the constructor. Because of that, the data
    // class leaves it out of equals, hashCode, toString and copy. A copied card starts again at 0
    // whatever value the source held.
    override var currentAnimationState: Int = 0

    // This key is parsed into a body property, so it is not part of data-class equality. It is
    // also not carried over by copy(), which builds the new instance through the constructor and
    // leaves it null.
    @SerializedName("secondary_click_action")
    @Expose
    val secondaryClickAction: ActionItemData? = null

    // Set while an action on the card loads; the view shows its loader in place of the icon.
    var showProgressLoader: Boolean? = null

    // Implements the ProgressLoaderData setter by writing the flag straight into
    // showProgressLoader. After the first call, the flag holds true or false instead of its
    // initial null.
    override fun setShowProgressLoader(show: Boolean) {
        // Storing the flag on the data object keeps the loader state with the card itself, rather
        // than with whichever view happens to show it.
        showProgressLoader = show
    }

    // Overrides the ItemSpanProvider method but only forwards spanCount to the inherited default
    // implementation. Any change to span behaviour for this card would go here.
    override fun getItemSpan(spanCount: Int): Int {
        // The result is whatever the inherited implementation returns for the same spanCount. No
        // extra adjustment is made in this class.
        return super.getItemSpan(spanCount)
    }

    // The id argument is never read. Every call returns the single rightToggleButton parsed from
    // the "right_button" key, whatever id is passed, including a null id.
    override fun getToggleButton(id: String?): ToggleButtonData? {
        // The result is null when the JSON had no "right_button" key, because rightToggleButton
        // defaults to null.
        return rightToggleButton
    }
}
