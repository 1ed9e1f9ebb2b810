/*
 * Keeps the dashboard's rows in items and the paging cursor in hasMore and postbackParams. refresh
 * sends LOAD_MORE to loadTransactions and every other request type to loadDashboard. A full load
 * clears items and refills them with the first page, while loading more appends the next page, so
 * paging carries a cursor only after loadDashboard has succeeded. Full loads report through
 * resourceLD and the overlay loader, paging through statusLD, and both publish a fresh copy of
 * items on listLD.
 */
package payments.zomato.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import payments.zomato.wallet.dashboard.ZWalletDashboardPageData
import payments.zomato.wallet.dashboard.ZWalletTransactionData

/**
 * The wallet dashboard: loads the page (header and first transactions), then further pages of
 * transactions while the server says it has more, each asked for with the last page's postback params.
 */
class ZWalletDashboardViewModelImpl(private val repository: ZWalletDashboardRepository) : ViewModel(), ZWalletDashboardViewModel {

    /**
     * Set only by loadDashboard; paging never touches it.
     */
    val resourceLD = MutableLiveData<Resource<ZWalletDashboardPageData>>()
    private val listLD = MutableLiveData<Any>()
    private val statusLD = MutableLiveData<Any>()
    private val headerLD = MutableLiveData<HeaderData>()
    private val overlayLD = MutableLiveData<NitroOverlayData>()
    private val actionItemDataLD = SingleLiveEvent<ActionItemData>()
    private val exceptionHandler = ZWalletCoroutineExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * Every row shown so far, across all pages; the full load clears it and paging appends to it.
     */
    private val items = ArrayList<ZWalletTransactionData>()
    private var requestType = RequestType.INITIAL
    private var hasMore = false
    /**
     * Cursor from the last successful page; while null, no postback_params is sent.
     */
    private var postbackParams: String? = null

    override fun getRequestType(): RequestType = requestType
    override fun getListLD(): MutableLiveData<Any> = listLD
    override fun getActionItemDataLD(): SingleLiveEvent<ActionItemData> = actionItemDataLD
    override fun getHasMore(): Boolean = hasMore
    override fun getStatusLD(): MutableLiveData<Any> = statusLD
    override fun getHeaderLD(): LiveData<HeaderData> = headerLD
    override fun getOverlayLD(): LiveData<NitroOverlayData> = overlayLD

    override fun handleClickAction(actionItemData: ActionItemData) {
        actionItemDataLD.value = actionItemData
    }

    override fun setLoading(status: Boolean) {
        overlayLD.value = NitroOverlayData.overlayLoader(status)
    }

    override fun refresh(requestType: RequestType, data: GenericRefreshData?) {
        if (requestType == RequestType.LOAD_MORE) loadTransactions() else loadDashboard(requestType, data)
    }

    /** Loads the page afresh; the refresh data's postback params go with the request. */
    fun loadDashboard(requestType: RequestType, data: GenericRefreshData?) {
        this.requestType = requestType
        // The loader is hidden once a response returns, on success or failure; a thrown exception
        // goes to exceptionHandler instead and never reaches setLoading(false).
        setLoading(true)
        resourceLD.value = Resource.loading()
        viewModelScope.launch(exceptionHandler) {
            val params = HashMap<String, String>()
            // Takes the cursor from the refresh data, not the stored one, so a reload with null
            // data sends an empty map.
            data?.postbackParams?.let { params["postback_params"] = it }
            val response = repository.getDashboardPage(params)
            val page = response.body()
            setLoading(false)
            // A non-2xx status and an empty body both count as failure, reported with the HTTP
            // message, and items keep their old rows.
            if (!response.isSuccessful || page == null) {
                resourceLD.value = Resource.error(response.message())
                return@launch
            }
            // A page without a header leaves the previous header on screen.
            page.header?.let { headerLD.value = it }
            items.clear()
            page.results?.let { items.addAll(it) }
            // A missing has_more reads as false, which ends paging.
            hasMore = page.hasMore == true
            postbackParams = page.postbackParams
            // A copy, so rows appended later never change a list an observer already holds.
            listLD.value = ArrayList(items)
            resourceLD.value = Resource.success(page)
        }
    }

    private fun loadTransactions() {
        requestType = RequestType.LOAD_MORE
        statusLD.value = UniversalAdapter.LoadMoreRequestState.STARTED
        viewModelScope.launch(exceptionHandler) {
            val params = HashMap<String, String>()
            postbackParams?.let { params["postback_params"] = it }
            val response = repository.getTransactions(params)
            val page = response.body()
            if (!response.isSuccessful || page == null) {
                // Cursor and rows stay as they were, so a retry asks for the same page.
                statusLD.value = UniversalAdapter.LoadMoreRequestState.ERROR
                return@launch
            }
            // Example: 20 rows held and a page of 10 give a 30-row list.
            page.results?.let { items.addAll(it) }
            hasMore = page.hasMore == true
            postbackParams = page.postbackParams
            listLD.value = ArrayList(items)
            statusLD.value = UniversalAdapter.LoadMoreRequestState.FINISHED
        }
    }

    class Factory(private val repository: ZWalletDashboardRepository) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass, so the cast holds only when this class or a supertype of
         * it is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZWalletDashboardViewModelImpl(repository) as T
    }
}
