/*
 * Binds one PillData into a ZTextView pill. The holder reads the filter item from the pill's data
 * and draws its text. An applied pill has white text on its active colour, and any other pill has
 * grey text on white. A tap flips the item's applied flag and redraws the pill.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import java.io.Serializable

/**
 * Draws one pill of a pill row: the filter's text, on its active colour while the filter is
 * applied. A tap applies the filter or takes it off.
 */
class PillRenderer(val interaction: PillView.PillInteractionListener?) :
    ViewRenderer<PillRenderer.PillData, PillRenderer.PillViewHolder>(PillData::class.java) {

    /** One pill; [data] is its filter (a [FilterObject.FilterItem] in a filter rail). */
    open class PillData(var data: Any? = null) : UniversalRvData, Serializable

    class PillViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView) {
        fun bind(item: PillData?) {
            // Data that is not a FilterItem leaves filter null. The pill then has no text and
            // unapplied styling, and a tap does nothing.
            val filter = item?.data as? FilterObject.FilterItem
            ViewUtils2.setTextData(textView, filter?.textData)
            val context = textView.context
            val applied = filter?.isApplied == true
            val fill = if (applied) {
                // If the active colour is missing or getColorFromData cannot resolve it, the pill
                // falls back to sushi_red_500.
                ViewUtils2.getColorFromData(context, filter?.activeColorData) ?: ContextCompat.getColor(context, R.color.sushi_red_500)
            } else {
                ContextCompat.getColor(context, R.color.sushi_white)
            }
            textView.setTextColor(if (applied) Color.WHITE else ContextCompat.getColor(context, R.color.sushi_grey_800))
            // Passes grey_300 with 1 for an unapplied pill and with 0 for an applied one.
            ViewUtils2.setRoundedBackground(
                textView, fill, ViewUtils2.getDimension(R.dimen.sushi_spacing_mini, context),
                ContextCompat.getColor(context, R.color.sushi_grey_300), if (applied) 0 else 1
            )
            textView.setOnClickListener {
                filter ?: return@setOnClickListener
                // The flag changes on the shared FilterItem itself. The holder then redraws
                // directly without telling the adapter, so the new state survives rebinding only
                // because it lives on the item.
                filter.isApplied = !filter.isApplied
                bind(item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): PillViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val text = ZTextView(context).apply {
            // Vertical padding is half the horizontal padding, by integer division: a spacing of 9
            // px gives 9, 4, 9, 4.
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = padding
            }
        }
        return PillViewHolder(text)
    }

    override fun bindView(item: PillData?, holder: PillViewHolder?) {
        holder?.bind(item)
    }
}
