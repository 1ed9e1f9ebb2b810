/*
 * Binds one MenuCustomisationHeaderData item to the header row of a customisation sheet and
 * reports taps through CustomisationInteraction. bindHeaderData is the only public entry point. It
 * stores the item, then sets the content and visibility of each view group in turn: colours,
 * dietary and dish tags, title and subtitles, rating, bookmark and share buttons, the AR button,
 * and both restaurant cards. It ends with setupAdditionalInfo. That section keeps a toggle ZButton
 * as child 0 of additionalInfoContainer and detail views in additionalViews.
 * populateAdditionalViews adds the detail views after the button when the item's
 * isAdditionalDataExpanded flag is set, or when there is no button. Because the expand flag lives
 * on the item, a rebind of the same item keeps its expanded state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getTextSizeDimen
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.toTypeface
import com.zomato.ui.lib.organisms.snippets.helper.setupFlexboxTags
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZAnimatedTagView
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Holder for the header row. Every view reference is looked up once here, and bindHeaderData
 * rewrites visibility on each bind because RecyclerView reuses holders across items.
 */
class MenuCustomisationHeaderViewHolder(
    itemView: View,
    val interaction: CustomisationInteraction,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Shown only when the bound item has resCardData, and hidden otherwise.
     */
    val headerLayout: LinearLayout = itemView.findViewById(R.id.layout_res_header)

    /**
     * Shown together with separator when resCardDataV2 is present; hideBottomResLayout hides both.
     */
    val bottomResLayout: ConstraintLayout = itemView.findViewById(R.id.layout_bottom_res)
    val separator: ZSeparator = itemView.findViewById(R.id.restaurant_separator)
    val restaurantTitle: ZTextView = itemView.findViewById(R.id.restaurant_title)
    val deliveryEtaText: ZTextView = itemView.findViewById(R.id.delivery_eta)
    val deliveryEtaImage: ZRoundedImageView = itemView.findViewById(R.id.delivery_eta_image)
    val iconEnd: ZIconFontTextView = itemView.findViewById(R.id.icon_end)
    val resTitle: ZTextView = itemView.findViewById(R.id.res_title)
    val resRating: RatingSnippetItem = itemView.findViewById(R.id.res_rating)
    /**
     * Shows ResCardData.bottomTrailingTag, styled by setupBottomTrailingTag.
     */
    val timerTag: ZImageTagView = itemView.findViewById(R.id.timerTag)

    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2Text: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitle3Text: ZTextView = itemView.findViewById(R.id.subtitle3)
    /**
     * Truncating subtitle; bindHeaderData gives it a read-more tail text, the truncate flag and a
     * click listener.
     */
    val subtitle1Text: ZTruncatedTextView = itemView.findViewById(R.id.subtitle1)
    val vegNonVegIcon: ZImageTagView = itemView.findViewById(R.id.veg_non_veg_icon)

    val dietaryTag: ZTag = itemView.findViewById(R.id.dietary_tag)
    val dishTag: ZTag = itemView.findViewById(R.id.dish_tag)
    val dishRating: RatingSnippetItem = itemView.findViewById(R.id.dish_rating)
    /**
     * Holds ratingValue and ratingCount, and is used only for the "solo_star_v2" rating type; each
     * rating bind hides it first.
     */
    val ratingInfoContainer: LinearLayout = itemView.findViewById(R.id.rating_info_container)
    val ratingValue: ZTextView = itemView.findViewById(R.id.rating_value)
    val ratingCount: ZTextView = itemView.findViewById(R.id.rating_count)

    val shareButton: ZIconFontTextView = itemView.findViewById(R.id.share_button)
    val shareContainer: FrameLayout = itemView.findViewById(R.id.share_container)
    val shareProgress: ProgressBar = itemView.findViewById(R.id.share_progress)

    val bookmarkIcon: ZIconWithLottie = itemView.findViewById(R.id.bookmark_icon)

    /**
     * These AR views are declared nullable; they are shown only when shouldShowARButton is true
     * and arModelsData is non-null.
     */
    val arButtonContainer: LinearLayout? = itemView.findViewById(R.id.ar_button_container)
    val arButton: ZTextView? = itemView.findViewById(R.id.button_ar)
    val arButtonIcon: ZIconFontTextView? = itemView.findViewById(R.id.button_ar_icon)

    val animatedTag: ZAnimatedTagView? = itemView.findViewById(R.id.animated_tag)
    /**
     * Filled at the end of each bind by MenuCartUIHelper.setSecondaryInfoData from
     * secondaryInfoDataList.
     */
    private val secondaryInfoTagView: ZImageTagView = itemView.findViewById(R.id.secondary_info_tag_view)

    /**
     * When the item has buttonData, child 0 (NO_OFFSET) is the toggle ZButton; any later children
     * are the views from additionalViews.
     */
    private val additionalInfoContainer = itemView.findViewById<LinearLayout>(R.id.additional_info_container)
    /**
     * A new FlexboxLayout is assigned on every bind that has additional tags. With no tags, the
     * last one created, if any, is only hidden.
     */
    var additionalTagsLayout: FlexboxLayout? = null
    /**
     * Detail views rebuilt on each setupAdditionalInfo call, in the order allergen text, tag
     * flexbox, calorific text, then attached by populateAdditionalViews.
     */
    private val additionalViews = ArrayList<View>()

    /**
     * Item the toggle button in the additional info container was built for.
     */
    private var additionalButtonOwner: MenuCustomisationHeaderData? = null

    /**
     * Last bound item; the solo_star_v2 rating path reads ratingV2Config from here. It equals the
     * bind parameter because it is assigned first thing in bindHeaderData.
     */
    private var headerData: MenuCustomisationHeaderData? = null

    /**
     * Hides the restaurant card and its separator together, so no separator is left without a card
     * below it.
     */
    private fun hideBottomResLayout() {
        bottomResLayout.visibility = View.GONE
        separator.visibility = View.GONE
    }

    /**
     * Writes every header view from headerData. Each branch sets both the shown and the hidden
     * state, so data from a previously bound item does not remain on a reused holder.
     */
    fun bindHeaderData(headerData: MenuCustomisationHeaderData) {
        this.headerData = headerData
        val helperData = headerData.customizationHelperData
        // With a colour config, each text colour comes from headerColorConfig and falls back to
        // black or grey 700 when the colour or the context is missing; without a config the same
        // defaults apply directly.
        helperData?.customisationBottomSheetColorConfig?.let { colorConfig ->
            titleText.setTextColor(
                ResourceUtils.context?.getColorFromData(colorConfig.headerColorConfig?.titleTextColor)
                    ?: ResourceUtils.getColor(R.color.sushi_black)
            )
            subtitle1Text.setTextColor(
                ResourceUtils.context?.getColorFromData(colorConfig.headerColorConfig?.subtitleTextColor)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_700)
            )
        } ?: run {
            titleText.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
            subtitle1Text.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_700))
        }

        // The dimen_16 size in pixels, used for both the width and the height of the veg/non-veg
        // icon.
        val size = getDimenPixelSize(R.dimen.dimen_16, itemView.context)
        if (headerData.shouldShowDietaryTag) {
            val tagData = headerData.leftImages?.firstOrNull()?.tagData
            // Only the first left image is read. When its flag is set, the tag text is drawn with
            // the icon on vegNonVegIcon, and dietaryTag is hidden by the check below.
            val isIconWithText = headerData.leftImages?.firstOrNull()?.shouldAppendTextWithSlugImage == true
            if (isIconWithText) {
                // Copies the tag's fields into a new TagData so that the icon view receives image,
                // text and colours together.
                val iconTagData = TagData(
                    image = tagData?.image,
                ).apply {
                    tagText = tagData?.tagText
                    borderColor = tagData?.borderColor
                    tagColor = tagData?.tagColor
                    tagColorData = tagData?.tagColorData
                    tagSize = tagData?.tagSize
                }
                vegNonVegIcon.setImageTag(
                    iconTagData,
                    size,
                    size,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                )
                // The rounded background uses the tag's colour token and falls back to white when
                // the token does not resolve.
                val backgroundColor = vegNonVegIcon.context.getColorFromToken(iconTagData.tagColorData)
                    ?: ContextCompat.getColor(vegNonVegIcon.context, R.color.sushi_white)
                setRoundedBackground(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    backgroundColor,
                    vegNonVegIcon,
                )
            } else {
                // Icon only; the background is cleared so that a rounded background from an
                // earlier icon-with-text bind does not carry over.
                vegNonVegIcon.setImageTag(TagData(image = tagData?.image), size, size)
                vegNonVegIcon.background = null
            }
            // A separate dietary tag is shown only when there is tag text and the text is not
            // already drawn beside the icon.
            if (tagData != null && !tagData.tagText?.text.isNullOrEmpty() && !isIconWithText) {
                val tagModel = TagData(
                    tagText = tagData.tagText,
                    tagColorData = tagData.tagColorData,
                    borderColor = tagData.borderColor,
                    tagColor = tagData.tagColor,
                    tagSize = tagData.tagSize,
                )
                // Default font (medium/050), applied only when the tag text has no font of its
                // own.
                val defaultTextSizeData = TextSizeData("medium", "050")
                tagModel.tagText?.let {
                    it.font = it.font ?: defaultTextSizeData
                }
                dietaryTag.setTagData(tagModel)
                // Because a font was just filled in, this block runs whenever tagText is non-null;
                // it sets pixel text size and micro/nano padding.
                tagModel.tagText?.font?.let {
                    dietaryTag.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemView.context.resources.getDimension(it.getTextSizeDimen()),
                    )
                    dietaryTag.setPadding(
                        getDimenPixelSize(R.dimen.sushi_spacing_micro, itemView.context),
                        getDimenPixelSize(R.dimen.sushi_spacing_nano, itemView.context),
                        getDimenPixelSize(R.dimen.sushi_spacing_micro, itemView.context),
                        getDimenPixelSize(R.dimen.sushi_spacing_nano, itemView.context),
                    )
                }
            } else {
                dietaryTag.visibility = View.GONE
            }
        } else {
            vegNonVegIcon.visibility = View.GONE
            dietaryTag.visibility = View.GONE
        }

        titleText.text = headerData.title

        if (headerData.subtitle2.isNullOrBlank()) {
            subtitle2Text.visibility = View.GONE
        } else {
            subtitle2Text.setData(
                ZTextData.create(
                    13,
                    TextData(text = headerData.subtitle2, maxLines = 1),
                    textColor = R.color.sushi_grey_600,
                ),
            )
            subtitle2Text.visibility = View.VISIBLE
        }

        if (headerData.subtitle3.isNullOrBlank()) {
            subtitle3Text.visibility = View.GONE
        } else {
            subtitle3Text.text = headerData.subtitle3
            subtitle3Text.visibility = View.VISIBLE
        }

        // Title size depends only on subtitle2: sushi_textsize_700 when subtitle2 has text,
        // otherwise type23_title_size.
        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ResourceUtils.getDimensionPixelSize(
                if (headerData.subtitle2.isNullOrBlank().not()) {
                    R.dimen.sushi_textsize_700
                } else {
                    R.dimen.type23_title_size
                }
            ).toFloat()
        )

        val exceptionData =
            TextSizeData(headerData.tagData?.tagText?.font?.weight, headerData.tagData?.tagText?.font?.size)
        headerData.tagData?.let { tagData ->
            if (headerData.ratingV2Config == null) {
                tagData.tagText?.font = TextSizeData("medium", "050")
            }
            dishTag.setTagData(tagData)
            tagData.tagText?.font?.let {
                dishTag.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(it.getTextSizeDimen()),
                )
                // The typeface follows the same rule: the tag's font when ratingV2Config exists,
                // otherwise medium/050.
                dishTag.typeface =
                    if (headerData.ratingV2Config != null) tagData.tagText?.font.toTypeface(dishTag.context) else TextSizeData(
                        "medium",
                        "050"
                    ).toTypeface(dishTag.context)
                dishTag.setPadding(
                    getDimenPixelSize(R.dimen.sushi_spacing_micro, itemView.context),
                    getDimenPixelSize(R.dimen.sushi_spacing_nano, itemView.context),
                    getDimenPixelSize(R.dimen.sushi_spacing_micro, itemView.context),
                    getDimenPixelSize(R.dimen.sushi_spacing_nano, itemView.context),
                )
            }
            // The prefix icon colour wins only when the prefix icon and its colour both exist;
            // otherwise the suffix icon colour is used. For example, a prefix icon without a
            // colour plus a red suffix gives red, and an unresolved token gives white.
            dishTag.setCompoundDrawableColor(
                (if (tagData.tagText?.prefixIcon != null && tagData.tagText?.prefixIcon?.color != null) tagData.tagText?.prefixIcon?.color else tagData.tagText?.suffixIcon?.color).let {
                    dishTag.context.getColorFromToken(it)
                } ?: ContextCompat.getColor(dishTag.context, R.color.sushi_white)
            )
        } ?: run {
            dishTag.visibility = View.GONE
        }
        // Restores the captured font. If tagText is null this assignment does nothing.
        headerData.tagData?.tagText?.font = exceptionData
        val animatableTagData = headerData.animatableTagData
        // Applies only when the layout has an animated tag view. With data present, the tag image
        // falls back to the tag text's prefixImage (written into the data) and is sized to 12dp.
        animatedTag?.let { view ->
            animatableTagData?.let { tagData ->
                view.visibility = View.VISIBLE
                tagData.image = tagData.image ?: tagData.tagText?.prefixImage
                view.bindTag(tagData)
                view.image?.let { image ->
                    image.setImageDimensions(tagData.image, 1f, R.dimen.dimen_12)
                }
            } ?: run {
                view.visibility = View.GONE
            }
        }

        headerData.rating?.let {
            val userRatingCount = it.totalRatings?.trim()?.split("\\s".toRegex())?.mapNotNull { it.toIntOrNull() }
            ratingInfoContainer.visibility = View.GONE

            // The rating row is hidden when totalRatings is null or the rating value does not pass
            // isNonZero.
            if (it.totalRatings == null || !it.value.isNonZero()) {
                dishRating.visibility = View.GONE
            } else {
                // The "solo_star_v2" type uses ratingInfoContainer instead of dishRating. It is
                // filled only when ratingV2Config's ratingType is also "solo_star_v2", and styles
                // come from the config's StarRatingData.
                if (it.type == "solo_star_v2") {
                    dishRating.visibility = View.GONE

                    val ratingV2Config = this.headerData?.ratingV2Config
                    ratingValue.compoundDrawablePadding =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    if (ratingV2Config?.ratingType == "solo_star_v2") {
                        val v2Data = ratingV2Config?.ratingData as? StarRatingData
                        // Text values come from the item's rating, and fonts and icons from the
                        // config. The rating's own text colour takes precedence over the config
                        // colour.
                        val starRatingData = StarRatingData().apply {
                            tagText = TextData(
                                text = if (it.value == 0.0) {
                                    null
                                } else {
                                    it.value.toString()
                                },
                                color = it.ratingTextColor ?: v2Data?.tagText?.color,
                                font = v2Data?.tagText?.font,
                                prefixIcon = v2Data?.tagText?.prefixIcon,
                                suffixIcon = v2Data?.tagText?.suffixIcon,
                            )
                            subtitle = TextData(
                                text = it.totalRatings,
                                color = v2Data?.subtitle?.color,
                                font = v2Data?.subtitle?.font,
                                prefixIcon = v2Data?.subtitle?.prefixIcon,
                                suffixIcon = v2Data?.subtitle?.suffixIcon,
                            )
                        }
                        val data = ZStarRatingData(starRatingData)
                        // The container is shown when either the value text or the count text is
                        // non-blank.
                        if (data.tagText?.text.isNullOrBlank() && data.subtitle?.text.isNullOrBlank()) {
                            ratingInfoContainer.visibility = View.GONE
                        } else {
                            ratingInfoContainer.visibility = View.VISIBLE
                            ratingValue.setData(data.ratingValue)
                            ratingCount.setData(data.ratingCount)
                        }
                    }
                } else {
                    dishRating.visibility = View.VISIBLE
                    // "tag_v2" delegates to MenuCartUIHelper, and "solo_star" builds a star
                    // snippet with value and count. Any other type, including null, becomes a bar
                    // rating with yellow 500/100/300 defaults for fill, background and border.
                    val dishData = when (it.type) {
                        "tag_v2" -> {
                            MenuCartUIHelper.getTagV2RatingData(it.value)
                        }

                        "solo_star" -> {
                            val starRatingData = StarRatingData().apply {
                                value = it.value
                                tagText = TextData(it.value.toString())
                                subtitle = TextData(it.totalRatings)
                            }
                            val soloStarRatingData = ZStarRatingData(starRatingData)
                            RatingSnippetItemData("solo_star", soloStarRatingData)
                        }

                        else -> {
                            // Bar rating
                            val data = BarRatingData().apply {
                                value = it.value
                                tagText = TextData(it.totalRatings)
                                tagColorData = it.ratingFillColor
                                    ?: ColorData("yellow", "500")
                                containerBackgroundColor = it.containerBgColor
                                    ?: ColorData("yellow", "100")
                                containerBorderColor = it.containerBorderColor
                                    ?: ColorData("yellow", "300")
                            }
                            RatingSnippetItemData(ratingType = "bar", ratingData = data)
                        }
                    }
                    dishRating.setRatingSnippetItem(dishData)
                }
            }
        }

        // The read-more tail uses the same colour as the title, so a configured title colour also
        // tints the tail.
        val readMoreColor = helperData?.customisationBottomSheetColorConfig?.headerColorConfig?.titleTextColor?.let {
            ResourceUtils.context?.getColorFromData(it)
        } ?: ResourceUtils.getColor(R.color.sushi_black)
        val tailString = ResourceUtils.getString(R.string.small_read_more)
        subtitle1Text.setTailText(tailString)
        subtitle1Text.setTruncate(headerData.truncate)
        subtitle1Text.setTailColor(readMoreColor)
        // Rebound on every bind, so the click always reports the item bound most recently.
        subtitle1Text.setOnClickListener {
            interaction.onHeaderActionClick(headerData)
        }
        // Blank or null subtitle1 hides the view. Otherwise truncated text is set when truncate is
        // true, and plain text is set when it is false.
        headerData.subtitle1
            .takeIf { !it.isNullOrBlank() }
            ?.let {
                subtitle1Text.visibility = View.VISIBLE
                if (headerData.truncate) {
                    subtitle1Text.setTruncatedText(it)
                } else {
                    subtitle1Text.text = it
                }
            } ?: run { subtitle1Text.visibility = View.GONE }

        // The social-button animation from preferences is attached to the button config before the
        // config is applied to bookmarkIcon.
        headerData.favButton?.let { data ->
            data.buttonConfig?.let { config ->
                config.setAnimationData(ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData)
                bookmarkIcon.setData(config)
            }

        }
        // The click handling is set on every bind, even when favButton is null and the icon is
        // hidden below.
        val callback = HeaderLottieCallback(headerData, this)
        MenuCartHelper.setupOnClickActionV2(bookmarkIcon, callback)
        headerData.favButton?.let { item ->
            if (item.visibilityConfig?.showOnCustomizationSheet != false) {
                bookmarkIcon.setSelectedState(headerData.state == ToggleState.STATE_MARKED, false)
                bookmarkIcon.visibility = View.VISIBLE
            } else {
                bookmarkIcon.visibility = View.GONE
            }
        } ?: run {
            bookmarkIcon.visibility = View.GONE
        }

        // Sets the share icon and the container's click handling whenever share data exists,
        // independent of the visibility decided below.
        headerData.shareButton?.let { item ->
            shareButton.bindIconData(item.buttonConfig?.buttonStateON?.icon)
            MenuCartHelper.setupOnClickActionV2(shareContainer, ShareClickListener(this, item))

        }
        // Share visibility: no share data or no ON-state icon gives GONE. With an icon, an
        // explicit false hides the container, while true or null shows it.
        headerData.shareButton?.let { item ->
            item.buttonConfig?.buttonStateON?.icon?.let {
                item.visibilityConfig?.showOnCustomizationSheet?.let { showOnCustomizationSheet ->
                    if (showOnCustomizationSheet) {
                        shareContainer.visibility = View.VISIBLE
                    } else {
                        shareContainer.visibility = View.GONE
                    }
                } ?: run {
                    shareContainer.visibility = View.VISIBLE
                }
            } ?: run {
                shareContainer.visibility = View.GONE
            }
        } ?: run {
            shareContainer.visibility = View.GONE
        }

        // AR button
        if (headerData.shouldShowARButton == true) {
            // The click listener is set even when arModelsData is null, in which case the
            // container is hidden just below.
            arButtonContainer?.setOnClickListener {
                interaction.onArButtonClick()
            }
            headerData.arModelsData?.let { data ->
                arButtonIcon.setZIconData(
                    ZIconData.create(
                        iconText = ResourceUtils.getString(R.string.icon_font_wb_ar_icon),
                        iconColor = R.color.sushi_red_600,
                    )
                )
                arButton?.setData(
                    ZTextData.create(
                        22,
                        TextData(
                            text = headerData.arButtonText,
                            suffixIcon = IconData(code = "e92f")
                        ),
                        textColor = R.color.sushi_red_600,
                    )
                )
                arButtonIcon?.visibility = View.VISIBLE
                arButton?.visibility = View.VISIBLE
                arButtonContainer?.visibility = View.VISIBLE
            } ?: run {
                arButtonContainer?.visibility = View.GONE
                arButtonIcon?.visibility = View.GONE
                arButton?.visibility = View.GONE
            }
        } else {
            arButtonContainer?.visibility = View.GONE
            arButtonIcon?.visibility = View.GONE
            arButton?.visibility = View.GONE
        }

        // The restaurant card (V2) shows a type-1 grey-200 separator and the card itself. Title,
        // ETA and ETA image are each hidden when their text is empty.
        headerData.resCardDataV2?.let {
            separator.apply {
                setSeparatorType(1)
                setSeparatorColor(ResourceUtils.getColor(R.color.sushi_grey_200))
                visibility = View.VISIBLE
            }
            bottomResLayout.visibility = View.VISIBLE
            if (it.title?.text.isNullOrEmpty()) {
                restaurantTitle.visibility = View.GONE
            } else {
                restaurantTitle.setData(ZTextData.create(22, it.title, textColor = R.color.sushi_grey_800))
            }

            if (it.subtitle?.text.isNullOrEmpty()) {
                deliveryEtaText.visibility = View.GONE
                deliveryEtaImage.visibility = View.GONE
            } else {
                deliveryEtaText.applyTextData(ZTextData.create(11, it.subtitle, textColor = R.color.sushi_grey_600))

                // The ETA image comes from the subtitle's prefixImage at 12dp. Without it, the
                // image is hidden and the ETA text margin is reset to zero.
                it.subtitle?.prefixImage?.let { etaImage ->
                    deliveryEtaImage.apply {
                        visibility = View.VISIBLE
                        bindImageData(etaImage)
                        setImageDimensions(etaImage, 1f, R.dimen.dimen_12)
                    }
                } ?: run {
                    deliveryEtaImage.visibility = View.GONE
                    deliveryEtaText.setMarginDimens(R.dimen.dimen_0)
                }
            }
            // Trailing chevron icon, drawn from the icon font at 10dp in indigo 200 and centred.
            iconEnd.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10))
                setTextColor(resources.getColor(R.color.sushi_indigo_200))
                visibility = View.VISIBLE
                gravity = Gravity.CENTER
                text = context.getString(R.string.icon_font_chevron_right)
            }
            // Without an action the whole bottom card is hidden again
            it.action?.let { action ->
                bottomResLayout.setOnClickListener { interaction.onActionClick(action) }
            }
        } ?: run {
            hideBottomResLayout()
        }
        // The top restaurant header is built from resCardData by the three setup helpers: title,
        // rating snippet and trailing tag.
        headerData.resCardData?.let { data ->
            headerLayout.visibility = View.VISIBLE
            headerData.resCardData?.let {
                setupResTitle(it)
                setupRatingSnippet(it)
                setupBottomTrailingTag(it)
            }
        } ?: run { headerLayout.visibility = View.GONE }
        // Additional info is rebuilt last, after the other views, and then the secondary info tags
        // are filled.
        setupAdditionalInfo(headerData)
        MenuCartUIHelper.setSecondaryInfoData(secondaryInfoTagView, headerData.secondaryInfoDataList)
    }

    /**
     * Rebuilds the expandable additional-info section for data. It settles the toggle button
     * first, then recreates the detail views and hands them to populateAdditionalViews.
     */
    private fun setupAdditionalInfo(data: MenuCustomisationHeaderData) {
        val additionalInfoData = data.additionalInfoData
        val buttonData = additionalInfoData?.buttonData
        val container = additionalInfoContainer

        // Reuse path: when child 0 is the toggle button built for this same item on an earlier bind,
        // only the views after it (index NO_OFFSET + 1 = 1 onward) are dropped. Without button data,
        // with an empty container, or with another item's views, everything is cleared and the
        // button is rebuilt.
        if (buttonData != null && container.childCount > 0 &&
            container.getChildAt(NO_OFFSET) is ZButton && additionalButtonOwner === data
        ) {
            container.removeViews(NO_OFFSET + 1, container.childCount - 1)
        } else {
            container.removeAllViews()
            if (additionalInfoData != null && buttonData != null) {
                // New toggle button: applies buttonData, adds micro padding on top, end and
                // bottom, and sets the icon for the current expand state.
                val button = ZButton(itemView.context).apply {
                    setButtonData(additionalInfoData.buttonData, R.dimen.dimen_0)
                    val sixteenValue = R.dimen.sushi_spacing_micro
                    setPaddingDimens(
                        top = sixteenValue,
                        end = sixteenValue,
                        bottom = sixteenValue,
                    )
                    setupAdditionalButton(data, this)
                }
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // Alignment mapping: LEFT gives START, RIGHT gives END, and any other value,
                // including null, centres the button.
                layoutParams.gravity = when (additionalInfoData.buttonData?.buttonAlignment) {
                    ButtonAlignment.LEFT -> Gravity.START
                    ButtonAlignment.RIGHT -> Gravity.END
                    else -> Gravity.CENTER
                }

                button.layoutParams = layoutParams
                // A tap flips the item's expand flag, swaps the button icon and re-attaches the
                // detail views after the button. For example, collapsed to expanded adds the
                // allergen, tag and calorie views below the button.
                button.setOnClickListener {
                    data.isAdditionalDataExpanded = !data.isAdditionalDataExpanded
                    setupAdditionalButton(data, button)
                    populateAdditionalViews(data, true)
                }
                container.addView(button)
                // Records which item owns the button, so the next bind of the same item keeps the
                // button instead of rebuilding it.
                additionalButtonOwner = data
            }
        }
        // The old detail views were already detached from the container above, so the list can be
        // refilled from scratch.
        additionalViews.clear()
        // Allergen text is added only when its text is non-empty.
        additionalInfoData?.allergenInfo?.text?.let {
            if (it.isNotEmpty()) {
                val allergensTextView = ZTextView(itemView.context).apply {
                    setData(
                        ZTextData.create(
                            22,
                            additionalInfoData?.allergenInfo,
                            textColor = R.color.sushi_grey_600,
                        )
                    )
                    val sixteenValue = R.dimen.sushi_spacing_micro
                    setPaddingDimens(
                        top = sixteenValue,
                        bottom = sixteenValue,
                    )
                }

                additionalViews.add(allergensTextView)
            }
        }
        // An empty or null tag list hides any flexbox left from an earlier bind. Otherwise a fresh
        // wrapping row flexbox is built, holding up to 2 rows of tags.
        if (CollectionUtils.isEmpty(data.additionalTagsList)) {
            additionalTagsLayout?.visibility = View.GONE

        } else {
            additionalTagsLayout = FlexboxLayout(itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                val sixteenValue = R.dimen.sushi_spacing_micro
                setPaddingDimens(
                    top = sixteenValue,
                    bottom = sixteenValue,
                )
            }
            (data.additionalTagsList)?.also {
                if (!CollectionUtils.isEmpty(it)) {
                    additionalTagsLayout?.run {
                        additionalTagsLayout?.visibility = View.VISIBLE
                        additionalTagsLayout?.removeAllViews()
                        setupFlexboxTags(
                            flexboxLayout = this,
                            tagData = it,
                            maxRows = 2,
                            wrapContent = false,
                            isCompositeTagWithText = true,
                            layoutConfigData = LayoutConfigData(
                                topMargin = R.dimen.sushi_spacing_micro,
                                bottomMargin = R.dimen.sushi_spacing_micro,
                                leftMargin = R.dimen.sushi_spacing_base,
                                rightMargin = R.dimen.sushi_spacing_base,
                            ),
                            scaleType = ImageView.ScaleType.FIT_CENTER,
                        )
                        additionalViews.add(this)
                    }
                }
            }
        }
        // Calorific text is added only when its text is non-empty, after the allergen text and
        // tags.
        additionalInfoData?.calorificText?.text?.let {
            if (it.isNotEmpty()) {
                val calorificTextView = ZTextView(itemView.context).apply {
                    setData(
                        ZTextData.create(
                            32,
                            additionalInfoData?.calorificText,
                            textColor = R.color.sushi_grey_600,
                        )
                    )
                    val sixteenValue = R.dimen.sushi_spacing_micro
                    setPaddingDimens(
                        top = sixteenValue,
                        bottom = sixteenValue,
                    )
                }

                additionalViews.add(calorificTextView)
            }
        }
        // buttonExists tells populateAdditionalViews whether child 0 is the toggle button that
        // must be kept.
        val buttonExists = data.additionalInfoData?.buttonData != null
        populateAdditionalViews(data, buttonExists)
    }

    /**
     * Chooses the expanded or collapsed icon code and colour from the item's flag. The tint falls
     * back to black when the colour token does not resolve.
     */
    private fun setupAdditionalButton(data: MenuCustomisationHeaderData, button: ZButton) {
        val iconCode = if (data.isAdditionalDataExpanded) {
            data.additionalInfoData?.expandedIcon?.code
        } else {
            data.additionalInfoData?.collapsedIcon?.code
        }
        button.setDrawableIcon(button, iconCode)
        button.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        button.compoundDrawableTintList = ColorStateList.valueOf(
            itemView.context.getColorFromToken(
                if (data.isAdditionalDataExpanded) {
                    (data.additionalInfoData?.expandedIcon?.color)
                } else {
                    (data.additionalInfoData?.collapsedIcon?.color)
                }
            ) ?: ResourceUtils.getColor(R.color.sushi_black)
        )
    }

    /**
     * The rating snippet is shown only for a non-null, non-empty list; otherwise it is hidden.
     */
    private fun setupRatingSnippet(data: ResCardData) {
        data.ratingSnippetData?.takeIf {
            it.isNotEmpty()
        }?.also {
            resRating.visibility = View.VISIBLE
            resRating.setRatingSnippetData(null, it)
        } ?: run { resRating.visibility = View.GONE }
    }

    private fun setupResTitle(data: ResCardData) {
        resTitle.setTextData(data.title)
    }

    /**
     * Missing tag and border colours default to grey 100. The defaults are written into the item's
     * tag data, and the tag image is sized to 13dp.
     */
    private fun setupBottomTrailingTag(data: ResCardData) {
        data.bottomTrailingTag?.apply {
            tagColorData = tagColorData ?: ColorData("grey", "100")
            borderColor = borderColor ?: ColorData("grey", "100")
        }?.let { tagData ->
            timerTag.bindTag(tagData)
            timerTag.image.setImageDimensions(tagData.image, 1f, R.dimen.dimen_13)
            timerTag.applyTagStyle(32)
            timerTag.visibility = View.VISIBLE
        } ?: run { timerTag.visibility = View.GONE }
    }


    /**
     * Attaches additionalViews to the container. With no detail views, the whole container, toggle
     * button included, is cleared and hidden.
     */
    private fun populateAdditionalViews(data: MenuCustomisationHeaderData, buttonExists: Boolean) {
        if (CollectionUtils.isEmpty(additionalViews)) {
            additionalInfoContainer.removeAllViews()
            additionalInfoContainer.visibility = View.GONE
            return
        } else {
            additionalInfoContainer.visibility = View.VISIBLE
        }
        if (buttonExists) {
            // Keeps child 0 (the toggle button) and drops everything after it. The caller passes
            // true only when buttonData exists, which is also when setupAdditionalInfo places the
            // button at index 0.
            additionalInfoContainer.removeViews(NO_OFFSET + 1, additionalInfoContainer.childCount - 1)
        } else {
            additionalInfoContainer.removeAllViews()
        }
        // Detail views appear when the item is expanded, or when there is no button to expand
        // them. For example, button present and collapsed leaves only the button; no button shows
        // all views.
        if (data.isAdditionalDataExpanded || data.additionalInfoData?.buttonData == null) {
            for (view in additionalViews) {
                additionalInfoContainer.addView(view)
            }
        }
    }

    companion object {
        /**
         * Index of the toggle button inside additionalInfoContainer.
         */
        const val NO_OFFSET = 0
    }

    /**
     * Host callbacks. In this class's own listeners, the subtitle tap calls onHeaderActionClick,
     * the restaurant card tap calls onActionClick, and the AR tap calls onArButtonClick.
     */
    interface CustomisationInteraction {
        fun onHeaderActionClick(headerData: MenuCustomisationHeaderData)
        fun onActionClick(actionItemData: ActionItemData)
        fun onPositionClick(position: Int)
        fun onArButtonClick()
        fun onFavButtonClick(favData: SocialButtonData?)
        fun onBookmarkToggled(state: Boolean)
        fun onSocialButtonClick(type: Int, favData: SocialButtonData?)

        /** The header was tapped (onHeaderActionClick, under the name the click listeners call). */
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData) = onHeaderActionClick(headerData)

        /** The restaurant card was tapped (onActionClick with the card's action, under the name the click listeners call). */
        fun onRestaurantCardClick(actionItemData: ActionItemData) = onActionClick(actionItemData)

        /** The header at [position] was tapped (onPositionClick, under the name the click listeners call). */
        fun onHeaderClicked(position: Int) = onPositionClick(position)
    }
}
