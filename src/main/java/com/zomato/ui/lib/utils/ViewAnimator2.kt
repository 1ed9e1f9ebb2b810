package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Small view animations: fade in, tap bounce, list layout animation. [listener] hears the fade. */
class ViewAnimator2 @JvmOverloads constructor(private val listener: Animator.AnimatorListener? = null) {

    /** Fades [view] in from transparent over [duration] ms. */
    fun animateView(view: View?, duration: Long) {
        view ?: return
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setListener(listener).start()
    }

    /** Shrinks [view] to [scale] over [downSeconds], then grows it back over [upSeconds]. */
    fun bounce(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }

    /** The same press-and-release as [bounce], for a tap. */
    fun animateTap(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) = bounce(view, scale, downSeconds, upSeconds)

    companion object {
        /** Runs the layout animation [animRes] over the list's items. */
        @JvmStatic
        fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView?) {
            recyclerView ?: return
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
            recyclerView.adapter?.notifyDataSetChanged()
            recyclerView.scheduleLayoutAnimation()
        }
    }
}
