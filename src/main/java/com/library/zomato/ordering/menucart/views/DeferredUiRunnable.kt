/*
 * Posted UI work that does one of two jobs, chosen by kind. Kind 0 refreshes one row of a menu tab
 * list with a social-animation payload. Any other kind sizes the cart bottom sheet. The fragment
 * and payload must match the kind, or the casts in run throw ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.zomato.crystal.view.ViewState
import com.zomato.ui.android.utils.ViewUtils

class DeferredUiRunnable(
    val fragment: Fragment,
    val payload: Any?,
    val kind: Int,
) : Runnable {
    public override fun run() {
        when (this.kind) {
            0 -> {
                // Trigger the social animation on the item at the triple's second position
                val tabFragment = fragment as MenuTabFragment;
                val triple = payload as Triple<*, *, *>;
                val adapter = tabFragment.adapter;
                if (adapter != null) {
                    // Passing a payload asks the adapter for a partial rebind of that row. Nothing
                    // happens if the tab has no adapter yet.
                    adapter.notifyItemChanged((triple.second as Number).toInt(), MenuItemSocialAnimationPayload());
                }
            }
            else -> {
                // Size the cart bottom sheet to a fraction of the screen height
                val cartFragment = fragment as CartFragment;
                val view = payload as View;
                // The value is truncated toward zero. Example: a screen of 2000 px with
                // heightRatio 0.8 gives 1600.
                val heightY = (ViewUtils.getScreenHeight() * cartFragment.heightRatio).toInt();
                ViewState.setHeight(cartFragment.getOverlay(), heightY);
                // Peek height, hideability and the callback are set only when the parent is a
                // View. The overlay and view heights are set either way.
                val parentView = view.getParent() as? View;
                if (parentView != null) {
                    val behavior = BottomSheetBehavior.from(parentView);
                    behavior.peekHeight = heightY;
                    behavior.isHideable = true;
                    behavior.addBottomSheetCallback(CartBottomSheetCallback(cartFragment));
                }
                ViewUtils.setViewHeight(view, heightY);
            }
        }
    }
}
