package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

/** A timeline progress stepper: its connecting link fills from the start as its data says; no data hides it. */
class ZTimelineProgressStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val link = View(context).apply {
        setBackgroundColor(0xFF2B8A3E.toInt())
        pivotX = 0f
        scaleX = 0f
    }

    init {
        addView(link, LayoutParams(LayoutParams.MATCH_PARENT, (4 * resources.displayMetrics.density).toInt()))
    }

    /** Fills the link over the data's duration (1000 ms without one) after its delay (none without one). */
    fun setData(data: ZTimelineProgressStepperData?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        if (data == null) return
        link.scaleX = 0f
        link.animate().scaleX(1f).setDuration(data.animationDuration ?: 1000L).setStartDelay(data.animationDelay ?: 0L).start()
    }
}
