package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.data.ARModelsData
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The state of one customisation sheet: the item being customised (looked up in the host's menu,
 * or built by the host when no category is known) and the quantity asked for.
 */
open class MenuCustomisationRepository(
    val index: Int,
    val menuRepo: MenuCustomisationHost,
    val customizationType: CustomizationType,
    val isAddEnabled: Boolean,
    val customizationHelperData: CustomizationHelperData,
) {
    val menuItem = MutableLiveData<ZMenuItem>()
    val itemId: String get() = customizationHelperData.itemId
    val categoryId: String? get() = customizationHelperData.categoryId
    val resId: Int get() = menuRepo.resId
    var quantity: Int = 1

    /** The header's texts and tags beyond the item's name; the menu data sets those it has. */
    var subtitle: String? = null
    var subtitle2: String? = null
    var subtitle3: String? = null
    var leftImages: List<FoodTag>? = null
    var dishRating: ZMenuDishRating? = null
    var tagData: TagData? = null
    var nutritionData: NutritionData? = null
    var tagsList: List<TagData>? = null
    var additionalTagsList: List<TagData>? = null
    var animatableTagData: TagData? = null
    var resCardData: ResCardData? = null
    var resCardDataV2: ResCardData? = null
    var bookmarkEntityId: String? = null
    var bookmarkRequestConfig: BoomarkRequestConfig? = null
    var isAdditionalDataExpanded: Boolean = false
    var customisationItems: List<UniversalRvData>? = null
    var curatorModel: CuratorModel? = null
    var threeDSupported: Boolean = false

    /** The sheet's item as it was asked for. */
    val customisationItem: CustomizationHelperData get() = customizationHelperData

    /** The snackbar the sheet shows (none when null), and whether the item may be chosen. */
    val snackbarDataLD = MutableLiveData<Pair<CustomisationSnackbar?, Boolean>>()

    /** The tags of the item shown in the sheet's header. */
    var tagDataList: List<TagData> = emptyList()

    val bookmarkId: String? get() = menuItem.value?.bookmarkId
    val additionalInfoData: AdditionalInfoData? get() = menuItem.value?.additionalInfoData
    /** The item's 3D/AR models; the header shows its AR button only with them. */
    val arModelsData: ARModelsData? get() = menuItem.value?.arModelsData
    val menuCartRepo: MenuCartSharedModelImpl? get() = menuRepo as? MenuCartSharedModelImpl

    fun getHeaderTitle(): String = menuItem.value?.name.orEmpty()

    fun getHeaderSubtitle(): String? = menuItem.value?.menuName

    fun getFavButton(): SocialButtonData? = (menuRepo as? MenuCartRepo)?.socialButtonMap?.get("bookmark")

    fun getShareButton(): SocialButtonData? = (menuRepo as? MenuCartRepo)?.socialButtonMap?.get("share")

    fun shouldEnableThreeDSupport(): Boolean = threeDSupported

    init {
        bindItem(
            if (customizationHelperData.categoryId != null) findMenuItem(itemId, categoryId)
            else createMenuItem(index, itemId),
            false
        )
    }

    fun findMenuItem(itemId: String, categoryId: String?): ZMenuItem = menuRepo.findMenuItem(itemId, categoryId)

    fun createMenuItem(sectionId: Int, itemId: String): ZMenuItem = menuRepo.createMenuItem(sectionId, itemId)

    open fun bindItem(item: ZMenuItem, fromSelection: Boolean) {
        menuItem.value = item
    }

    /** The item being customised when it has this id, else the host's item of that id. */
    fun getMenuItemById(id: String): ZMenuItem? =
        menuItem.value?.takeIf { it.id == id } ?: menuRepo.findMenuItem(id, categoryId)

    fun shouldShowDescriptionInCustomizationHeader(): Boolean =
        customizationHelperData.customisationConfig?.showDescriptionInHeader == true

    /** A toast naming the limit: the item's own limit for "item", the cart's for "global". */
    fun getMaxQuantityReachedAction(type: String, itemId: String?): ActionItemData {
        val limit = if (type == "global") MAX_CART_QUANTITY
        else itemId?.let { getMenuItemById(it) }?.maxQuantity ?: MAX_CART_QUANTITY
        return ActionItemData("show_toast", ToastActionData(ResourceUtils.getFormattedString(R.string.max_cart_limit, limit)))
    }

    companion object {
        /** The most units of all items one cart takes. */
        const val MAX_CART_QUANTITY = 99
    }

    /** The snippets recommended above the item's choices; when null the item's own top snippets show. */
    val popupRecommendations = MutableLiveData<List<SnippetResponseData>?>()

    /** The snippets recommended below the item's choices; when null the item's own bottom snippets show. */
    val recommendationListBottom = MutableLiveData<List<SnippetResponseData>?>()
}
