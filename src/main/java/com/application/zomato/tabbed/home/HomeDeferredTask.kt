/*
 * A Runnable whose job is fixed by the constructor that built it: each constructor stores a
 * different deferred UI job in task, and run executes that job, so an instance can be posted and
 * run later. One job fades in the home toolbar while driving a second int animation, one reserves
 * bottom spacing for an aero bar and then slides it into place, and one toggles the progress
 * loader on a single adapter row. The state each job needs is captured in its closure when the
 * constructor runs.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.application.zomato.genericcart.ActivityAnimationUpdater
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarShowListener
import com.zomato.android.zcommons.aerobar.BaseAeroBar
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RvPayloadData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ProgressLoaderData
import kotlin.jvm.internal.Ref

class HomeDeferredTask : Runnable {

    /**
     * Every constructor assigns this and there is no primary constructor, so task is non-null by
     * the time run is called.
     */
    private var task: Runnable? = null
    constructor(activity: HomeActivity, toolbar: View, isOpen: Boolean, drawerStateChanged: Function0<Unit>) {
        task = Runnable {
            activity.isEntryAnimationPending = false
            // Alpha is zeroed before the toolbar becomes visible, so it never shows at full
            // opacity before the fade starts.
            toolbar.alpha = 0f
            toolbar.visibility = View.VISIBLE

            // Falls back from the measured width to the layout-param width, then to 0; e.g. before
            // layout with MATCH_PARENT (-1) both fail the check and the value is 0.
            val toolBarHeight = toolbar.width.takeIf { it > 0 } ?: toolbar.layoutParams.width.takeIf { it > 0 }
            ?: 0
            // Runs from minus that size up to the page-side spacing, e.g. 300 px gives -300 up to
            // the spacing; each frame goes to ActivityAnimationUpdater.
            val translateAnim = ValueAnimator.ofInt(-toolBarHeight, (ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)))
            val alphaAnim = ObjectAnimator.ofFloat(toolbar, "alpha", 0f, 1f)
            translateAnim.duration = 500L
            alphaAnim.duration = 500L
            translateAnim.addUpdateListener(ActivityAnimationUpdater(activity, 3))
            alphaAnim.addUpdateListener(HomeAnimatorUpdateListener(activity, 0))
            // The end listener gets the drawer callback and the isOpen flag to use when the fade's
            // lifecycle events fire.
            alphaAnim.addListener(PipEndAnimatorListener(drawerStateChanged, isOpen, activity))
            translateAnim.start()
            alphaAnim.start()
        }
    }

    constructor(baseAeroBar : BaseAeroBar, activity : BaseAppCompactActivity, visible : Boolean, listener : AnimatorListener?) {
        task = Runnable {
            try {
                // Uses the content height as bottom spacing, or 0 when the content has not been
                // measured yet.
                val bottomSpacing = if (baseAeroBar.contentView.height > 0f) {
                    baseAeroBar.contentView.height.toFloat()
                } else 0f
                AeroBarHelper.updateBottomSpacing(activity, true, bottomSpacing)
                // A visible bar waits 500 ms before sliding and a hidden one starts at once;
                // either way the slide to translationY 0 lasts 500 ms.
                val duration = if (visible) 500L else 0L
                baseAeroBar.containerView.animate()
                    .translationY(0f)
                    .setStartDelay(duration)
                    .setDuration(500L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setListener(AeroBarShowListener(listener, baseAeroBar))
                    .start()
            } catch (ex: Exception) {
                // Any exception here is swallowed and only handed to logException when d_2.u_2 is
                // non-null.
                d_2.u_2?.logException(ex)
            }

        }
    }
    constructor(baseSnippetInteraction: BaseCommonsSnippetInteraction, intRef: Ref.IntRef, isLoaderVisible: Boolean, universalAdapter: UniversalAdapter) {
        task = Runnable {
                // The row is touched only while the host activity exists and is neither finishing
                // nor destroyed, since the task may run after the screen is gone.
                val activity = baseSnippetInteraction.activity.takeIf { it?.isFinishing == false && it?.isDestroyed == false }
                // intRef is read when the task runs, not when it was built, so the index is
                // checked against the current itemCount; e.g. index 5 with 5 items is skipped.
                if (activity != null && intRef.element > -1 && intRef.element < universalAdapter.itemCount) {
                    (ListUtils2.getItemAt(intRef.element, universalAdapter.items) as? ProgressLoaderData)?.setShowProgressLoader(isLoaderVisible)
                    // Passing a payload lets the row take a partial rebind for the loader change
                    // instead of a full one.
                    universalAdapter.notifyItemChanged(intRef.element, RvPayloadData(isLoaderVisible))
                }
            }
        }

    override fun run() = task!!.run()
}
