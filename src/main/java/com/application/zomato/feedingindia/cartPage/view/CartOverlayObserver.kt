/*
 * Applies LiveData changes to a FeedingIndiaCartFragment. Kind 0 pushes overlay data into the
 * fragment's overlay view and adjusts the cart button. Any other kind schedules a delayed task on
 * a handler stored on the fragment.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.l1
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData

class CartOverlayObserver(
    private val fragment: FeedingIndiaCartFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (kind) {
            0 -> {
                val it = newValue as NitroOverlayData
                fragment.overlay.setItem(it)
                // Any overlay type other than 0 hides the cart button. Type 1 also tells the view
                // model that the loading overlay is shown.
                if (it.overlayType != 0) {
                    fragment.cartButtonContainer.visibility = View.GONE
                }
                if (it.overlayType == 1) {
                    fragment.getViewModel().onLoadingOverlayShown()
                }
            }
            else -> {
                // The handler is created on first use and kept on the fragment, so later emissions
                // reuse it.
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }
                // Each emission posts a new task 1000 ms later, and earlier posts are not removed.
                fragment.handler?.postDelayed(l1(fragment, 8),
                    1000L)
            }
        }
    }
}
