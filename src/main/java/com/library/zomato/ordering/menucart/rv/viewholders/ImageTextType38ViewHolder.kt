package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/** A menu dish card (image-text type 38): its description [dishDesc] fills [descContainer], at most [maxDescLines] lines. */
class ImageTextType38ViewHolder(
    itemView: View,
    val descContainer: View,
    val dishDesc: ZTruncatedTextView,
    val maxDescLines: Int,
) : RecyclerView.ViewHolder(itemView)
