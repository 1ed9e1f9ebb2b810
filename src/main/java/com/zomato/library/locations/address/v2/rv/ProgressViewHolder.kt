package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView

/** Shows the address form's progress on [seekBar]. */
class ProgressViewHolder(itemView: View, val seekBar: SeekBar) : RecyclerView.ViewHolder(itemView)
