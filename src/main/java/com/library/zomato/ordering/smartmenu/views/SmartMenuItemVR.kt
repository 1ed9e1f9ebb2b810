/*
 * Builds the carousel's card views. Each ArMenuView gets the renderer's listener and full-width,
 * wrap-content layout params. The same card is passed as both arguments of BindableViewHolder,
 * since ArMenuView is both the item view and the RecyclerBindable that takes the MenuItemData.
 */
package com.library.zomato.ordering.smartmenu.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder

/** Renders the smart menu's item rows as carousel cards, each telling [listener] of its taps. */
class SmartMenuItemVR(private val listener: ArMenuView.ItemActionListener?) :
    BaseViewRenderer<MenuItemData>(MenuItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ArMenuView(parent.context, listener = listener).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BindableViewHolder(view, view)
    }
}
