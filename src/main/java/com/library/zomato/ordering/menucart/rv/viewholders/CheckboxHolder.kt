package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

/** A row with a check box ([checkBox]); a tap anywhere on the row flips it. */
class CheckboxHolder(itemView: View, val checkBox: CompoundButton) : RecyclerView.ViewHolder(itemView)
