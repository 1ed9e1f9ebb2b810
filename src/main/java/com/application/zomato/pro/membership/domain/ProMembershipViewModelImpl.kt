package com.application.zomato.pro.membership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.pro.membership.data.ProMembershipUiState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The membership page's data, loaded from [url]: each load posts a [ProMembershipUiState] (the
 * overlay's loader or error, then the page's plans); a crystal or ordering event refreshes it (the
 * shared observer, case 6).
 */
class ProMembershipViewModelImpl(private val url: String?) : ViewModel() {

    /** The membership page: its snippets. */
    class PageData(
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    val uiStateLD = MutableLiveData<ProMembershipUiState>()
    val actionLD = MutableLiveData<ProMembershipAction?>()

    /** Loads the page again; the overlay shows its loader first only when [showLoader]. */
    fun refreshData(showLoader: Boolean) {
        if (showLoader) uiStateLD.value = ProMembershipUiState(shouldUpdateOverlay = true, overlayData = NitroOverlayData().apply { overlayType = 2 })
        ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = url), object : NetworkCallback<Any> {
            override fun onSuccess(response: Any) {
                val gson = BaseGsonParser.getGson(null)
                val page = try {
                    gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (page == null) onFailure(null) else uiStateLD.postValue(ProMembershipUiState(
                    shouldUpdateOverlay = true, overlayData = NitroOverlayData().apply { overlayType = 0 },
                    shouldUpdateItems = true, items = HomeListGenericHeaderViewModel.toItems(page.results),
                ))
            }

            override fun onFailure(t: Throwable?) {
                uiStateLD.postValue(ProMembershipUiState(shouldUpdateOverlay = true, overlayData = NitroOverlayData().apply { overlayType = 1 }))
            }
        }, false)
    }
}
