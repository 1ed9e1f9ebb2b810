/*
 * Gives subclasses a ready-made text row. They supply lines and onTap, and this class builds one
 * full-width ZTextView per holder and fills it on bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws rows of [type] as one text view, [lines] of the item (title over subtitle); a tap goes to [onTap]. */
abstract class TextActionRowVR<D : UniversalRvData>(type: Class<*>, id: Int = 0) :
    ViewRenderer<D, RecyclerView.ViewHolder>(type, id) {

    /**
     * Null entries are dropped before joining, so a missing subtitle leaves no empty line.
     */
    protected abstract fun lines(item: D?): List<String?>

    protected abstract fun onTap(item: D?)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: D?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView as? ZTextView ?: return
        // For example, lines of ("Title", null) show just "Title", while ("Title", "Sub") show two
        // lines joined by a newline.
        view.text = lines(item).filterNotNull().joinToString("\n")
        // The listener is set again on each bind so that it captures the current item, because
        // holders are reused.
        view.setOnClickListener { onTap(item) }
    }
}
