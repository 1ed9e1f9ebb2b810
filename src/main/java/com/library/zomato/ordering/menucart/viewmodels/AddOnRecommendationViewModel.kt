/*
 * Backs a screen that recommends add-ons for a parent item. It holds the LiveData the view
 * observes: list rows, the bottom button's text and data, the customisation events, toasts and an
 * item-added flag. Counting, pricing and tracking are handed to an AddOnHelper built from the
 * shared repo and the parent item id. The button label is rebuilt whenever refreshButtonText, from
 * the listener interface, calls updateButtonText. Which button is used depends on whether the
 * helper counts any items. A nested factory builds the view model from the repo and model.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.views.MenuItemActionListener
import com.zomato.commons.common.CommonsResult
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

class AddOnRecommendationViewModel(val sharedModel: MenuCartRepo, val data: OpenAddOnRecommendationModel) : ViewModel(), MenuItemActionListener {
    internal val buttonTextData = MutableLiveData<Pair<CharSequence, ButtonData?>>()
    val rvItems = MutableLiveData<List<UniversalRvData>>()
    private val menuItemPayload = MutableLiveData<MenuItemPayload>()
    fun getButtonTextData() = buttonTextData

    val openAddOnRecommendationModel: OpenAddOnRecommendationModel get() = data

    override fun getMenuItemPayloadData(): MutableLiveData<MenuItemPayload> {
        return menuItemPayload
    }

    override val addCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>
            = MutableLiveData<CommonsResult<CustomizationHelperData>>()

    override val removeCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>
            = MutableLiveData<CommonsResult<CustomizationHelperData>>()

    override val replaceCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>
            = MutableLiveData<CommonsResult<CustomizationHelperData>>()

    override val updateCustomisationEvent: MutableLiveData<CommonsResult<CustomizationHelperData>>
            = MutableLiveData<CommonsResult<CustomizationHelperData>>()

    val toastMessage: MutableLiveData<CommonsResult<String>> = MutableLiveData()

    val itemAddedFlag = MutableLiveData<Boolean>()
    private val selfRef = WeakReference<MenuItemActionListener>(this)

    /**
     * The dollar sign is escaped, so this is the literal text ${total_cost} that appears in server
     * templates, not a Kotlin string template.
     */
    private val totalCostToken = "\${total_cost}"

    val addOnHelper = AddOnHelper(sharedModel, false, data.parentItemId)

    /**
     * Matches the type case-insensitively, and the first match in the list wins. Returns null when
     * the list is null or nothing matches.
     */
    fun findButtonData(buttonType: String) : ButtonData? {
        return data.bottomButtonDataList?.find { it.type.equals(buttonType, ignoreCase = true) }?.buttonData
    }

    fun trackItemImpression(itemId: String, position: String, price: String) {
        // An enabled helper sends an "impression" event with the item's current quantity and a 1/0
        // photo flag. Otherwise the item is reported through trackItemClick with false and the
        // helper's remaining quantity.
        if (addOnHelper.isEnabled) {
            val parentItemId = addOnHelper.parentItemId.orEmpty()
            // The photo flag is false when the item is absent from menuMap or its imageUrl is null
            // or empty.
            val hasPhoto = !sharedModel.menuMap[itemId]?.imageUrl.isNullOrEmpty()
            addOnHelper.trackEvent("impression", itemId, parentItemId, price,
                position, addOnHelper.getQuantityFor(data, itemId), if (hasPhoto) 1 else 0)
        } else {
            addOnHelper.trackItemClick(false, itemId, sharedModel.menuMap[itemId]?.parentMenuName.orEmpty(),
                position, addOnHelper.remainingQuantity)
        }
    }

    // The button template may hold a total cost token that is replaced by the price text
    fun updateButtonText() {
        // With no items chosen, the "no_item_added" button is shown with its own text, or with
        // empty text when that button is absent.
        if (addOnHelper.itemCount == 0) {
            val skipData = findButtonData("no_item_added")
            val text = skipData?.text.orEmpty()
            buttonTextData.value = Pair(SpannableString(text), skipData)
        } else {
            val addOnData = findButtonData("item_added")
            var addOnText: CharSequence =
                addOnHelper.getPriceText(0.0, 0.0, removeDecimals = false, forceZomatoSave = addOnData == null)
            val template = addOnData?.text
            // A null or empty template keeps the plain price text.
            if (!template.isNullOrEmpty()) {
                if (template.contains(totalCostToken)) {
                    // Only the first occurrence of the token is replaced. For example, "Add
                    // ${total_cost} more" becomes "Add " + price text + " more". The price spans
                    // survive because the parts are joined with SpannableStringBuilder.
                    val index = template.indexOf(totalCostToken)
                    val suffixStart = template.indexOf(totalCostToken) + totalCostToken.length
                    val builder = SpannableString(template.substring(0, index))
                    addOnText =
                        SpannableString(template.substring(suffixStart))
                            .let { SpannableStringBuilder(builder).append(addOnText).append(it) }
                } else {
                    // A template without the token replaces the price text entirely, so no price
                    // is shown.
                    addOnText = SpannableString(template)
                }
            }
            buttonTextData.value = Pair(addOnText, addOnData)
        }
    }

    override fun refreshButtonText() {
        updateButtonText()
    }

    class ViewModelFactory(val sharedModel: MenuCartRepo,
                           val data: OpenAddOnRecommendationModel)
        : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always returns this view model and the cast
            // is unchecked.
            return AddOnRecommendationViewModel(sharedModel, data) as T
        }
    }
}
