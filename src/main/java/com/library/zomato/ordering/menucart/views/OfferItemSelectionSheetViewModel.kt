package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo

/**
 * The offer sheet's freebie state for the cart of [repo]. The flag that is set says what the sheet's
 * button does with the freebie the user picked: A swaps it for the one selected, B takes the
 * selected one out of the cart, C adds it to the cart as the one selected.
 */
class OfferItemSelectionSheetViewModel(
    val repo: FreebieRepo,
    val cartId: String?,
    val pageKey: String?,
    val sheetModel: OfferItemSelectionSheetModel?,
    val sheetTracker: SheetTracker = SheetTracker(),
) : ViewModel() {

    val freebieLiveDataA = MutableLiveData<Boolean>()
    val freebieLiveDataB = MutableLiveData<Boolean>()
    val freebieLiveDataC = MutableLiveData<Boolean>()
    val freebieManager = FreebieManager(repo)

    /** How the sheet's taps are tracked: whether they are, and the dialog they belong to. */
    class SheetTracker(
        val shouldTrack: Boolean = false,
        val resId: String? = null,
        val dialogType: String? = null,
        val dialogTitle: String? = null,
        val dialogSubtitle: String? = null,
        val dialogMessage: String? = null,
        val source: String? = null,
    )

    /** The cart's freebies: the one the user picked on the sheet, the line last changed, and the swap message. */
    class FreebieRepo(val cartRepo: MenuCartRepo) {
        var freebieAvailedByUser: OrderItem? = null
        var lastAddedOrRemovedItem: OrderItem? = null

        /** The last swap told to the user: the changed line, its quantity, and the old and new freebie's names. */
        val freebieChangeEvent = MutableLiveData<Pair<OrderItem?, String>>()

        fun showFreebieFreeItemChangeIfAny(item: OrderItem?, quantity: Int, oldName: String, newName: String) {
            freebieChangeEvent.value = item to "$quantity x $oldName replaced by $newName"
        }
    }

    /** Puts freebies in the cart and takes them out; [selectedFreebie] is the one the cart holds. */
    class FreebieManager(private val repo: FreebieRepo) {
        var selectedFreebie: OrderItem? = null

        fun addFreebie(item: OrderItem, cartId: String?, pageKey: String?) {
            repo.cartRepo.addItemToCart(item)
            repo.lastAddedOrRemovedItem = item
        }

        fun removeFreebie(item: OrderItem, cartId: String?, pageKey: String?) {
            val lines = repo.cartRepo.selectedItems[item.item_id ?: return] ?: return
            lines.remove(item)
            if (lines.isEmpty()) repo.cartRepo.selectedItems.remove(item.item_id)
            repo.lastAddedOrRemovedItem = item
        }
    }
}
