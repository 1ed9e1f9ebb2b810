/*
 * When the emitted flag is true, hides the page header's title, image and any non-empty subtitle,
 * then shows its placeholder; false, null or a missing header change nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class PageHeaderVisibilityObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        fragment.getPageHeader()?.let {
            if (isVisible == true) {
                it.titleView?.setVisibility(View.INVISIBLE)
                it.imageView?.setVisibility(View.INVISIBLE)
                // The subtitle is hidden only when subtitle data exists and its text is non-empty;
                // INVISIBLE keeps each hidden view's layout space.
                if (it.headerData?.getSubtitleData() != null) {
                    val s = it.headerData?.getSubtitleData()?.text
                    if (s != null && !s.isEmpty()) {
                        it.subtitleView?.setVisibility(View.INVISIBLE)
                    }
                }
                it.placeholderView?.setVisibility(View.VISIBLE)
            }
        }
    }
}
