package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose [pressableView] shows pressed while a tap on it is handled. */
open class PressStateViewHolder(itemView: View, val pressableView: View = itemView) : RecyclerView.ViewHolder(itemView)
