/*
 * Shows the user's gift card balance. The view model is built lazily from a repository and the
 * init model in the arguments. onViewCreated wires the views and attaches the observers, and only
 * then calls fetchBalance, so the views exist before any answer arrives. Snippet rows go into the
 * list, and the header goes both to the host through Listener and to the page's own title. Overlay
 * data shows the overlay, and transaction tabs are kept on the fragment.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.camera2.internal.n0
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepository
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import java.io.Serializable

/** The user's gift card balance page: its header, snippets and transactions, from the init model's request. */
class GiftCardBalanceFragment : Fragment() {

    /** Where the page's header goes: the host's title bar. */
    interface Listener {
        /**
         * Called with the header's first button only, and only when there is one.
         */
        fun setButtonData(buttonData: ButtonData)
        /**
         * Called on every header update, with null when the header or its title is missing.
         */
        fun setTitleData(titleData: TextData?)
    }

    /** The page's request, from the deeplink that opened it. */
    class InitModel(
        val url: String? = null,
        val postBody: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable

    /**
     * The factory reads the arguments when the view model is first created. A recreated fragment
     * gets the retained view model, built with the original init model.
     */
    val viewModel: Lazy<GiftCardBalanceVMImpl> = lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceVMImpl(
                GiftCardBalanceRepository(RetrofitHelper.createService(GiftCardBalanceApi::class.java, GiftCardBalanceRepository.TAG)),
                arguments?.getSerializable(KEY_INIT_MODEL) as InitModel?,
            ) as T
        }).get(GiftCardBalanceVMImpl::class.java)
    }

    /** The same view model, under the name the page's refresh reads. */
    val mViewModelFactory: Lazy<GiftCardBalanceVMImpl> get() = viewModel

    /**
     * A parent fragment takes precedence over the activity. If the one found doesn't implement
     * Listener, header updates are dropped.
     */
    val listener: Listener? get() = (parentFragment ?: activity) as? Listener
    /**
     * Kept in step with the adapter: rows go into both at the same positions, and reset clears
     * both.
     */
    val rvList = ArrayList<UniversalRvData>()
    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var titleView: ZTextView? = null
    var loaderView: View? = null
    var transactionTabsData: TransactionTabsData? = null

    /** The page's list as its pull-to-refresh listener reads it: reset() empties its rows. */
    val zomatoRecyclerView = Rows()

    inner class Rows {
        fun reset() {
            rvList.clear()
            adapter?.clearData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_balance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        overlay = view.findViewById(R.id.overlay)
        // This is the same view as overlay, so hiding one hides the other.
        loaderView = overlay
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = UniversalAdapter(emptyList())
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        swipeRefreshLayout?.setOnRefreshListener(n0(this, 4))
        // Reading value here creates the view model before the observers attach.
        val vm = viewModel.value
        vm.snippetResponseData.observe(viewLifecycleOwner) { list ->
            swipeRefreshLayout?.isRefreshing = false
            // New rows are inserted at the top, ahead of any rows already there, in both the list
            // and the adapter.
            rvList.addAll(0, list)
            adapter?.addItems(0, list)
            // Any overlay that is showing, loading or error, is hidden once rows arrive.
            overlay?.visibility = View.GONE
        }
        vm.headerResponseData.observe(viewLifecycleOwner) { header ->
            header?.buttonList?.firstOrNull()?.let { listener?.setButtonData(it) }
            listener?.setTitleData(header?.titleData)
            // The title goes both to the host and to the page's own title view.
            ViewUtils2.setTextData(titleView, header?.titleData)
        }
        vm.overlayData.observe(viewLifecycleOwner) { data ->
            overlay?.setItem(data)
            // Each new overlay data brings the overlay back, covering the rows until the next list
            // arrives.
            overlay?.visibility = View.VISIBLE
        }
        vm.transactionsResponseData.observe(viewLifecycleOwner) { onTransactionTabsData(it, this) }
        vm.fetchBalance()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): GiftCardBalanceFragment =
            GiftCardBalanceFragment().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) } }

        /** Keeps the page's transaction tabs; a response without them clears them. */
        fun onTransactionTabsData(data: TransactionTabsData?, fragment: GiftCardBalanceFragment) {
            // The value is stored as is, so a null replaces any earlier tabs.
            fragment.transactionTabsData = data
        }
    }
}
