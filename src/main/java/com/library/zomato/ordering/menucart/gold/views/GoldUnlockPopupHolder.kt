/*
 * Holds the views of a popup that shows unlocking progress and later a success animation, looking
 * each one up once in init from itemView. The constructor gives the popup a rounded background and
 * tints the progress bar's second layer. It then calls resetViews, so the popup starts in the
 * progress state with the success, footer and save-amount views hidden. User actions are reported
 * through the nullable UnlockPopupListener. UiActionRunnable, given this holder and index 0,
 * forwards to its onCancel.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatcher
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView

class GoldUnlockPopupHolder(
    val itemView: View,
    val listener: UnlockPopupListener?
) {
    var isUnlockingState = false
    var unlockData: GoldUnlockPopupData? = null
    val progressDuration = 1500L
    val successDuration = 2500L
    val progressView: ProgressBar
    val progressContainer: ProgressBar
    val titleView: ZTextView
    val successImage: ZLottieAnimationView
    val footerView: ZTextView
    val saveAmountView: ZTextView

    /** Set once the popup has gone; a tap after that reaches no listener. */
    var isDismissed = false

    /** The view whose animation a tap on the popup stops. */
    val animatedView: View
        get() = successImage

    /**
     * Every view is looked up once here; the ids must exist in itemView's layout because the
     * fields are non-null.
     */
    init {
        progressView = itemView.findViewById(R.id.unlock_progress_view)
        progressContainer = itemView.findViewById(R.id.unlock_progress_container)
        val cancelButton: ProgressBar = itemView.findViewById(R.id.unlock_cancel_button)
        titleView = itemView.findViewById(R.id.title)
        successImage = itemView.findViewById(R.id.success_image)
        footerView = itemView.findViewById(R.id.footer)
        saveAmountView = itemView.findViewById(R.id.save_amount)
        val background = ResourceUtils.getColor(R.color.z_color_background)
        ViewUtils.setRoundedBackground(ResourceUtils.getDimen(R.dimen.corner_radius_small), background, itemView)
        (progressView.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(ResourceUtils.getColor(R.color.sushi_pink_400), PorterDuff.Mode.SRC_IN)
        // resetViews runs after styling, so a new holder opens in the progress state.
        resetViews()
        // Taps on the cancel button are handled by a ClickDispatcher built with this holder and
        // the index 28.
        cancelButton.setOnClickListener(ClickDispatcher(this, 28))
    }

    fun resetViews() {
        progressContainer.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        successImage.visibility = View.GONE
        // The success animation is stopped as well as hidden, so a repeated reset leaves nothing
        // playing.
        successImage.stopAnimation()
        footerView.visibility = View.GONE
        saveAmountView.visibility = View.GONE
    }

    interface UnlockPopupListener {
        fun onCancel()

        fun onRetry()

        fun getButtonText(): String

        fun onUnlock()

        fun onPopupClicked()
    }
}
