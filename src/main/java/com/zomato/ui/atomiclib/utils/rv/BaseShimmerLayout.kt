package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A snippet view that builds its content at construction ([getLayoutId], 0 for content made in
 * code, then [onViewInflated]) and can show a placeholder ([getShimmerView]) in its place while
 * its data loads.
 */
abstract class BaseShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shimmerView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun getShimmerView(): View

    abstract fun onViewInflated(view: View)

    init {
        val layoutId = getLayoutId()
        val content = if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true) else this
        onViewInflated(content)
    }

    /** Shows the placeholder over hidden content, or the content again. */
    fun showShimmer(show: Boolean) {
        if (show) {
            val shimmer = shimmerView ?: getShimmerView().also {
                shimmerView = it
                addView(it)
            }
            for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === shimmer) View.VISIBLE else View.INVISIBLE }
        } else {
            for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === shimmerView) View.GONE else View.VISIBLE }
        }
    }
}
