package com.application.zomato.newRestaurant.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * An app bar's scroll, handled for [target] as [kind] says; 4: the promo page (PromoFragmentV2),
 * whose shadow under the app bar shows once the bar has scrolled at all.
 */
class AppBarOffsetListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            4 -> {
                val fragment = target as PromoFragmentV2
                fragment.shadowView?.visibility = if (verticalOffset != 0) View.VISIBLE else View.GONE
            }
        }
    }
}
