/*
 * onCreateView builds a vertical column: header title, subtitle, and a frame filling the rest with
 * the list and overlay stacked inside. onViewCreated must follow it, since its observers write
 * into those views. It gets the view model, points each LiveData at the adapter, header or
 * overlay, and starts the first load. The refresh subscription opened there is closed in
 * onDestroyView, so it lasts as long as the view.
 */
package payments.zomato.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.android.zcommons.baseClasses.RequestType
import payments.zomato.wallet.dashboard.ZWalletTransactionData
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardApi
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardViewModelImpl

/**
 * The wallet dashboard: its header (title and balance), the transactions list under a loader overlay, paged through [ZWalletLoadMoreProvider], refreshed by a
 * [REFRESH_EVENT] on the event bus, and the view model's click actions resolved by [ZWalletDashboardEventObserver].
 */
class ZWalletDashboardFragment : Fragment() {

    companion object {
        /** The event bus type that refreshes an open dashboard (its data may be a GenericRefreshData). */
        const val REFRESH_EVENT = "zwallet_dashboard_refresh"
    }

    var viewModel: ZWalletDashboardViewModelImpl? = null
    /**
     * Owned by the fragment rather than the view, so rows survive a view rebuild; its one renderer
     * handles ZWalletTransactionData.
     */
    val adapter = UniversalAdapter(listOf(TransactionRenderer()))
    /**
     * Kept in a field so the same instance goes to both subscribe and unsubscribe.
     */
    private val refreshObserver = ZWalletDashboardEventObserver(this, 0)

    /** The header's title and subtitle (the balance). */
    var headerTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null

    /** The loader over the list. */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        headerTitle = ZTextView(context, textViewType = 44)
        headerSubtitle = ZTextView(context, textViewType = 23)
        // Kept in overlay so the overlay observer can reach it.
        val loader = NitroOverlay<NitroOverlayData>(context).also { overlay = it }
        val list = FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ZWalletDashboardFragment.adapter
            })
            // Added after the list, so the frame draws it on top.
            addView(loader)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerTitle)
            addView(headerSubtitle)
            // Zero height with weight 1 gives the list all the height the header leaves.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = ZWalletDashboardRepositoryImpl(RetrofitHelper.createService(ZWalletDashboardApi::class.java, null))
        // On a view rebuild the provider returns the retained view model, so this factory and
        // repository are used only the first time.
        val vm = ViewModelProvider(this, ZWalletDashboardViewModelImpl.Factory(repository))[ZWalletDashboardViewModelImpl::class.java]
        viewModel = vm
        adapter.setLoadMoreProvider(ZWalletLoadMoreProvider(this))
        @Suppress("UNCHECKED_CAST")
        vm.getListLD().observe(viewLifecycleOwner) { adapter.setItems(it as List<ZWalletTransactionData>) }
        // statusLD only ever receives LoadMoreRequestState values.
        vm.getStatusLD().observe(viewLifecycleOwner) { adapter.updateLoadMoreRequestState(it as UniversalAdapter.LoadMoreRequestState) }
        vm.getHeaderLD().observe(viewLifecycleOwner) { header ->
            ViewUtils2.setTextData(headerTitle, header.title)
            ViewUtils2.setTextData(headerSubtitle, header.subtitle)
        }
        vm.getOverlayLD().observe(viewLifecycleOwner) { overlay?.setItem(it) }
        // A separate observer instance from refreshObserver, fed the view model's click actions.
        vm.getActionItemDataLD().observe(viewLifecycleOwner, ZWalletDashboardEventObserver(this, 1))
        EventBus.subscribe(REFRESH_EVENT, refreshObserver)
        // After a configuration change the retained LiveData hand their last values to the new
        // observers, so no request is repeated.
        if (savedInstanceState == null) vm.loadDashboard(RequestType.INITIAL, null)
    }

    override fun onDestroyView() {
        // Unsubscribes while the view still exists, mirroring the subscribe in onViewCreated.
        EventBus.unsubscribe(REFRESH_EVENT, refreshObserver)
        super.onDestroyView()
    }

    /** A transaction row: its title and amount. */
    private class TransactionRenderer : ViewRenderer<ZWalletTransactionData, RecyclerView.ViewHolder>(ZWalletTransactionData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        /**
         * Missing parts are dropped: "Refund" and "+20" give "Refund  +20", and a null item clears
         * the text.
         */
        override fun bindView(item: ZWalletTransactionData?, holder: RecyclerView.ViewHolder?) {
            (holder?.itemView as? TextView)?.text = listOfNotNull(item?.title, item?.amount).joinToString("  ")
        }
    }
}
