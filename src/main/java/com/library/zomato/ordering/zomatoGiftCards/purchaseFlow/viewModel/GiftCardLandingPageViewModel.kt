/*
 * Loads the gift card landing page from the server in the view model's scope and splits it into
 * three live data: the header, rows made by SearchResultCurator from the result snippets, and the
 * bottom button. Any exception in the request turns into a null page, so a failed load still
 * updates the rows and the button instead of crashing.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCartApiService
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch
import java.io.Serializable

/** The gift card landing page from the server: its header, its snippets as rows and its bottom button (none when the load fails). */
class GiftCardLandingPageViewModel(private val service: GiftCartApiService) : ViewModel() {

    class LandingPageData(
        @SerializedName("header") @Expose val header: HeaderData? = null,
        @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    ) : Serializable

    val headerLD = MutableLiveData<HeaderData>()
    val itemsLD = MutableLiveData<ArrayList<UniversalRvData>>()
    val bottomButtonLD = MutableLiveData<ButtonData?>()

    fun loadPage() {
        viewModelScope.launch {
            val page = try {
                service.getLandingPage(NetworkConfigHolder.baseUrl("Zomato") + "gw/gift-cards/landing")
            } catch (e: Exception) {
                null
            }
            // The header is replaced only when one came back, so a failed reload keeps the header
            // shown before.
            page?.header?.let { headerLD.value = it }
            itemsLD.value = SearchResultCurator.curateSnippets(page?.results)
            bottomButtonLD.value = page?.bottomButton
        }
    }
}
