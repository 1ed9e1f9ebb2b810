package com.zomato.ui.lib.utils

/** Renderer lists for a header's horizontal rows. */
object RendererListUtils {

    /** The horizontal rows (snapping and plain) whose cards are drawn by [renderers]. */
    @JvmStatic
    fun getHorizontalRenderers(interaction: Any?, renderers: List<Any?>?, showShimmer: Boolean): ArrayList<Any> =
        ViewRendererUtils.getViewRenderers(interaction, null, renderers, null, null, showShimmer, false, null)
}
