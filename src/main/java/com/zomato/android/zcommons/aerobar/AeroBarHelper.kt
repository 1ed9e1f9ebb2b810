package com.zomato.android.zcommons.aerobar

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

/**
 * Shows and hides the aerobar in the activity's aerobar container (R.id.aerobar_container),
 * creating the bar there on first show.
 */
object AeroBarHelper {

    @JvmStatic
    var idProvider: AeroBarIdProvider? = null

    @JvmStatic
    var aeroBarViewHolder: BaseAeroBarViewHolder? = null

    /** Bottom space that the screens above the aerobar leave for it, in pixels. */
    @JvmStatic
    var bottomSpacing: Float = 0f
        private set

    /** The one helper, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AeroBarHelper
        get() = this

    /** The aerobar entries fetched in this session, by key, and their keys in order; logout drops them. */
    @JvmStatic
    var cachedData: HashMap<String, AeroBarData>? = HashMap()

    @JvmStatic
    val cachedKeys: MutableList<String> = ArrayList()

    /** Whether this session's aerobar entries were fetched already. */
    @JvmStatic
    var hasFetched: Boolean = false

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = AeroBarManager.isMultiCartAeroBarEnabled()

    @JvmStatic
    fun getAeroBarContainer(activity: Activity?): ViewGroup? =
        activity?.findViewById<FrameLayout>(R.id.aerobar_container)

    /** The bar in [container], made and added there when it has none. */
    @JvmStatic
    fun getAeroBarView(activity: Activity?, container: ViewGroup?): View? {
        if (activity == null || container == null) return null
        if (container.childCount == 0) container.addView(BaseAeroBar(activity).view)
        return container.getChildAt(0)
    }

    /** Shows the bar; with [animate] it slides up from the bottom. [forceShow] shows it even while the aerobar is off. */
    @JvmStatic
    fun showAeroBar(activity: Activity?, animate: Boolean?, forceShow: Boolean?) {
        if (!AeroBarUtil.isAeroBarEnabled() && forceShow != true) return
        val container = getAeroBarContainer(activity) ?: return
        val bar = getAeroBarView(activity, container) ?: return
        container.visibility = View.VISIBLE
        bar.visibility = View.VISIBLE
        if (animate == true) {
            ObjectAnimator.ofFloat(bar, View.TRANSLATION_Y, bar.height.toFloat(), 0f).setDuration(300L).start()
        } else {
            bar.translationY = 0f
        }
    }

    @JvmStatic
    fun hideAeroBar(activity: Activity?) {
        getAeroBarContainer(activity)?.visibility = View.GONE
        updateBottomSpacing(activity, false, 0f)
    }

    /** Shows or hides the bar as [visible] says. */
    @JvmStatic
    fun updateAeroBar(activity: Activity?, visible: Boolean, animate: Boolean) {
        if (visible) showAeroBar(activity, animate, false) else hideAeroBar(activity)
    }

    @JvmStatic
    fun updateBottomSpacing(activity: Activity?, show: Boolean, spacing: Float) {
        bottomSpacing = if (show) spacing else 0f
    }

    /** Redraws [view] from the items AeroBarManager holds now. */
    @JvmStatic
    fun refreshAeroBarView(view: View) {
        view.visibility = if (AeroBarManager.items.isEmpty()) View.GONE else View.VISIBLE
        view.requestLayout()
    }

    /** Set by the screen that shows the bar: fetches its items again. */
    @JvmStatic
    var refreshListener: (() -> Unit)? = null

    /** After the place changed: the old place's items go, and the bar fetches the new one's. */
    @JvmStatic
    fun refreshAeroBar(cityId: String) {
        synchronized(AeroBarManager.items) { AeroBarManager.items.clear() }
        refresh()
    }

    /** Asks the bar to fetch its items again (after an order, a review, ...). */
    @JvmStatic
    fun refresh() {
        refreshListener?.invoke()
    }
}

/** The aerobar helper goes by this name too. */
typealias AerobarHelper = AeroBarHelper
