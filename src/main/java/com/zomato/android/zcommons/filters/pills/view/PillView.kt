package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of filter pills. */
open class PillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told when a pill is tapped. */
    interface ActionListener

    /** The screen's model that a pill row's pills belong to (a list's filter rail). */
    interface PillInteractionListener

    /** A screen that shows a pill row. */
    interface PillListener
}
