package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** Holds a tooltip waiting for its screen to be drawn; [trigger] shows every waiting tooltip at its anchor. */
class NitroTooltipHelper(val anchor: View, var tooltip: NitroTooltip?) {

    init {
        waiting.add(this)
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
