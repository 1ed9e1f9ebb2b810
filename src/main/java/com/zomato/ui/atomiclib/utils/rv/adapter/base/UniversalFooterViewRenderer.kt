package com.zomato.ui.atomiclib.utils.rv.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws the footer row that a [com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter] appends after its last page. */
abstract class UniversalFooterViewRenderer(type: Class<out FooterData>) :
    ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(type) {

    /** The data of a footer row; at most one stands at the end of a list. */
    interface FooterData : UniversalRvData
}
