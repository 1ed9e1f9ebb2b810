package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A scrollable row of tabs bound from a [BaseTabSnippet]. One tab is selected at a time (the item
 * marked selected, else the first); tapping another tab selects it and tells the interaction.
 */
open class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var interaction: TabSnippetInteraction? = null
    var data: BaseTabSnippet? = null
        private set
    var selectedTabPosition: Int = -1
        private set
    private var linkedPager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setInteraction(interaction: TabSnippetInteraction?) {
        this.interaction = interaction
    }

    fun setListener(listener: TabSnippetInteraction?) = setInteraction(listener)

    open fun setData(data: BaseTabSnippet?) {
        this.data = data
        row.removeAllViews()
        val items = data?.items.orEmpty()
        val pad = ViewUtils2.dpToPx(12)
        items.forEachIndexed { index, item ->
            val tab = ZTextView(context).apply {
                ViewUtils2.setTextData(this, item.title)
                visibility = VISIBLE
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { selectTab(index, true) }
            }
            row.addView(tab)
        }
        val selected = items.indexOfFirst { it.isSelected == true }
        selectedTabPosition = -1
        if (items.isNotEmpty()) selectTab(if (selected >= 0) selected else 0, false)
    }

    /** Selects the tab at [index]; a tap ([fromUser]) also tells the interaction. */
    fun selectTab(index: Int, fromUser: Boolean) {
        val snippet = data ?: return
        val items = snippet.items ?: return
        if (index !in items.indices || index == selectedTabPosition) return
        val previous = selectedTabPosition
        selectedTabPosition = index
        items.forEachIndexed { i, item -> item.isSelected = i == index }
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as? ZTextView)?.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
            row.getChildAt(i).isSelected = i == index
        }
        if (fromUser) {
            linkedPager?.currentItem = index
            if (previous in items.indices) interaction?.onTabSnippetItemUnSelected(snippet, items[previous])
            interaction?.onTabSnippetItemClicked(snippet, items[index], index)
        }
    }

    /** Ties the tabs to [viewPager]: a page swiped to selects its tab, and a tapped tab shows its page. */
    fun setupWithViewPager(viewPager: ViewPager?) {
        linkedPager = viewPager
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position, false)
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        interaction?.onTabLayoutScrolled(l)
    }

    /** The payload that rebinds a tab row from its item without a full rebind. */
    object TabRefreshPayload
}
