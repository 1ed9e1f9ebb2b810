package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Holds a tooltip waiting for its screen to be drawn; [trigger] shows every waiting tooltip at its anchor.
 * [showTooltip] shows one at once.
 */
class NitroTooltipHelper(val anchor: View, var tooltip: NitroTooltip?) {

    /**
     * Shows [text] under [anchor], [offset] px below it, with a [buttonText] button and, when [showCross], a
     * cross, either of which dismisses it; it replaces the tooltip held before.
     */
    fun showTooltip(activity: Activity, anchor: View, text: String, buttonText: String, showCross: Boolean, offset: Float) {
        tooltip?.dismiss()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, offset.toInt(), 0, 0)
        }
        val shown = NitroTooltip(content)
        if (showCross) content.addView(TextView(activity).apply { this.text = "\u2715"; setOnClickListener { shown.dismiss() } })
        content.addView(TextView(activity).apply { this.text = text })
        content.addView(Button(activity).apply { this.text = buttonText; setOnClickListener { shown.dismiss() } })
        tooltip = shown
        shown.show(anchor)
    }

    init {
        waiting.add(this)
        anchor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var parked = false
            override fun onViewAttachedToWindow(v: View) {
                if (parked) {
                    parked = false
                    waiting.add(this@NitroTooltipHelper)
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                parked = waiting.remove(this@NitroTooltipHelper)
            }
        })
    }

    companion object {
        private val waiting = ArrayList<NitroTooltipHelper>()

        @JvmStatic
        fun trigger() {
            val helpers = ArrayList(waiting)
            waiting.clear()
            helpers.forEach { it.tooltip?.show(it.anchor) }
        }
    }
}
