package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer over any [UniversalRvData] of the class [type]. */
abstract class ViewRendererBase(type: Class<*>, id: Int = 0) :
    ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(type, id)
