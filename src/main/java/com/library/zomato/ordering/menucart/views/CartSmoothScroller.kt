/*
 * Smooth scroller for the cart sheet that lines the target view up with the top of the list and
 * sets its speed from screen density.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CartSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    public override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START;
    }

    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // The result is milliseconds per pixel: the speed factor divided by densityDpi, or by the
        // default density when metrics are null. Denser screens therefore spend less time on each
        // pixel.
        return CartActionBottomSheet.SCROLL_SPEED_FACTOR / (if (displayMetrics != null) displayMetrics.densityDpi else CartActionBottomSheet.DEFAULT_DENSITY_DPI);
    }
}
