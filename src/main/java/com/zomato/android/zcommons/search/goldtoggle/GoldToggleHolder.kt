package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

/** The search page's gold-filter row: a switch that turns the gold filter on and off. */
class GoldToggleHolder(itemView: View, val toggleSwitch: SwitchCompat) : RecyclerView.ViewHolder(itemView)
