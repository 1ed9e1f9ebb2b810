/*
 * Routes UI events from the confirm-location screen to the fragment's view model, its views or the
 * communicator. Each instance is bound to one caseId, which picks the branch. Boolean branches act
 * only on true in branch 3. In branch 5, true and false set opposite states.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ConfirmLocationUiObserver2(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                // The value is ignored, so even a null emission refreshes the location.
                with(fragment) { refreshLocation() }
            }
            1 -> {
                val it = _value as? ActionItemData ?: return
                with(fragment) { 
        viewmodel.onActionClicked(it)
    }
            }
            2 -> {
                val it = _value as ButtonData?
                with(fragment) { viewmodel.onButtonClicked(it) }
            }
            3 -> {
                val it = _value as? Boolean ?: return
                with(fragment) { 
        // False is ignored, so results are only cleared, never restored, here.
        if (it == true) {
            viewmodel.clearResults()
        }
    }
            }
            4 -> {
                val it = _value as LocationMapFooter?
                with(fragment) { communicatorRef?.get()?.onFooterChanged(it) }
            }
            5 -> {
                val it = _value as? Boolean ?: return
                with(fragment) { 
        // True shows the centre pin and disables clicks on both buttons. False hides the pin and
        // makes them clickable again.
        centerPin?.visibility = if (it == true) View.VISIBLE else View.GONE
        confirmButton?.isClickable = (it != true)
        bottomButton?.isClickable = (it != true)
    }
            }
            else -> {
                // Same colour mapping as the confirm button, but applied to the bottom button.
                // Null counts as not selected.
                val isSelected = _value as Boolean?
                with(fragment) { 
        val color = if (isSelected == true) R.color.sushi_red_500 else R.color.sushi_grey_200
        bottomButton?.buttonColor =
            ResourceUtils.getColor(color)
    }
            }
        }
    }
}
