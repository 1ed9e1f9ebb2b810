package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.lib.data.SnippetDecorationData

/**
 * Paints each row's background (as the [Provider] gives it, row by row) behind the row: its
 * colour, grown by the top and bottom offsets and inset by its spacing, with rounded corners and
 * a border. A row the provider says not to draw, or with no colour, gets none.
 */
class SnippetBackgroundItemDecoration(private val itemProvider: Provider) : SnippetBackgroundDecoration(itemProvider) {

    /** Settings for the whole list; [cornerRadius] (px) is used for rows that give none. */
    data class Config(val cornerRadius: Float = 0f)

    interface Provider : SnippetBackgroundDecoration.ConfigProvider {
        fun getConfig(): Config?
        fun getBorderColor(position: Int): Int?
        fun getGroupId(position: Int): String?
        fun getBottomOffset(position: Int): Float?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getElevation(position: Int): Float?
        fun shouldDraw(position: Int): Boolean?
        fun getTopOffset(position: Int): Float?
        fun getItemSpacingConfig(position: Int): ItemSpacingConfig?
        fun getDecorationData(position: Int): SnippetDecorationData?
    }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1f }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val defaultRadius = itemProvider.getConfig()?.cornerRadius ?: 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || itemProvider.shouldDraw(position) == false) continue
            val color = itemProvider.getBackgroundColor(position) ?: continue
            val spacing = itemProvider.getItemSpacingConfig(position) ?: itemProvider.getDecorationData(position)?.itemSpacingConfig
            val rect = RectF(
                (spacing?.start ?: 0).toFloat(),
                child.top - (itemProvider.getTopOffset(position) ?: 0f),
                (parent.width - (spacing?.end ?: 0)).toFloat(),
                child.bottom + (itemProvider.getBottomOffset(position) ?: 0f),
            )
            val corners = itemProvider.getCornerRadius(position)
            val radius = corners?.topRadius ?: corners?.bottomRadius ?: defaultRadius
            fill.color = color
            c.drawRoundRect(rect, radius, radius, fill)
            itemProvider.getBorderColor(position)?.let {
                border.color = it
                c.drawRoundRect(rect, radius, radius, border)
            }
        }
    }
}
