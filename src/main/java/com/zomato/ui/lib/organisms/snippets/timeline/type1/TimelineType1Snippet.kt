package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Timeline snippet type 1: a list of steps in [recyclerView], which the lobby task stretches to its parent's height. */
class TimelineType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val recyclerView: RecyclerView? = RecyclerView(context).also { addView(it) }
}
