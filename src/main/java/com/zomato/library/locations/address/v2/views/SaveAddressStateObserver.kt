/*
 * Applies save-address screen state from LiveData. Type 0 fills the adapter with a new item list,
 * and any other type resizes and pads the layout as the keyboard opens or closes. The keyboard
 * branch compares the value against fragment.lastState, so the delayed height change and the
 * padding reset run only when that state flips. refreshState runs on every emission.
 */
package com.zomato.library.locations.address.v2.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

class SaveAddressStateObserver(val fragment: SaveAddressFragment, val type: Int) :
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val dataList = t as List<UniversalRvData>
                // A list holding just one separator is treated like an empty list, which leaves
                // the shimmer visible and the adapter untouched.
                if (dataList.isNotEmpty() && (dataList.size != 1 || dataList[0] !is SeparatorItemData)) {
                    fragment.adapter?.setData(dataList, true)
                    fragment.binding.saveAddressShimmerView.visibility = View.GONE
                }
            }
            else -> {
                val isKeyboardOpen = t as Boolean?
                if (fragment.isViewActive) {
                    // The value must be non-null whenever the view is active, because it is forced
                    // with !! here.
                    if (isKeyboardOpen!!) {
                        ViewUtils.setViewHeight(fragment.binding.root,
                            ViewUtils.getDeviceHeight()
                        )
                    } else {
                        fragment.view?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                fragment.refreshState()
                // Store Keyboard status and trigger change accordingly
                if (fragment.lastState != isKeyboardOpen) {
                    fragment.lastState = isKeyboardOpen!!
                    if (isKeyboardOpen == true) {
                        val r = Rect()
                        fragment.binding.root.getWindowVisibleDisplayFrame(r)
                        // Pending posts are cleared first, so quick open/close toggles leave at
                        // most one height update queued. After 50 ms the root is sized to the
                        // bottom of the visible window frame, which was captured at emission time.
                        fragment.handler.run {
                            removeCallbacksAndMessages(null)
                            postDelayed(
                                Runnable {
                                    ViewUtils.setViewHeight(
                                        fragment.binding.root,
                                        r.bottom
                                    )
                                },
                                50L
                            )
                        }
                    } else {
                        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        fragment.binding.recyclerView.setPadding(0, 0, 0, padding)
                        fragment.binding.rootLayout.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }
}
