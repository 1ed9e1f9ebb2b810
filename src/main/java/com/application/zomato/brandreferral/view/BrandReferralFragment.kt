package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import androidx.recyclerview.widget.RecyclerView

/**
 * The brand-referral page: its top container (the page's "top_container" argument: logo, title,
 * subtitle and background, drawn by the observer [DispatchingObserver2], kind 0), its list of texts
 * (the "items" argument), its helping-hand text (the "helping_hand" argument, drawn by the
 * referral [ObserverDispatcher], kind 0) and its bottom buttons (the "bottom_container" argument),
 * each running its click action. The shared observer (kind 2) lays them out.
 */
class BrandReferralFragment : Fragment() {

    class BrandReferralViewModel : ViewModel() {
        val bottomContainerLD = MutableLiveData<BrandReferralBottomContainerButtonData?>()
        val topContainerLD = MutableLiveData<BrandReferralTopContainerData?>()
        val helpingHandLD = MutableLiveData<TextData?>()
        val itemsLD = MutableLiveData<List<TextData>?>()
    }

    var bottomContainer: LinearLayout? = null

    /** The page's list, its adapter, and the collapsing view above it, when the page shows them. */
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var collapsibleView: View? = null

    /** Whether the list scrolls with the collapsing view above it. */
    fun setScrollingEnabled(enabled: Boolean) {
        recyclerView?.isNestedScrollingEnabled = enabled
    }
    var helpingHandBtn: ZTextView? = null
    var viewModel: BrandReferralViewModel? = null
    var contentView: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The top container: its logo (an image, or an animation with an overlay animation on it), title, subtitle and pro title. */
    var brandReferralItemTopData: LinearLayout? = null
    var ivLogoContainer: FrameLayout? = null
    var ivLogo: ImageView? = null
    var lottieView: ZLottieAnimationView? = null
    var lottieViewOverlay: ZLottieAnimationView? = null
    var tvTitle: ZTextView? = null
    var tvSubtitle: ZTextView? = null
    var tvProTitle: ZTextView? = null
    var tvGoPro: ZTextView? = null

    /** The views the page's deferred steps are posted on: the top container and the bottom buttons. */
    val primaryView: View? get() = brandReferralItemTopData
    val secondaryView: View? get() = bottomContainer

    /** The logo's width over its height. */
    val aspectRatio = 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val top = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { content.addView(it) }
        brandReferralItemTopData = top
        tvProTitle = ZTextView(context).also { top.addView(it) }
        val logoContainer = FrameLayout(context).also { top.addView(it) }
        ivLogoContainer = logoContainer
        ivLogo = ImageView(context).also { logoContainer.addView(it) }
        lottieView = ZLottieAnimationView(context).apply { visibility = View.GONE }.also { logoContainer.addView(it) }
        lottieViewOverlay = ZLottieAnimationView(context).apply { visibility = View.GONE }.also { logoContainer.addView(it) }
        tvTitle = ZTextView(context).also { top.addView(it) }
        tvSubtitle = ZTextView(context).also { top.addView(it) }
        tvGoPro = ZTextView(context).apply { visibility = View.GONE }.also { top.addView(it) }
        collapsibleView = top
        adapter = UniversalAdapter(listOf(ZTextVR()))
        recyclerView = RecyclerView(context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context)
            adapter = this@BrandReferralFragment.adapter
        }.also { content.addView(it) }
        helpingHandBtn = ZTextView(context).also { content.addView(it) }
        bottomContainer = LinearLayout(context).also { content.addView(it) }
        contentView = content
        val root = FrameLayout(context)
        root.addView(content)
        overlay = NitroOverlay<NitroOverlayData>(context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    /** The page's content (all but the overlay) shows or hides as a whole. */
    fun setContentVisibility(visible: Boolean) {
        contentView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this)[BrandReferralViewModel::class.java].also { viewModel = it }
        vm.topContainerLD.observe(viewLifecycleOwner, DispatchingObserver2(this, 0))
        vm.bottomContainerLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        vm.helpingHandLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.ObserverDispatcher(this, 0))
        // The rows drawn, the list scrolls under the top container only while some of them are hidden (PostedActionRunnable, case 6).
        vm.itemsLD.observe(viewLifecycleOwner) { items ->
            adapter?.setItems(items?.map { ZTextData.with(22, it) })
            secondaryView?.post(androidx.activity.PostedActionRunnable(this, 6))
        }
        if (vm.topContainerLD.value == null) {
            vm.topContainerLD.value = arguments?.getSerializable(KEY_TOP_CONTAINER) as BrandReferralTopContainerData?
        }
        if (vm.bottomContainerLD.value == null) {
            vm.bottomContainerLD.value = arguments?.getSerializable(KEY_BOTTOM_CONTAINER) as BrandReferralBottomContainerButtonData?
        }
        if (vm.helpingHandLD.value == null) {
            vm.helpingHandLD.value = arguments?.getSerializable(KEY_HELPING_HAND) as TextData?
        }
        if (vm.itemsLD.value == null) {
            @Suppress("UNCHECKED_CAST")
            vm.itemsLD.value = arguments?.getSerializable(KEY_ITEMS) as List<TextData>?
        }
    }

    /**
     * One bottom button: laid out for a row ([paddingStart] before all but the first, equal widths)
     * or a column ([topMargin] above all but the first); a tap runs its click action.
     */
    fun createButtonView(buttonData: ButtonData, index: Int, topMargin: Int, paddingStart: Int): View? {
        val context = context ?: return null
        return ZButton(context).apply {
            text = buttonData.text
            layoutParams = LinearLayout.LayoutParams(
                if (paddingStart > 0 || topMargin == 0) 0 else LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                if (topMargin == 0) 1f else 0f
            ).apply { if (index > 0) setMargins(paddingStart, topMargin, 0, 0) }
            setOnClickListener { ActionItemResolver.resolve(buttonData.clickAction, activity) }
        }
    }

    companion object {
        const val KEY_BOTTOM_CONTAINER = "bottom_container"
        const val KEY_TOP_CONTAINER = "top_container"
        const val KEY_HELPING_HAND = "helping_hand"
        const val KEY_ITEMS = "items"
    }
}
