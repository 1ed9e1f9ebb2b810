/*
 * Shows one order's tracking page; newInstance passes the order id in the arguments. onCreateView
 * inflates the binding. onViewCreated then gets or creates the view model for that id, attaches
 * the timeline adapter with two snippet renderers and wires the back arrow. It observes six
 * LiveData streams of the view model, each through a handler object built on this fragment. The
 * first load is requested only when the view model has no earlier state to replay.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2VR
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * The quick-delivery order-tracking page: a toolbar with the order's header, the timeline of its
 * snippets, shimmers while the first load runs and an error overlay when it fails.
 */
class CrystalFragmentV2 : Fragment() {

    companion object {
        const val ARG_ORDER_ID = "order_id"

        @JvmStatic
        fun newInstance(orderId: String) = CrystalFragmentV2().apply {
            arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
        }
    }

    /**
     * Set in onCreateView. The getters below read through it, so they throw if used before the
     * view is created.
     */
    lateinit var binding: QdFragmentCrystalV2Binding
    var viewModel: CrystalFragmentV2VMImpl? = null
    var adapter: UniversalAdapter? = null

    /** Set once the bottom shimmer has been hidden after a load. */
    var isShimmerHidden = false

    val shimmerCrystalLayout: ShimmerCrystalLayoutBinding get() = binding.shimmerCrystalLayout
    val shimmerViewBottomSheet: ShimmerView get() = binding.shimmerCrystalLayout.shimmerViewBottomSheet
    val toolbarShimmerView: ShimmerView get() = binding.toolbarShimmerView
    val toolbar: Toolbar get() = binding.toolbar

    fun getViewBinding(): QdFragmentCrystalV2Binding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrystalFragmentV2BindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id becomes an empty string, which the view model then sends in its request as
        // is.
        val orderId = arguments?.getString(ARG_ORDER_ID).orEmpty()
        var isNewViewModel = false
        // The factory runs only when no view model is stored for this fragment yet, such as on
        // first creation or after the process was recreated. After a rotation the stored one is
        // returned and isNewViewModel stays false.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                isNewViewModel = true
                return CrystalFragmentV2VMImpl(CrystalRepositoryImpl(), orderId) as T
            }
        })[CrystalFragmentV2VMImpl::class.java]
        viewModel = vm
        adapter = UniversalAdapter(listOf(GenericCrystalSnippetVR(null), CrystalSnippetV2Type2VR(null)))
        binding.timelineRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.timelineRecyclerView.adapter = adapter
        binding.toolbarLayout.toolbarArrowBack.setOnClickListener { activity?.onBackPressed() }
        // Observers are tied to the view's lifecycle, so they are dropped when the view is
        // destroyed and not added twice when it is recreated.
        val owner = viewLifecycleOwner
        vm.toolbarShimmerLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataToolbarShimmer(this)::invoke)
        vm.bottomShimmerLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataBottomShimmer(this)::invoke)
        vm.headerLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataHeaderData(this)::invoke)
        vm.timelineLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataCollect(this)::invoke)
        vm.errorLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataError(this)::invoke)
        vm.reloadLiveData.observe(owner, CrystalFragmentV2ObserveLiveDataLoadData(this)::invoke)
        // After a rotation the retained view model replays its last values to the new observers,
        // so only a first creation or a fresh view model loads. reset true shows the shimmers, and
        // a null delay loads at once.
        if (savedInstanceState == null || isNewViewModel) vm.getData(true, null)
    }

    /** Shows the header's title and subtitles; a line without text is hidden. */
    fun setHeader(headerData: HeaderData?) {
        with(binding.toolbarLayout) {
            bind(headerTitle, headerData?.title)
            bind(headerSubtitle, headerData?.subtitle)
            bind(headerSubtitle2, headerData?.subtitle2)
            bind(headerSubtitle3, headerData?.subtitle3)
        }
    }

    private fun bind(view: ZTextView, text: String?) {
        view.text = text
        // Null and empty text both hide the line, so an absent subtitle takes no space.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** True when the timeline has been scrolled away from its first row. */
    fun shouldScrollToTop(): Boolean = binding.timelineRecyclerView.computeVerticalScrollOffset() > 0

    fun scrollToTop(delay: Long) {
        // Posted on the list, so the jump to the first row happens delay milliseconds later on the
        // main thread.
        binding.timelineRecyclerView.postDelayed({ binding.timelineRecyclerView.scrollToPosition(0) }, delay)
    }

    /** LIGHT: light status-bar icons; DARK: dark ones. */
    fun setStatusBarStyle(style: CurrentStatusBar) {
        // Does nothing when the fragment is not attached to an activity.
        val window = activity?.window ?: return
        // Any style other than DARK gives false, which means light icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = style == CurrentStatusBar.DARK
    }
}
