package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dine-in payment status page: its title, and a button whose action its view model runs. */
class DinePaymentStatusFragment : Fragment() {

    /** The page's host: the action button was tapped. */
    interface Interaction {
        fun onActionButtonClicked()
    }

    interface PageViewModel {
        fun handleClickAction(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var viewModel: PageViewModel? = null
    lateinit var pageTitleContainer: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        pageTitleContainer = LinearLayout(context)
        pageHeaderIcon = android.widget.ImageView(context).also { (pageTitleContainer as LinearLayout).addView(it) }
        pageHeaderTitle = com.zomato.ui.atomiclib.atom.ZTextView(context).also { (pageTitleContainer as LinearLayout).addView(it) }
        activeOrderRvTopIcon = android.widget.ImageView(context).apply { visibility = View.GONE }
        activeOrdersRv = androidx.recyclerview.widget.RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            visibility = View.GONE
        }
        pageAlphaView = View(context).apply { setBackgroundColor(0x66000000); visibility = View.GONE }
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pageTitleContainer)
            addView(activeOrderRvTopIcon)
            addView(activeOrdersRv)
        }
        return android.widget.FrameLayout(context).apply {
            addView(page)
            addView(pageAlphaView)
        }
    }

    /** The view model or repository of [modelClass] that the host screen holds; null when it holds none. */
    fun <T> get(modelClass: Class<T>): T? = (activity as? ViewModelHolder)?.get(modelClass)

    /** The page's title, under which its tooltips show. */
    lateinit var pageHeaderTitle: View

    /** Shows the page's tooltips at its title. */
    val nitroTooltipHelper by lazy { NitroTooltipHelper(pageHeaderTitle, null) }

    /** The table's active orders, listed under the header when expanded; the icon over the list and the dimmed page go with it. */
    lateinit var pageHeaderIcon: View
    lateinit var activeOrderRvTopIcon: View
    lateinit var activeOrdersRv: View
    lateinit var pageAlphaView: View

    /** Whether the active orders' list is open. */
    var isActiveOrdersExpanded = false

    /**
     * The animation that opens the active orders' list ([isExpanded] false) or closes it: the list
     * ([forList]) grows down from the header or shrinks back, the icon ([forIcon]) turns over. Longer
     * lists take a little longer.
     */
    fun getActiveOrdersAnimation(isExpanded: Boolean, orders: List<*>, forList: Boolean, forIcon: Boolean): android.view.animation.Animation {
        val from = if (isExpanded) 1f else 0f
        val to = 1f - from
        val animation = when {
            forIcon -> android.view.animation.RotateAnimation(180f * from, 180f * to,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f)
            forList -> android.view.animation.ScaleAnimation(1f, 1f, from, to)
            else -> android.view.animation.AlphaAnimation(from, to)
        }
        animation.duration = ACTIVE_ORDERS_ANIMATION_MS + ACTIVE_ORDERS_ANIMATION_PER_ORDER_MS * orders.size.coerceAtMost(5)
        animation.fillAfter = true
        if (forList && !isExpanded) activeOrdersRv.visibility = View.VISIBLE
        if (forIcon && !isExpanded) activeOrderRvTopIcon.visibility = View.VISIBLE
        return animation
    }

    private companion object {
        const val ACTIVE_ORDERS_ANIMATION_MS = 200L
        const val ACTIVE_ORDERS_ANIMATION_PER_ORDER_MS = 40L
    }
}
