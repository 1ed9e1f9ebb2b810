package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Holds a page's list once it is set up; the list actions the page asks for run on it, and its
 * load states show on [overLay] (first loads) or in the list's footer (further pages).
 */
open class BaseRecyclerViewInitializerImpl(list: RecyclerView? = null) {
    lateinit var recyclerView: RecyclerView

    /** The page's loading/error overlay, when it has one. */
    var overLay: LoadingErrorOverlay? = null

    init {
        if (list != null) recyclerView = list
    }

    /** The list's adapter; the list must be set up with a [UniversalAdapter]. */
    fun requireAdapter(): UniversalAdapter = recyclerView.adapter as UniversalAdapter
}
