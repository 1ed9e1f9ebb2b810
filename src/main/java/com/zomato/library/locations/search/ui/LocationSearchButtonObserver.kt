/*
 * Shows or hides the fragment's progress view from a Boolean when type is 0, and for any other
 * type hands the value to the presenter as ButtonData.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class LocationSearchButtonObserver (val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // A null value or a detached fragment leaves the view unchanged; the keyboard
                    // is hidden only when the progress view is shown.
                    val visible = value as Boolean?
                    if(visible == null || !isAdded) {
                        return
                    }

                    binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE
                    if (visible) {
                        KeyboardHelper.hideKeyboard(activity)
                    }
                }

                else -> {
                    callbackRef?.get()?.presenter?.onButtonUpdated(value as ButtonData?)
                }
            }
        }
    }
}
