package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView

/** Shows a playback's progress on [seekBar] (the voice-note row's player). */
open class ProgressViewHolder(itemView: View, val seekBar: SeekBar) : RecyclerView.ViewHolder(itemView)
