/*
 * Defines the contract a cart host implements, in two groups. Command methods ask the host to
 * retry, refresh, open the schedule, location, gold-plan or deeplink screens, run actions, show
 * the empty state or dismiss. Getter methods expose LiveData streams that views observe for
 * instruction, progress, dialog, update, empty, cart, special-instruction, resource-status and
 * action-item results.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartActionsListener {

    fun onRetry()
    fun refreshCart()
    /**
     * The schedule result is nullable, so the selector can be opened with only its init model.
     */
    fun openScheduleSelector(
        initModel: OrderScheduleSelectorFragment.InitModel,
        scheduleResult: OrderScheduleSelectorFragment.ScheduleResult?
    )
    fun startLocationSearch(searchActivityStarterConfig: LocationSearchActivityStarterConfig)
    fun openLocationSetup(config: NewUserLocationInitConfig)
    fun openGoldPlanPage(data: GoldPlanBottomSheetFragment.InitModel)
    fun handleNextAction(nextActionData: CartNextActionData)
    fun addOosRecommendation(oosRecommendationData: CartOosRecommendationData)
    fun openDeeplink(uri: Uri)
    fun refreshInstructions()
    /**
     * The visibility flag comes with a nullable visibility value, so implementers must handle a
     * call where that value is missing.
     */
    fun setCartVisibility(isVisible: Boolean, visibilityGone: Int?)
    fun showEmptyState()
    /**
     * The action parameter is nullable, so implementations must accept a null action.
     */
    fun performAction(actionData: ActionData?)
    fun dismissFragment()

    /**
     * Most streams are nullable, so observers must cope with an absent stream.
     * getSpecialInstructionLiveData is the only one that is always present.
     */
    fun getInstructionsLiveData(): LiveData<CommonsResult<List<InstructionData>>>?

    fun getProgressEvents(): LiveData<CommonsResult<Any>>?
    fun getDialogEvents(): LiveData<CommonsResult<Any>>?
    fun getUpdateEvents(): LiveData<CommonsResult<Any>>?
    fun getEmptyEvent(): SingleLiveEvent<Void>?
    fun getCartLiveData(): MutableLiveData<CommonsResult<ActivityResultData?>>?
    fun getSpecialInstructionLiveData(): MutableLiveData<CommonsResult<SpecialInstructionResult>>
    /**
     * Each result wraps a nullable status, so a result that is delivered may still carry no
     * status.
     */
    fun getResourceStatus(): LiveData<CommonsResult<Resource.Status?>>?
    fun getActionItemEvent(): LiveData<CommonsResult<ActionItemData?>>?
}
