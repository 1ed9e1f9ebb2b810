package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import com.zomato.ui.atomiclib.atom.ZTag
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The gold action button floating over the menu: [fabLayout] slides in and out within
 * [container], each move lasting [animationDuration] ms.
 */
class GoldFabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val container: FrameLayout = this

    val fabLayout: LinearLayout = LinearLayout(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    var animationDuration: Long = 300L

    /** How long a tap's action waits, so the tap's own feedback plays first (ms). */
    var animationDelay: Long = 300L

    /** What the fab shows (its tag), and the amount gold saves ("@@" in the tag). */
    var fabData: GoldFabData? = null
    var savePrice: Double? = null

    val fabTitle: ZTag = ZTag(context).also { fabLayout.addView(it) }

    /** Slides the fab in or out; nothing moves when it already is where asked. */
    fun setFabVisibility(visible: Boolean) {
        if (visible == (fabLayout.visibility == View.VISIBLE) && (!visible || fabLayout.translationY == 0f)) return
        val hiddenY = (fabLayout.height.takeIf { it > 0 } ?: height).toFloat()
        if (visible) fabLayout.translationY = hiddenY
        fabLayout.animate().translationY(if (visible) 0f else hiddenY).setDuration(animationDuration)
            .setListener(AnimationListener(this, visible)).start()
    }

    /** One slide of the fab: shown again as it slides in, hidden once it has slid out. */
    class AnimationListener(private val view: GoldFabView, private val shown: Boolean) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (shown) view.fabLayout.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!shown) view.fabLayout.visibility = View.INVISIBLE
        }
    }

    /** Told when the fab is tapped, with its click action and [actionSource]. */
    var listener: GoldActionListener? = null

    /** Where the fab's tap comes from, sent with its action. */
    var actionSource: String? = null
}
