/*
 * Holds the header shown at the top of a menu item customisation screen as a recycler view item.
 * It can be built field by field, or taken from a MenuCustomisationRepository by the secondary
 * constructor. That constructor copies most values from the repository as they are, and works out
 * a few from it: whether to show dietary tags and the AR button, the AR button label, the bookmark
 * state and the calorie text. Many fields are var, so the bookmark state, expansion and similar
 * values can change after the item is built.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.application.zomato.R
import com.library.zomato.ordering.data.ARModelsData
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData

/**
 * Callers must always pass customizationHelperData and isAdditionalDataExpanded, because they have
 * no default. itemId and categoryId default to an empty string rather than null, and
 * shouldShowARButton defaults to true.
 */
data class MenuCustomisationHeaderData(
    val title: String,
    val subtitle1: String? = null,
    val subtitle2: String? = null,
    val subtitle3: String? = null,
    val subtitle: String? = null,
    var truncate: Boolean = true,
    val leftImages: List<FoodTag>? = null,
    val rating: ZMenuDishRating? = null,
    val tagData: TagData? = null,
    var nutrition: NutritionData? = null,
    var tagsList: List<TagData>? = null,
    var menuType: CustomizationType = CustomizationType.Menu,
    var resCardData: ResCardData? = null,
    var resCardDataV2: ResCardData? = null,
    val customizationHelperData: CustomizationHelperData?,
    var additionalTagsList: List<TagData>? = null,
    var shouldShowDietaryTag: Boolean = true,
    var bookmarkId: String? = null,
    var bookmarkEntityId: String? = null,
    var bookmarkRequestConfig: BoomarkRequestConfig? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    var favButton: SocialButtonData? = null,
    var shareButton: SocialButtonData? = null,
    var isAdditionalDataExpanded: Boolean,
    val additionalInfoData: AdditionalInfoData? = null,
    val secondaryInfoDataList: List<TagData>? = null,
    val arModelsData: ARModelsData? = null,
    val itemId: String? = "",
    val categoryId: String? = "",
    val shouldShowARButton: Boolean? = true,
    val ratingV2Config: RatingSnippetItemData? = null,
    val arButtonText: String? = null,
    val animatableTagData: TagData? = null
) : UniversalRvData, CornerRadiusData {

    // These two radii live in the class body, not the primary constructor, so Kotlin leaves them
    // out of the data class equals, hashCode, toString and copy; a copy() starts with both radii
    // null again.
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

    // menuType comes from the customizationType argument, not from the repository. Dietary tags
    // are hidden only when the menu item's flag is exactly true, so a null menu item still shows
    // them. The AR button is hidden for the sources "cart", "mini_cart" and "ar_menu", or when
    // isSmartMenuFragmentOpen is true; for example, source "menu" with a null menuCartRepo shows
    // it. The 3D AR label is used only when shouldEnableThreeDSupport() returns true.
    constructor(
        repo: MenuCustomisationRepository,
        customizationType: CustomizationType,
        secondaryInfoDataList: List<TagData>? = null,
        calorificText: String? = null
    ) : this(
        title = repo.getHeaderTitle(),
        subtitle1 = repo.getHeaderSubtitle(),
        subtitle2 = repo.subtitle2,
        subtitle3 = repo.subtitle3,
        leftImages = repo.leftImages,
        subtitle = repo.subtitle,
        rating = repo.dishRating,
        tagData = repo.tagData,
        nutrition = repo.nutritionData,
        tagsList = repo.tagsList,
        resCardData = repo.resCardData,
        resCardDataV2 = repo.resCardDataV2,
        customizationHelperData = repo.customizationHelperData,
        truncate = repo.customizationHelperData.shouldTruncateDesc,
        additionalTagsList = repo.additionalTagsList,
        shouldShowDietaryTag = !(repo.menuItem.value?.isDontShowDietaryTagsOnCustomization == true),
        bookmarkId = repo.bookmarkId,
        bookmarkEntityId = repo.bookmarkEntityId,
        bookmarkRequestConfig = repo.bookmarkRequestConfig,
        // An item without a bookmark id is shown as not bookmarked
        state = if (repo.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED,
        favButton = repo.getFavButton(),
        shareButton = repo.getShareButton(),
        isAdditionalDataExpanded = repo.isAdditionalDataExpanded,
        additionalInfoData = if (CollectionUtils.isNotEmpty(repo.customisationItems)) {
            // When the repository has customisation items, its additionalInfoData is passed on
            // unchanged and the calorificText argument is ignored.
            repo.additionalInfoData
        } else {
            // With no customisation items, also() sets calorificText on the repository's own
            // AdditionalInfoData object and returns that same object, so the repository sees the
            // change too. If additionalInfoData is null, the result is null and calorificText is
            // dropped.
            repo.additionalInfoData?.also {
                // The TextData is built even when calorificText is null, so the field then holds a
                // TextData whose text is null.
                it.calorificText = TextData(
                    calorificText, null, null, null, null, null, null, null, null, null, null, null, null, 1f
                )
            }
        },
        secondaryInfoDataList = secondaryInfoDataList,
        arModelsData = repo.arModelsData,
        itemId = repo.itemId,
        categoryId = repo.categoryId,
        shouldShowARButton = repo.customizationHelperData.source != "cart" &&
                repo.customizationHelperData.source != "mini_cart" &&
                repo.customizationHelperData.source != "ar_menu" && repo.menuCartRepo?.isSmartMenuFragmentOpen != true,
        ratingV2Config = getRatingSnippetItemDataConfig(
            repo.curatorModel?.menuConfig?.itemConfig?.data
        ),
        menuType = customizationType,
        arButtonText = ResourceUtils.getString(if (repo.shouldEnableThreeDSupport()) R.string.view_in_ar_3d else R.string.view_in_ar),
        animatableTagData = repo.animatableTagData
    )
}
