/*
 * Declares the events side of the crystal view model: one-off events for a new response and
 * timeline, coupon, loader and payment state, and entry points for API-call and item-click
 * actions.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionDataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalEventsViewModel {
    val crystalResponseEvent: SingleLiveEvent<CrystalResponseV2?>
    val timelineEvent: SingleLiveEvent<List<UniversalRvData>>

    val couponLiveData: MutableLiveData<CommonsResult<Boolean>?>
    val loaderLiveData: MutableLiveData<Boolean>
    fun callApiAction(withLoader: Boolean, actionApi: ApiCallActionData?)

    /**
     * It is star-projected, so it can be read only as Any? through this type.
     */
    val paymentLiveData: MutableLiveData<*>
    /**
     * It has the same signature as in CrystalBottomSheetViewModel, so CrystalViewModel's
     * implementation answers both.
     */
    fun handleActionItemClick(
        action: ActionItemData?,
        data: UniversalRvData?,
        interactionType: RVType?,
        dataWrapper: ActionDataWrapper?
    ): Boolean

    val bottomSheetMode: Int?
}
