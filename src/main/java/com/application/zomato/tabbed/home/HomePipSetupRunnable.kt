/*
 * Sets up the picture-in-picture video on the home screen when posted or run. It first decides
 * whether PIP may show, then marks it shown and stores the binding's small and full floating video
 * views in HomeActivity's pip fields. Next it wires the touch and click listeners, applies margins
 * and retry-button sizing, builds the full view's bottom button from the media overlay data,
 * passes the video data to the activity's setup methods, and schedules the timeout runnable. The
 * state is shared with HomeActivity: isPipShown, pipVideoView, pipFullVideoView and
 * isPipCrossClicked are written here or by the nested listeners and read by the activity's
 * dismissal code.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData

class HomePipSetupRunnable(
    private val homeActivity: HomeActivity,
    private val activityContext: Activity,
    private val videoData: NetworkVideoData?
) : Runnable {

    /**
     * Returning true consumes every touch event, so the full view's seek bar never receives drags
     * and cannot be scrubbed.
     */
    object PipTouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }

    /**
     * Sets isPipCrossClicked before calling dismissPipView, so the flag is already true while the
     * small view is dismissed.
     */
    class PipCrossClickListener(
        val activity: HomeActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.isPipCrossClicked = true
            activity.dismissPipView(activity.binding.floatingVideoView, null, HomeActivity.PIPDismissStatus.BUTTON_TAP, 6)
        }
    }

    /**
     * Does the same as PipCrossClickListener, but dismisses the full (expanded) video view.
     */
    class PipBindingDismissListener(
        val activity: HomeActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.isPipCrossClicked = true
            activity.dismissPipView(activity.binding.floatingFullVideoView, null, HomeActivity.PIPDismissStatus.BUTTON_TAP, 6)
        }
    }

    class PipBottomButtonClickListener(
        val activity: HomeActivity
    ) : View.OnClickListener {
        /**
         * First reports the click through the provider chain. It then runs the button's click
         * action, or dismisses the full view when the button or its action is missing.
         */
        override fun onClick(v: View?) {
            // If any step of this chain is null, the report is skipped. This does not affect the
            // action handling below.
            d_2.u_2?.getUiProvider()?.let { uiProvider ->
                uiProvider.onButtonClick(
                    activity.mediaOverlay?.expandedData?.bottomButton, null, 14
                )
            }
            activity.mediaOverlay?.expandedData?.bottomButton?.clickAction?.let {
                ActionItemResolver.handleActionItem(
                    it,
                    activity, null, null,
                    null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, 28
                )
            } ?: run {
                activity.dismissPipView(
                    activity.binding.floatingFullVideoView,
                    null, HomeActivity.PIPDismissStatus.EXPANDED_BOTTOM_BUTTON, 6
                )
            }
        }
    }

    override fun run() {
        // When the tab config marks the media as persistent, the preference and isPipShown checks
        // are bypassed, so PIP can be set up again on every run.
        val isPipEnabled =
            homeActivity.getHomeViewModel().tabFloatingViewData?.config?.persistentMedia == true
        if (!isPipEnabled) {
            // Without persistence, PIP shows at most once. It stops if the stored preference flag
            // is true or the activity already showed PIP.
            if (BasePreferencesManager.getBoolean(
                    homeActivity.getPipPreferenceKey(),
                    false
                ) || homeActivity.isPipShown
            ) return
        }
        // Set before any view work, so a later run on the non-persistent path returns early.
        homeActivity.isPipShown = true
        // Later steps reach the views only through these nullable fields, which is why every use
        // below is a null-safe chain.
        homeActivity.pipVideoView = homeActivity.binding.floatingVideoView
        homeActivity.pipFullVideoView = homeActivity.binding.floatingFullVideoView

        // hide floating media view
        homeActivity.floatingMediaView?.visibility = View.GONE

        // Blocks user scrubbing on the full view's seek bar. Playback itself is not stopped.
        homeActivity.pipFullVideoView?.seekBar?.setOnTouchListener(
            PipTouchBlocker
        )

        homeActivity.pipVideoView?.overlayView?.visibility = View.GONE

        homeActivity.pipVideoView?.crossButton?.setOnClickListener(
            PipCrossClickListener(
                homeActivity
            )
        )

        homeActivity.pipFullVideoView?.crossButton?.setOnClickListener(
            PipBindingDismissListener(
                homeActivity
            )
        )

        // The floating media view, the small PIP view and the full view's player all get the same
        // page-side spacing as their first margin argument.
        ViewUtils2.setMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            0,
            homeActivity.floatingMediaView
        )
        ViewUtils2.setMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            0,
            homeActivity.pipVideoView
        )

        val fullEndMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        ViewUtils2.setMargins(
            fullEndMargin,
            0,
            homeActivity.pipFullVideoView?.findViewById<View>(R.id.playerView)
        )

        // The retry button is looked up again for each step. The margin and the dimension each
        // apply only when the button exists in that player.
        homeActivity.pipVideoView?.playerView?.findViewById<ZButton?>(R.id.retryButton)?.let {
            ViewUtils2.setMarginRes(it, marginEndResId = R.dimen.sushi_spacing_macro)
        }
        homeActivity.pipVideoView?.playerView?.findViewById<ZButton?>(R.id.retryButton)?.let {
            it.setButtonDimension(2)
        }

        // The full view gets the same margin but a different button dimension (1) from the small
        // view (2).
        homeActivity.pipFullVideoView?.playerView?.findViewById<ZButton?>(R.id.retryButton)?.let {
            ViewUtils2.setMarginRes(it, marginEndResId = R.dimen.sushi_spacing_macro)
        }
        homeActivity.pipFullVideoView?.playerView?.findViewById<ZButton?>(R.id.retryButton)?.let {
            it.setButtonDimension(1)
        }

        // When the overlay has no bottom button, the text and icons are null, the colour falls
        // back to white, and the button is hidden below.
        val bottomButton = homeActivity.mediaOverlay?.expandedData?.bottomButton
        val colorData = bottomButton?.color

        homeActivity.pipFullVideoView?.bottomButton?.setButtonType(ViewUtils2.getButtonType(bottomButton?.type))
        // A null result means the colour data could not be resolved, and the white fallback in the
        // call below is used.
        val colorInt = ViewUtils2.resolveColor(activityContext, colorData)
        homeActivity.pipFullVideoView?.bottomButton?.let {
            ViewUtils2.setButtonTextWithIcons(
                it,
                bottomButton?.text,
                colorInt ?: ContextCompat.getColor(
                    activityContext, R.color.sushi_white
                ),
                bottomButton?.suffixIcon?.code, bottomButton?.prefixIcon?.code,
                ViewUtils2.getDimensionPixelSize(
                    R.dimen.sushi_textsize_300, activityContext
                ).toFloat(), false, null, null, 224
            )
        }
        // Visibility depends only on whether the button data exists, not on whether it has text.
        homeActivity.pipFullVideoView?.bottomButton?.visibility =
            when {
                bottomButton == null -> View.GONE
                else -> View.VISIBLE
            }

        // bind click listener for the bottom button
        homeActivity.pipFullVideoView?.bottomButton?.setOnClickListener(
            PipBottomButtonClickListener(
                homeActivity
            )
        )

        // Runs after the listeners and styling are in place, and passes the same video data to
        // both views.
        homeActivity.setupFloatingVideoView(homeActivity.pipVideoView, videoData)
        homeActivity.setupFloatingFullVideoView(homeActivity.pipFullVideoView, videoData)

        // The timeout runnable comes from a lazy holder and runs 10 × 1000 ms = 10000 ms after
        // setup, on the activity's handler.
        homeActivity.handler.postDelayed(
            homeActivity.pipTimeoutRunnable.value,
            10 * DateUtils.SECOND_IN_MILLIS
        )
    }

}
