package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The EDV (every-day value) combo sheet's state: how many items are picked on the step shown, the
 * text typed on it, and the step it is on. Its main button submits the pick on the last step once
 * enough is picked, or else moves on to the next step.
 */
class EDVFragmentViewModel(
    val repo: CartRepoImpl?,
    val tracker: Tracker?,
    /** How many steps the combo has, and how many items each step needs. */
    val stepCount: Int = 1,
    val minimumCount: Int = 1,
) : ViewModel() {

    val selectedCount = MutableLiveData<Int>()

    val inputText = MutableLiveData<String>()

    /** The step shown, from 0. */
    val currentStep = MutableLiveData(0)

    /** Posted when the pick is submitted: true when the main button did it. */
    val submitEvent = SingleLiveEvent<Boolean>()

    /** The items of each page of the combo (a group each), and the page whose items changed last. */
    private val pageItems = HashMap<Int, List<UniversalRvData>>()
    val pageItemsUpdatedLD = MutableLiveData<Int>()

    fun getPageItems(position: Int): List<UniversalRvData>? = pageItems[position]

    fun setPageItems(position: Int, items: List<UniversalRvData>) {
        pageItems[position] = items
        pageItemsUpdatedLD.value = position
    }

    private val step: Int get() = currentStep.value ?: 0

    private val hasEnough: Boolean get() = (selectedCount.value ?: 0) >= minimumCount

    fun canSubmit(): Boolean = step >= stepCount - 1 && hasEnough

    fun canProceed(): Boolean = step < stepCount - 1 && hasEnough

    fun getNextStep(): Int = step + 1

    fun proceedTo(nextStep: Int) {
        currentStep.value = nextStep.coerceIn(0, stepCount - 1)
        selectedCount.value = 0
    }

    fun submit(fromButton: Boolean) {
        submitEvent.value = fromButton
    }

    /** The sheet's events for restaurant [resId]. */
    class Tracker(private val resId: Int) {
        /** The main button was tapped with [selectedCount] items picked and [inputText] typed. */
        fun trackButtonClicked(selectedCount: Int, inputText: String, isPickup: Boolean) {
            AnalyticsTrackerHolder.trackEvent(
                eventName = "EDVButtonClicked",
                resId = resId.toString(),
                valueType = selectedCount.toString(),
                extra = inputText,
                cartTrackingData = if (isPickup) "pickup" else "delivery",
            )
        }
    }

    /** The combo being picked: its item (a group a step), and what is picked in each group so far. */
    class ComboSelectionState(val comboItem: com.library.zomato.ordering.data.ZMenuItem?) {
        /** The item picked in each group, by group position; null where nothing is picked yet. */
        val selectedItems: ArrayList<com.library.zomato.ordering.data.ZMenuItem?> =
            ArrayList<com.library.zomato.ordering.data.ZMenuItem?>().apply { repeat(comboItem?.groups?.size ?: 0) { add(null) } }
    }

    var comboSelectionState: ComboSelectionState? = null

    /** The group tab shown, which the sheet's tabs follow. */
    val selectedTabPosition = MutableLiveData(0)

    /** The group being picked: the step shown. */
    fun getCurrentGroupPosition(): Int = currentStep.value ?: 0

    /** How the combo's group tabs look, as the combo item sends it; none without a combo. */
    fun getComboDetails(): com.library.zomato.ordering.data.ComboDetails? = comboSelectionState?.comboItem?.comboDetails
}
