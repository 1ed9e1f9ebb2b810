/*
 * A place row. setData stores the LocationItemData, fills the texts, hides an empty subtitle or an
 * empty action list, and installs a ClickDispatcher for taps on the row. triggerOnClick picks the
 * place: it tells the interaction first and then selectionListener. The overflow icon builds a
 * PopupMenu from the stored row's actionsList, so the menu acts on the row bound last.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.application.zomato.R
import com.zomato.crystal.view.ClickDispatcher
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * A place row of the location search list: title and subtitle; a tap picks the place, and the
 * overflow icon (shown when the row has actions) lists them in a menu.
 */
class LocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val onRefresh: (() -> Unit)? = null,
    val actionListener: LocationSearchAdapter.LocationActionListener? = null,
    val interaction: LocationSearchAdapter.LocationSearchInteraction? = null,
) : LinearLayout(context, attrs), RecyclerBindable<LocationItemData> {

    /**
     * Set only by setData, and read at tap time by showActions and triggerOnClick.
     */
    var locationItemData: LocationItemData? = null
        private set

    /** Told after the row's interaction has handled a tap on it. */
    var selectionListener: SelectionListener? = null

    /**
     * This is a fun interface, so a lambda can be assigned as the listener.
     */
    fun interface SelectionListener {
        fun onLocationSelected()
    }

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val moreIcon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(pad, pad, pad, pad)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        // A zero width with weight 1 lets the texts fill whatever space the overflow icon leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        moreIcon.setIconCode("e8ef")
        addView(moreIcon)
        moreIcon.setOnClickListener { showActions() }
    }

    override fun setData(data: LocationItemData?) {
        locationItemData = data
        // A new ClickDispatcher is created on every bind with kind 6, the row and this view, so a
        // reused view dispatches for its new row.
        setOnClickListener(ClickDispatcher(6, data, this))
        titleView.text = data?.title
        subtitleView.text = data?.subtitle
        // isNullOrEmpty is true for a null row too, so an unbound row hides the subtitle.
        subtitleView.visibility = if (data?.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The icon shows only when there are actions, which matches showActions returning early on
        // a null list.
        moreIcon.visibility = if (data?.actionsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Half opacity is used only for a pinned row that is not delivered to.
        alpha = if (data?.shouldShowPinnedAddressDisabled() == true) 0.5f else 1f
    }

    /** The row's actions in a menu; a pick reports the action's type for this row. */
    private fun showActions() {
        // A tap before any bind, or on a row without actions, opens no menu.
        val item = locationItemData ?: return
        val actions = item.actionsList ?: return
        val menu = PopupMenu(context, moreIcon, Gravity.END)
        // Each menu item's id and order are the action's index, so the listener below maps back
        // with getOrNull. For example, the second action gets id 1.
        actions.forEachIndexed { index, button -> menu.menu.add(0, index, index, button.text) }
        menu.setOnMenuItemClickListener { menuItem ->
            actions.getOrNull(menuItem.itemId)?.type?.let { interaction?.onLocationActionSelected(item, it) }
            // Returning true marks the click handled, even for an action without a type, which is
            // not reported.
            true
        }
        menu.show()
    }

    companion object {
        /** A tap on the row picks its place. */
        @JvmStatic
        fun triggerOnClick(view: LocationItemView) {
            // Nothing happens if no row is bound. Otherwise the interaction hears first and the
            // selection listener after it.
            view.locationItemData?.let { view.interaction?.onLocationSelected(it); view.selectionListener?.onLocationSelected() }
        }
    }
}
