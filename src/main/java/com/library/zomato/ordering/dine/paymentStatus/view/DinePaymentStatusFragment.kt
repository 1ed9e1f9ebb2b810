package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.loginConsent.TaggedClickListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dine-in payment status page: its header and title, a top container, its rows and a button whose action its view model runs. */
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
        crossButton = ZIconFontTextView(context).apply {
            setText(R.string.icon_font_cross)
            setOnClickListener(TaggedClickListener(this@DinePaymentStatusFragment, 23))
        }
        pageTitleContainer = LinearLayout(context)
        pageHeaderIcon = android.widget.ImageView(context).also { (pageTitleContainer as LinearLayout).addView(it) }
        pageHeaderTitle = com.zomato.ui.atomiclib.atom.ZTextView(context).also { (pageTitleContainer as LinearLayout).addView(it) }
        activeOrderRvTopIcon = android.widget.ImageView(context).apply { visibility = View.GONE }
        activeOrdersRv = androidx.recyclerview.widget.RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            visibility = View.GONE
        }
        pageAlphaView = View(context).apply { setBackgroundColor(0x66000000); visibility = View.GONE }
        topContainerLottieView = ZLottieAnimationView(context).apply { layoutParams = LinearLayout.LayoutParams(0, 0) }
        topContainerTitle = ZTextView(context)
        topContainerSubtitle = ZTextView(context)
        topContainerSubtitle1 = ZTextView(context)
        topContainerSubtitle2 = ZTextView(context)
        topContainerSubtitle3 = ZTextView(context)
        topContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            visibility = View.GONE
            listOf(topContainerLottieView, topContainerTitle, topContainerSubtitle, topContainerSubtitle1,
                topContainerSubtitle2, topContainerSubtitle3).forEach { addView(it) }
        }
        rv = RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@DinePaymentStatusFragment.adapter.value
        }
        bottomButton = ZButton(context)
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(crossButton)
            addView(pageTitleContainer)
            addView(activeOrderRvTopIcon)
            addView(activeOrdersRv)
            addView(topContainer)
            addView(rv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomButton)
        }
        overlay = NitroOverlay(context)
        refreshLoaderBgView = View(context)
        refreshLoader = ProgressBar(context)
        refreshLoaderView = android.widget.FrameLayout(context).apply {
            visibility = View.GONE
            addView(refreshLoaderBgView)
            addView(refreshLoader, android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        }
        return android.widget.FrameLayout(context).apply {
            addView(page)
            addView(pageAlphaView)
            addView(this@DinePaymentStatusFragment.overlay)
            addView(refreshLoaderView)
        }.also { pageContainer = it }
    }

    /**
     * The page's views that its model ([DinePaymentStatusPageModel]) updates: the page under its
     * background colour, the cross button, the top container (texts and an animation) over the
     * rows, the bottom button, the overlay, and the refresh loader over the page.
     */
    lateinit var pageContainer: View
    lateinit var crossButton: ZIconFontTextView
    lateinit var topContainer: View
    lateinit var topContainerTitle: ZTextView
    lateinit var topContainerSubtitle: ZTextView
    lateinit var topContainerSubtitle1: ZTextView
    lateinit var topContainerSubtitle2: ZTextView
    lateinit var topContainerSubtitle3: ZTextView
    lateinit var topContainerLottieView: ZLottieAnimationView
    lateinit var rv: RecyclerView
    lateinit var bottomButton: ZButton
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var refreshLoaderView: View
    lateinit var refreshLoaderBgView: View
    lateinit var refreshLoader: ProgressBar

    /** The page's rows. */
    val adapter = lazy { UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList())) }

    /** The rows' top padding when no top container shows. */
    val containerPadding: Int by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }

    /** Set once an overlay has shown: the next rows play the list's layout animation, once. */
    var shouldRequestLayout = false

    /** The top container's animation now loaded; the same one is not loaded again. */
    var animationData: AnimationData? = null

    /** Stops the top container's animation and rewinds it. */
    fun resetTopContainerAnimation() = topContainerLottieView.stopAnimation()

    /** The view model or repository of [modelClass] that the host screen holds; null when it holds none. */
    fun <T> get(modelClass: Class<T>): T? = (activity as? ViewModelHolder)?.get(modelClass)

    /** The page's title, under which its tooltips show. */
    lateinit var pageHeaderTitle: ZTextView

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
