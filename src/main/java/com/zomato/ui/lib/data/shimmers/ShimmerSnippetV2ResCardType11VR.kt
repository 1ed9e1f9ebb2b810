/*
 * Builds each placeholder row in code: a shimmer view inside an empty anonymous view holder, since
 * the row class carries no fields to bind.
 */
package com.zomato.ui.lib.data.shimmers

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [ShimmerSnippetV2ResCardType11] rows: a grey card-high block under a sweeping shimmer. */
class ShimmerSnippetV2ResCardType11VR :
    ViewRenderer<ShimmerSnippetV2ResCardType11, RecyclerView.ViewHolder>(ShimmerSnippetV2ResCardType11::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ShimmerView(parent.context)
        view.setBackgroundColor(Color.LTGRAY)
        // The height is fixed at 240 dp, converted to pixels for the screen density, and the width
        // matches the list.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(240))
        return object : RecyclerView.ViewHolder(view) {}
    }
}
