package com.zomato.ui.lib.utils.rv.viewrenderer.helper

/** What list renderers are handed with a partial rebind. */
object ViewRendererHelper {
    /** A change payload: with [shouldRefresh], the row redraws itself from its (changed) data. */
    data class ViewRendererConfig(val shouldRefresh: Boolean)
}
