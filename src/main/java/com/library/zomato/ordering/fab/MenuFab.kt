package com.library.zomato.ordering.fab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * The menu's floating button. A tap opens the list of menu categories (with their sub-categories
 * under an expanded category); a tap on a row or outside closes it. The interaction listener set
 * with [setupView] hears each of these.
 */
class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One row of the list: a category or a sub-category, and the menu it scrolls to. */
    data class FabListData(
        val title: String? = null,
        val menuId: String? = null,
        val categoryId: String? = null,
        val subCategoryId: String? = null,
        /** "category" or "sub_category". */
        val fabListItemType: String? = null,
        val count: Int? = null,
        val highlightId: String? = null,
        val subListItem: List<FabListData>? = null,
    ) : Serializable

    /** Told what the user does with the button and its list. */
    interface FabInteractionListener {
        fun onDataCountChanged(dataCount: Int) {}
        fun onFabClicked(isExpand: Boolean) {}
        fun onFabShown() {}
        fun onFabHidden() {}
        fun onCategoryExpanded(fabListData: FabListData, itemsCount: Int, pillClicked: Boolean) {}
        fun onMenuDismissed() {}
        fun onFabItemClicked(fabListData: FabListData, itemsCount: Int) {}
        fun onShareClicked(menuId: Int?, innovationId: String?) {}

        /** The menu button was tapped while it is off: the fab takes the tap ([source] names where from, null for the button). */
        fun onMenuFabClicked(source: String?) {}

        /** A row tapped, or null for a tap that only closes the list. */
        fun onFabItemTapped(fabListData: FabListData?) {
            if (fabListData != null) onFabItemClicked(fabListData, 0)
        }
    }

    /** Closes the open list, the way a tap outside does. */
    inner class MenuHelper {
        /** The list the button opens. */
        val menuContainer: View get() = listView

        fun open() = expand()

        fun close(source: Any?) = collapse()
        fun onClose(source: Any?) = collapse()
        fun collapseMenu(source: Any?) = collapse()
    }

    /**
     * The button's own taps: opening and closing the list and its tooltip. The click listeners
     * set on the button's views reach the list through it.
     */
    inner class MenuFabListener {
        val fabButton: View get() = buttonView
        val anchorView: View? get() = buttonView
        var tooltipView: View? = null
        val listHeader: View get() = listHeaderView
        var isFabListVisible: Boolean
            get() = expanded
            set(value) = if (value) expand() else collapse()
        var dismissListener: DismissListener? = null
        val closeClickListener = OnClickListener { collapse() }

        fun onFabClicked(view: View?) = if (expanded) collapse() else expand()

        fun onToolTipClicked(config: ToolTipConfigData?) {
            tooltipView?.visibility = View.GONE
            expand()
        }

        fun onTooltipDismissed(config: Any?) {
            tooltipView?.visibility = View.GONE
        }

        fun hideHighlight(source: Any?) = highlightItem(null)

        /** The list's data: its header's config and its tooltip's. */
        val fabListerData: MenuFabData? get() = fabData
        val listTitle: TextView get() = listTitleView
        val listSubtitle: TextView get() = listSubtitleView
        val closeButton: View get() = closeButtonView
        val fabLabel: TextView get() = buttonView

        /** Shows the menu icon on the button, or with [menuIcon] false the close icon. */
        fun updateFabIcon(menuIcon: Boolean) {
            val icon = if (menuIcon) R.drawable.abc_ic_menu_overflow_material else R.drawable.abc_ic_clear_material
            buttonView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }

        /** Turns the button as the list opens ([open]) or closes; [endAction] runs once it has turned. */
        fun animateFab(open: Boolean, endAction: Runnable?) {
            buttonView.animate().rotation(if (open) 90f else 0f).setDuration(200L).withEndAction { endAction?.run() }.start()
        }
    }

    interface DismissListener {
        fun onDismissed()
    }

    var listener: FabInteractionListener? = null
        private set

    val menuHelper = MenuHelper()
    var stateListener: MenuHelper? = menuHelper
    /** The list's callbacks as the AR menu's buttons reach them. */
    val fabCallback: MenuHelper? get() = stateListener
    val fabListener = MenuFabListener()

    private var expanded = false
    private var fabData: MenuFabData? = null
    private var items: List<FabListData> = emptyList()
    private var expandedCategory: FabListData? = null
    private var highlightId: String? = null
    private var itemCountType = 0

    private val listView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
    }
    private val listTitleView = TextView(context)
    private val listSubtitleView = TextView(context)
    private val closeButtonView = TextView(context).apply { setCompoundDrawablesWithIntrinsicBounds(R.drawable.abc_ic_clear_material, 0, 0, 0) }
    private val listHeaderView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        addView(closeButtonView)
        addView(listTitleView)
        addView(listSubtitleView)
    }
    private val rowsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val buttonView = TextView(context).apply {
        text = "Menu"
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        setOnClickListener { fabListener.onFabClicked(it) }
    }

    init {
        listView.addView(listHeaderView)
        listView.addView(rowsView)
        addView(listView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setupView(listener: FabInteractionListener?) {
        this.listener = listener
    }

    /** Which count a row shows beside its title (0: none). */
    fun setItemCountType(type: Int) {
        itemCountType = type
        renderList()
    }

    fun updateItems(data: MenuFabData?) {
        fabData = data
        items = data?.items.orEmpty()
        listener?.onDataCountChanged(items.size)
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) listener?.onFabHidden() else listener?.onFabShown()
        renderList()
    }

    fun setFabButtonData(data: MenuFabButtonData?) {
        data?.title?.text?.let { buttonView.text = it }
        ViewUtils2.getColorFromData(context, data?.bgColor)?.let { buttonView.setBackgroundColor(it) }
    }

    /** Marks the row whose highlight id is [id] (null: none) as the one on screen. */
    fun highlightItem(id: String?) {
        highlightId = id
        renderList()
    }

    fun isOpen(): Boolean = expanded

    fun isExpanded(): Boolean = expanded

    private fun expand() {
        if (expanded) return
        expanded = true
        listView.visibility = View.VISIBLE
        listener?.onFabClicked(true)
    }

    private fun collapse() {
        if (!expanded) return
        expanded = false
        expandedCategory = null
        listView.visibility = View.GONE
        listener?.onFabClicked(false)
        listener?.onMenuDismissed()
        fabListener.dismissListener?.onDismissed()
    }

    private fun renderList() {
        rowsView.removeAllViews()
        items.forEachIndexed { index, item ->
            rowsView.addView(row(item, index))
            if (item == expandedCategory) {
                item.subListItem?.forEachIndexed { subIndex, sub -> rowsView.addView(row(sub, subIndex)) }
            }
        }
    }

    private fun row(item: FabListData, position: Int) = TextView(context).apply {
        text = if (itemCountType != 0 && item.count != null) "${item.title} (${item.count})" else item.title
        if (item.highlightId != null && item.highlightId == highlightId) setTypeface(typeface, Typeface.BOLD)
        setOnClickListener {
            if (!item.subListItem.isNullOrEmpty() && expandedCategory != item) {
                expandedCategory = item
                listener?.onCategoryExpanded(item, position, false)
                renderList()
            } else {
                listener?.onFabItemTapped(item)
                collapse()
            }
        }
    }
}
