package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A banner whose body opens and closes on a tap on its header. */
class ExpandableBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var isExpanded = false
    var bodyView: View? = null

    companion object {
        @JvmStatic
        fun handleClick(banner: ExpandableBanner) {
            banner.isExpanded = !banner.isExpanded
            banner.bodyView?.visibility = if (banner.isExpanded) View.VISIBLE else View.GONE
        }
    }
}
