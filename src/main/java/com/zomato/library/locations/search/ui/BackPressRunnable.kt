/*
 * When run, forwards a back press to the host activity only while the save-address container is
 * visible, and otherwise does nothing.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import androidx.core.view.isVisible

private class BackPressRunnable(
    private val searchActivity: LocationSearchActivity,
    private val hostActivity: Activity
) : Runnable {
    override fun run() {
        when {
            searchActivity.binding.saveAddressContainer.isVisible == true -> {
                hostActivity.onBackPressed()
            }
        }
    }

}
