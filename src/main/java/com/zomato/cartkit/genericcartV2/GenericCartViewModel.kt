package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zomato.android.zcommons.baseinterface.BaseViewModelContract
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererCartVR

/**
 * The generic cart page's state: it fetches the cart from the server ([refreshCart]) and hands the
 * page its rows, header and footer; placing the order goes through [paymentHelper].
 */
class GenericCartViewModel(
    val repository: GenericCartRepository,
    val paymentHelper: GenericCartPaymentHelperImpl,
    val initModel: GenericCartInitModel?,
) : ViewModel(), BaseViewModelContract {

    /** The cart's rows. */
    val dataLiveData = MutableLiveData<List<UniversalRvData>>()
    /** True while a fetch runs. */
    val stateLiveData = MutableLiveData<Boolean>()
    /** Why the last fetch failed. */
    val errorLiveData = SingleLiveEvent<String>()
    val toastEvent = SingleLiveEvent<String>()
    /** True while the order is being placed. */
    val progressLiveData = MutableLiveData<Boolean>()
    val pillLiveData = SingleLiveEvent<ActionItemData>()
    val giftLiveData = SingleLiveEvent<ActionItemData>()
    /** The footer's place-order button. */
    val cartLiveData = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    val offerLiveData = SingleLiveEvent<ActionItemData>()
    val searchLiveData = SingleLiveEvent<Any?>()
    /** Actions the page runs as a tap would. */
    val navLiveData = SingleLiveEvent<ActionItemData>()
    val bannerLiveData = MutableLiveData<List<UniversalRvData>>()
    /** Whether the footer shows. */
    val footerLiveData = MutableLiveData<Boolean>()
    val dialogLiveData = SingleLiveEvent<ActionItemData>()
    val snackLiveData = SingleLiveEvent<String>()
    val sheetLiveData = SingleLiveEvent<ActionItemData>()
    /** The row index under which the header pins, -1 for none. */
    val stickyLiveData = MutableLiveData<Int>()
    /** True until the first cart arrives. */
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorDialogLiveData = SingleLiveEvent<String>()
    val refreshLiveData = SingleLiveEvent<Boolean>()
    /** What placing the order answered. */
    val messageLiveData = SingleLiveEvent<String>()
    /** The placed order's id; the page closes on it. */
    val doneLiveData = SingleLiveEvent<String>()
    val tabLiveData = SingleLiveEvent<ActionItemData>()
    /** The page's title. */
    val pageDataLiveData = MutableLiveData<String?>()
    /** The header's background colour (an ARGB int), 0 for the default. */
    val headerConfigLiveData = MutableLiveData<Int>()

    val requestParams: HashMap<String, Any?> get() = repository.requestParams

    init {
        loadingLiveData.value = true
        paymentHelper.onResult = { orderId, status, error ->
            progressLiveData.postValue(false)
            when {
                orderId == null -> errorDialogLiveData.postValue(error ?: "")
                status == "paid" -> doneLiveData.postValue(orderId)
                else -> messageLiveData.postValue(error ?: status ?: "")
            }
        }
    }

    /** Fetches the cart again; [force] fetches even while a fetch runs. */
    fun refreshCart(force: Boolean) {
        if (!force && stateLiveData.value == true) return
        stateLiveData.value = true
        repository.fetchCart { body, error ->
            stateLiveData.postValue(false)
            if (body == null) errorLiveData.postValue(error ?: "") else onCart(body)
        }
    }

    private fun onCart(body: JsonObject) {
        loadingLiveData.postValue(false)
        pageDataLiveData.postValue(body.getAsJsonObject("header")?.getAsJsonObject("title")?.get("text")?.asString)
        dataLiveData.postValue(body.getAsJsonArray("items")?.map { gson.fromJson(it, ViewRendererCartVR.CartRowData::class.java) }.orEmpty())
        val footer = body.getAsJsonObject("footer")
        cartLiveData.postValue(footer?.let { gson.fromJson(it, GenericCartButton.GenericCartButtonData::class.java) })
        footerLiveData.postValue(footer != null)
    }

    /** A refresh action's form (a sheet's filled form) goes with the next fetch. */
    fun refreshGCPageRequest(data: com.zomato.android.zcommons.refreshAction.RefreshGenericCartData?, defaultFormValue: String?, count: Int, force: Boolean, snippetId: String) {
        data?.formValue?.let { requestParams["form_value"] = it }
        refreshCart(force)
    }

    /** The same refresh, under the name a sub-cart's refresh event uses. */
    fun refreshSubCart(data: com.zomato.android.zcommons.refreshAction.RefreshGenericCartData?, defaultFormValue: String?, count: Int, force: Boolean, snippetId: String) =
        refreshGCPageRequest(data, defaultFormValue, count, force, snippetId)

    fun onPlaceOrderButtonClicked() {
        if (progressLiveData.value == true) return
        progressLiveData.value = true
        paymentHelper.placeOrder()
    }

    class Factory(
        private val repository: GenericCartRepository,
        private val paymentHelper: GenericCartPaymentHelperImpl,
        private val initModel: GenericCartInitModel?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericCartViewModel(repository, paymentHelper, initModel) as T
    }

    private companion object {
        val gson = Gson()
    }
}
