package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer typed by its data class [T]. */
abstract class BaseViewRenderer<T : UniversalRvData>(type: Class<T>, id: Int = 0) :
    ViewRenderer<T, RecyclerView.ViewHolder>(type, id)
