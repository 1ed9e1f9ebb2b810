/*
 * A vertical layout that inflates the rating scale, binds it to a RatingPageViewModel built from
 * the given page data, and then adds one rating button per item. The buttons are created in a
 * one-shot global layout listener because their size depends on the measured width of the button
 * row. Each button gets an equal share of the row, and its frame height is set from that share, so
 * the buttons come out roughly square. setInteraction writes into viewData, so it has no effect
 * until setData has run.
 */
package com.application.zomato.npsreview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.RatingButtonItemBinding
import com.application.zomato.databinding.RatingScaleItemViewBinding
import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel
import com.application.zomato.npsreview.viewmodel.RatingPageViewModel
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.ui.android.utils.ViewUtils

class RatingScaleItemView(context: Context) : LinearLayout(context) {
    init {
        this.orientation = LinearLayout.VERTICAL
    }
    /**
     * Inflated and attached to this view during construction, so the binding exists before setData
     * is called.
     */
    val binding: RatingScaleItemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rating_scale_item_view, this, true, null)
    var viewData: RatingPageViewModel? = null

    fun setData(ratingPageItemData: RatingPageItemData) {
        viewData = RatingPageViewModel(ratingPageItemData)
        binding.setViewModel(viewData)
        // Buttons are added once the row width is known so they can be sized to it
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback so that one registration adds the buttons once,
                // even though global layout fires repeatedly.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewData?.items?.size?.let {numOfItems ->
                    val parentLayout = binding.ratingButtons
                    val padding = ViewUtils.dpToPx(3f).toInt()
                    // Integer division. With a 288px row, 6px padding and 5 items: (288 + 6 + 6) /
                    // 5 = 60, so each frame is 60 - 12 = 48px tall.
                    val itemWidth = (parentLayout.width + padding + padding)/numOfItems
                    viewData?.items?.forEach {
                        val childView = DataBindingUtil.inflate<RatingButtonItemBinding>(
                            LayoutInflater.from(context), R.layout.rating_button_item, this@RatingScaleItemView, false, null)
                        childView.setViewModel(it)
                        // A zero width with weight 1 makes the row split its width evenly among
                        // all the buttons.
                        val params = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
                            .apply {
                                weight = 1f
                            }
                        parentLayout.addView(childView.root, params)
                        childView.frameContainer.layoutParams =
                            childView.frameContainer.layoutParams.apply {
                                height = itemWidth - padding - padding
                            }
                    }
                }
            }
        })
    }

    fun setInteraction(interaction: NpsRatingViewModel) {
        viewData?.ratingListener = interaction
    }
}
