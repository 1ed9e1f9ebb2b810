/*
 * A one-shot layout listener that, once the fragment's items container is laid out, sets the
 * rating scale's height to the scroll container's height minus one spacing dimension.
 */
package com.application.zomato.npsreview.view

import android.view.ViewTreeObserver
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

class RatingScaleLayoutListener(val fragment: NpsReviewPageItemsFragment, val ratingScale: RatingScaleItemView)
    : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // It unregisters from the items container's observer, so it must be registered on that
        // same observer for the removal to take effect.
        fragment.binding.itemsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ratingScale.apply {
            layoutParams = layoutParams.apply {
                height = fragment.binding.scrollContainer.height -
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
        }

    }

}
