package com.application.zomato.tabbed.home

import android.view.View
import android.view.WindowInsets
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * Window insets on a screen's root, handled for [target] as [kind] says; 2: the promo page
 * (PromoFragmentV2), whose root is padded below the status bar. The insets pass on unchanged.
 */
class ApplyInsetsListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            2 -> {
                val fragment = target as PromoFragmentV2
                fragment.rootLayout?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            }
        }
        return insets
    }
}
