package com.zomato.android.zcommons.search.viewholders

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A row of recommended searches; a tap goes to [listener] (the auto-suggest page). */
class RecommendedSearchViewHolder(val root: LinearLayout, val listener: Any?) : RecyclerView.ViewHolder(root)
