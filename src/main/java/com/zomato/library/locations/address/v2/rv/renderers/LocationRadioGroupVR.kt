/*
 * Creates one LocationRadioGroupView per holder for LocationRadioGroupSnippetData rows and passes
 * it the optional LocationRadioGroupInteraction, so every row gets the same handler, which may be
 * none. There is no bindView override, so binding follows ViewRendererBase.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.LocationRadioGroupSnippetData
import com.zomato.library.locations.address.v2.views.LocationRadioGroupInteraction
import com.zomato.library.locations.address.v2.views.LocationRadioGroupView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class LocationRadioGroupVR(
    private val interaction: LocationRadioGroupInteraction? = null,
): ViewRendererBase(LocationRadioGroupSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LocationRadioGroupView(
            context = parent.context,
            interaction = interaction
        ).apply {
            // Width fills the list and height follows content. The view then serves as both view
            // and layout of its holder.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.run {
            ViewRendererHolder(
                view = this,
                layout = this
            )
        }
    }
}
