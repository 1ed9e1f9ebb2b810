/*
 * Draws each LocationActionData item as a vertical title-over-subtitle LinearLayout:
 * createViewHolder wraps a fresh LocationActionView in a ViewRendererHolder, setData stores the
 * item and binds both texts, and the click listener set once in init reads that stored item.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.LocationActionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/**
 * Renders LocationActionData as a row of title and subtitle; a tap hands the row's action to the
 * interaction.
 */
class LocationActionVR(
    val interaction: LocationActionInteraction?
) : ViewRendererBase(LocationActionData::class.java) {

    /** Takes the action of a tapped row. */
    interface LocationActionInteraction {
        fun onActionClicked(action: ActionItemData?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LocationActionView(parent.context, interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.run {
            // The same LocationActionView is passed as both the holder's view and its layout.
            ViewRendererHolder(view = this, layout = this)
        }
    }

    class LocationActionView(context: Context, val interaction: LocationActionInteraction?) :
        LinearLayout(context), RecyclerBindable<LocationActionData> {

        private val titleView = ZTextView(context)
        private val subtitleView = ZTextView(context)
        /**
         * The last item bound; the click listener reads it only when a tap happens, so a rebind
         * changes what later taps send.
         */
        private var data: LocationActionData? = null

        init {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
            // A tap before any setData, after a null setData, or with a null interaction sends
            // nothing; a non-null item with a null clickAction still calls onActionClicked with
            // null.
            setOnClickListener { data?.let { interaction?.onActionClicked(it.clickAction) } }
        }

        override fun setData(data: LocationActionData?) {
            this.data = data
            // A null item still goes through both bindings, with null text data.
            ViewUtils2.bindTextData(titleView, ZTextData.create(24, textData = data?.title))
            ViewUtils2.bindTextData(subtitleView, ZTextData.create(13, textData = data?.subtitle))
        }
    }
}
