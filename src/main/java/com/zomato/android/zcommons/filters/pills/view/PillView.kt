package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of filter pills. */
open class PillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told when a pill is tapped. */
    interface ActionListener

    /** Told of the pills' taps and impressions. */
    interface PillInteractionListener

    /** Told when the pills change. */
    interface PillListener
}
