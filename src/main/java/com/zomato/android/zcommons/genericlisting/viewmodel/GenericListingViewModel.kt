package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A generic listing page loaded from [url] on the tag's server: [overlayLiveData] shows the
 * load's state, [headerLiveData] the page's header, [itemsLiveData] its snippets; an action item
 * that the page hands on goes out through [actionItemLiveData].
 */
class GenericListingViewModel(
    private val commonsKitTag: String,
    private val url: String?,
    private val postBody: String?,
    private val postParams: String? = null,
) : ViewModel() {

    /** A listing page: its header and its snippets. */
    class PageData(
        @Expose @SerializedName("header") var header: HeaderData? = null,
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val headerLiveData = MutableLiveData<HeaderData?>()
    val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val actionItemLiveData = SingleLiveEvent<ActionItemData?>()

    /** Loads the page: a loader while it loads, an error with retry when it fails. */
    fun fetchData() {
        overlayLiveData.value = NitroOverlayData().apply {
            overlayType = 2
            progressBarType = 1
        }
        if (url == null) {
            overlayLiveData.value = errorOverlay()
            return
        }
        ClickActionApiOnTapExecutionHelper.executeApiCall(commonsKitTag, ApiCallActionData(url = url, postParams = postParams, postBody = postBody),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(commonsKitTag)
                    val page = try {
                        gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (page == null) {
                        overlayLiveData.postValue(errorOverlay())
                    } else {
                        overlayLiveData.postValue(NitroOverlayData().apply { overlayType = 0 })
                        headerLiveData.postValue(page.header)
                        itemsLiveData.postValue(HomeListGenericHeaderViewModel.toItems(page.results))
                    }
                }

                override fun onFailure(t: Throwable?) {
                    overlayLiveData.postValue(errorOverlay())
                }
            }, false)
    }

    /** Hands [actionItemData] to the page, which runs it. */
    fun handleActionItem(actionItemData: ActionItemData?) {
        actionItemLiveData.value = actionItemData
    }

    private fun errorOverlay() = NitroOverlayData().apply {
        overlayType = 1
        ncvType = 1
        setNcvRefreshClickListener { fetchData() }
    }

    /** The page's bottom button, its pull-to-refresh and polling settings, and the blockers over it, as its last answer set them. */
    val bottomButtonLiveData = MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()
    val pullToRefreshLiveData = MutableLiveData<com.zomato.android.zcommons.genericlisting.data.GenericListingResponse.PullToRefreshModel?>()
    val pollingLiveData = MutableLiveData<com.zomato.android.zcommons.genericlisting.data.GenericListingResponse.PollingData?>()
    val blockerItemsLiveData = MutableLiveData<List<com.zomato.ui.lib.data.action.BlockerItemData>?>()
}
