package com.zomato.library.locations.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.utils.PopupMenuHelper

/** The app's tooltips that are showing, by id, so that a screen can close one it covers. */
object TooltipManager {

    private val shownTooltips = HashMap<String, PopupWindow>()

    /** The ids of the tooltips the user has dismissed for good. */
    private val seenTooltipIds = HashSet<String>()

    /** Marks the tooltip [id] as seen: it is not shown again. */
    @JvmStatic
    fun markSeen(id: String) {
        seenTooltipIds.add(id)
    }

    /** Whether [dataContainer]'s tooltip may be shown: not while it shows, nor once seen. */
    @JvmStatic
    fun shouldShow(dataContainer: ZTooltipDataContainer): Boolean {
        val id = dataContainer.id ?: return true
        return id !in seenTooltipIds && !shownTooltips.containsKey(id)
    }

    /** Closes the tooltip [id] if it shows. */
    @JvmStatic
    fun dismissTooltip(id: String) {
        shownTooltips.remove(id)?.dismiss()
    }

    /** Told of a tooltip's events: [event] ("dismissed") for the tooltip [id] with [data]. */
    fun interface ToolTipCallback {
        fun onTooltipEvent(id: String?, event: String, data: ZTooltipDataContainer?)
    }

    /** A screen that keeps the tooltip it shows (to close it, or to tell a second tap from a first). */
    fun interface TooltipHost {
        fun onTooltipShown(tooltip: Tooltip)
    }

    /** A tooltip showing [dataContainer]'s text by the view tagged [anchorTag]. */
    class Tooltip(val anchorTag: String?, val dataContainer: ZTooltipDataContainer?, private val window: PopupWindow) {
        fun isShown(): Boolean = window.isShowing

        fun dismiss() = window.dismiss()
    }

    /**
     * Shows [dataContainer]'s tooltip over [anchorView] (nothing without an activity or a view); its
     * closing goes to [toolTipCallback] and [callback], and [host] keeps it.
     */
    @JvmStatic
    fun showTooltip(
        activity: Activity?,
        anchorTag: String?,
        anchorView: View?,
        dataContainer: ZTooltipDataContainer,
        callback: PopupMenuHelper.Callback?,
        toolTipCallback: ToolTipCallback?,
        host: TooltipHost?,
    ): Tooltip? {
        if (activity == null || anchorView == null || activity.isFinishing) return null
        val text = (dataContainer.tooltipData?.data as? TooltipDataType1)?.title?.text
        val content = ZTextView(activity).apply { setText(text) }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val id = dataContainer.id
        window.setOnDismissListener {
            if (id != null && shownTooltips[id] === window) shownTooltips.remove(id)
            toolTipCallback?.onTooltipEvent(id, "dismissed", dataContainer)
            callback?.onDismissed()
        }
        if (id != null) shownTooltips.put(id, window)?.dismiss()
        window.showAsDropDown(anchorView)
        return Tooltip(anchorTag, dataContainer, window).also { host?.onTooltipShown(it) }
    }
}
