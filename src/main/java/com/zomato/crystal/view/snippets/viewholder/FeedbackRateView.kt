package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.login.DispatchingClickListener2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/** The tracking page's rating row: its ratings side by side; a tap picks one and tells [listener]. */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onRateItemSelected(item: FeedbackRateItem)
    }

    var listener: Listener? = null
    private var items: List<FeedbackRateItem> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    fun setData(rateItems: List<FeedbackRateItem>?) {
        items = rateItems.orEmpty()
        removeAllViews()
        items.forEach { item ->
            addView(ZTextView(context).apply {
                text = item.title?.text ?: item.rating?.toString()
                gravity = Gravity.CENTER
                isSelected = item.isSelected
                setOnClickListener(DispatchingClickListener2(23, this@FeedbackRateView, item))
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** [item] is now the one picked (only it), and the listener hears of it. */
    fun onRateItemClicked(item: FeedbackRateItem) {
        items.forEach { it.isSelected = it === item }
        for (i in 0 until childCount) getChildAt(i).isSelected = items.getOrNull(i) === item
        listener?.onRateItemSelected(item)
    }

    /** The same pick, under the name the rating's tap uses. */
    fun onItemSelected(item: FeedbackRateItem) = onRateItemClicked(item)
}
