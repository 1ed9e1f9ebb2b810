/*
 * Contract between the suborder cart screen and its view model. The screen observes streams for
 * the page model, toasts, alerts, dialogs, bottom sheets, progress, payment results and navigation
 * data. It forwards user actions back through the on- and handle- methods, such as place order,
 * checkbox, stepper and option taps, refresh and activity results.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.action.AlertActionData

interface DineSuborderCartView {
    fun getToastLD(): SingleLiveEvent<String>

    fun getAlertLD(): SingleLiveEvent<AlertActionData>

    fun getShowToast(): SingleLiveEvent<String>

    /**
     * This is plain LiveData unlike the others here, so it keeps its latest value for new
     * observers.
     */
    fun getPageModel(): LiveData<DineSuborderCartPageModel>

    fun getProgressLD(): SingleLiveEvent<Void>

    fun getBottomSheetLD(): SingleLiveEvent<ZDineBottomSheetData>

    fun getStartPlaceOrderProgress(): SingleLiveEvent<DineActionProgressData>

    fun getErrorDialogLD(): SingleLiveEvent<DineSuborderCartErrorDialogData>

    fun getCartClearedLD(): SingleLiveEvent<Void>

    fun getPaymentUserModelLD(): SingleLiveEvent<DinePaymentUserModel>

    fun getPaymentSuccessfulLD(): SingleLiveEvent<String>

    fun getPaymentFailureLD(): SingleLiveEvent<DineCartPaymentFailureUIData>

    fun getTableReviewInitLD(): SingleLiveEvent<DineTableReviewInitModel>

    fun getActionItemLD(): SingleLiveEvent<ActionItemData>

    /**
     * Same Intent and Int pair type as the activity-result stream of DineCartPaymentHandler.
     */
    fun getActivityResultLD(): SingleLiveEvent<Pair<Intent, Int>>

    fun getBundleLD(): SingleLiveEvent<Bundle>

    fun onPlaceOrderClicked()

    fun onCheckboxChanged(checkboxData: ZCheckboxData)

    fun onActionItemClicked(actionItem: ActionItemData?)

    fun onRefreshRequested()

    /**
     * Same signature as DineCartPaymentHandler.handleActivityResult.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun showAlert(title: String, action: AlertActionData)

    fun dismissLoader()

    fun showMessage(message: String)

    fun showPaymentSheet()

    fun onItemIncremented(item: OrderItem)

    fun onItemDecremented(item: OrderItem)

    fun onSingleSelectOptionTapped(
        sectionPosition: Int,
        cartItemPosition: Int,
        item: ActionItemData,
        data: DineButtonOptionsSingleSelectData
    )

    fun showCartEmptyState()
}
