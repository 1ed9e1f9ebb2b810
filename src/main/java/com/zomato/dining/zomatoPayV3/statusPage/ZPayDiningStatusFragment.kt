package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import android.view.Gravity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The dining pay status page: where a dining payment stands, and the actions its page hands on. */
class ZPayDiningStatusFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Runs an action the page hands on (a deeplink, a sheet) through the host's click-action handling; null does nothing. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        d_2.u_2?.handleClickAction(context, actionItemData)
    }

    /** The page's actions as its bottom bar reaches them. */
    inner class StatusRepository {
        /** Runs [actionItemData] on the page; [extra] is unused. */
        fun handleAction(actionItemData: ActionItemData?, extra: Any?) = handleClickAction(actionItemData)

        /** Shows [button] on the page's bottom button (made on first use); null hides it. */
        fun updateBottomButton(button: ButtonData?) {
            val root = view as? FrameLayout ?: return
            val bottom = bottomButton?.takeIf { it.parent === root } ?: ZButton(root.context).also {
                bottomButton = it
                root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            }
            bottom.setButtonData(button)
            bottom.visibility = if (button == null) View.GONE else View.VISIBLE
        }
    }

    private var bottomButton: ZButton? = null

    /** The repository, under the name the bottom bar's click listener reads. */
    val paymentStatusRepository: StatusRepository?
        get() = repository

    /** Null once the page has no context to run actions on. */
    val repository: StatusRepository?
        get() = if (context != null) StatusRepository() else null

    /** The page's content (its rows) and, over it, its overlay (loading and error states); made with the page's view. */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var contentView: View? = null
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view as? ViewGroup ?: return
        contentView = androidx.recyclerview.widget.RecyclerView(view.context).also {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(view.context)
            it.adapter = adapter
            root.addView(it)
        }
        nitroOverlay = com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(view.context).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        viewModel?.actionLiveData?.observe(viewLifecycleOwner) { handleClickAction(it) }
    }

    // The success or failure animation shown over the page for a while (MultiTypeObserver, case
    // 23): [parentLayout] holds [snSuccessFailVoucher]; both are made on first use, once the page
    // has its view.

    private var successFailLayout: FrameLayout? = null
    private var successFailSnippet: com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1? = null

    val parentLayout: FrameLayout?
        get() {
            if (successFailLayout == null || successFailLayout?.parent !== view) {
                val root = view as? ViewGroup ?: return null
                val snippet = com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1(root.context)
                successFailSnippet = snippet
                successFailLayout = FrameLayout(root.context).apply {
                    visibility = View.GONE
                    addView(snippet)
                    root.addView(this)
                }
            }
            return successFailLayout
        }

    val snSuccessFailVoucher: com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1?
        get() = parentLayout?.let { successFailSnippet }

    /** The page's host, which closes it. */
    interface Interaction {
        fun closeStatusPage()
    }

    val interaction: Interaction?
        get() = parentFragment as? Interaction ?: activity as? Interaction

    val viewModel: ZPayDiningStatusViewModel? by lazy {
        androidx.lifecycle.ViewModelProvider(this)[ZPayDiningStatusViewModel::class.java]
    }

    // The collapsing header's views, once the page shows its header: the expanded form with its
    // bottom bar, the collapsed form with its icons, the back icon, and the colour behind them.
    // [headerState] is 0 while not fully collapsed and 1 once fully collapsed (-1 before the first offset).
    var headerState: Int = -1
    var headerBackground: View? = null
    var expandedHeaderView: View? = null
    var expandedHeaderBackground: View? = null
    var collapsedHeaderView: View? = null
    var bottomContainerView: View? = null
    var bottomContainerBackground: View? = null
    var headerIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView? = null
    val collapsedHeaderIcons = ArrayList<com.zomato.ui.atomiclib.atom.ZIconFontTextView?>()

    /** The status bar takes [color] (the header's colour as it collapses); none leaves it. */
    fun updateStatusBarColor(color: com.zomato.ui.atomiclib.data.ColorData?) {
        val context = context ?: return
        val value = com.zomato.ui.atomiclib.utils.ViewUtils.getColorFromData(context, color) ?: return
        activity?.window?.statusBarColor = value
    }
}
