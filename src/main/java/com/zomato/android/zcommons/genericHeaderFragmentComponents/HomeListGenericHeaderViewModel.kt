package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The page of a [HomeListGenericHeaderFragment]: loaded from [url] on the tag's server (with a
 * post body for a refresh that carries one); [pageLiveData] holds the load's state and page, and
 * [headerSnippets] the header's snippets of the last page.
 */
class HomeListGenericHeaderViewModel(
    private val commonsKitTag: String,
    private val url: String?,
    private val postBody: String?,
) : ViewModel() {

    /** A page: the header's snippets and the list's. */
    class PageData(
        @Expose @SerializedName("header") var header: List<SnippetResponseData>? = null,
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    val pageLiveData = MutableLiveData<Resource<PageData>>()
    val headerSnippets = MutableLiveData<List<UniversalRvData>>()

    /** Loads the page again, with [postBody] when given, else the page's own. */
    fun fetchData(postBody: String?) {
        pageLiveData.value = Resource.loading()
        val apiData = ApiCallActionData(url = url, postBody = postBody ?: this.postBody)
        if (url == null) {
            pageLiveData.value = Resource.error()
            return
        }
        ClickActionApiOnTapExecutionHelper.executeApiCall(commonsKitTag, apiData, object : NetworkCallback<Any> {
            override fun onSuccess(response: Any) {
                val gson = BaseGsonParser.getGson(commonsKitTag)
                val page = try {
                    gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (page == null) {
                    pageLiveData.postValue(Resource.error())
                } else {
                    headerSnippets.postValue(toItems(page.header))
                    pageLiveData.postValue(Resource.success(page))
                }
            }

            override fun onFailure(t: Throwable?) {
                pageLiveData.postValue(Resource.error(t?.message))
            }
        }, false)
    }

    /** A pull to refresh loads the page again. */
    fun onSwipeRefresh() = fetchData(null)

    companion object {
        /** The list items of [snippets]: each snippet's data, a list snippet's items in its place. */
        @JvmStatic
        fun toItems(snippets: List<SnippetResponseData>?): List<UniversalRvData> {
            val items = ArrayList<UniversalRvData>()
            snippets?.forEach { snippet ->
                when (val data = snippet.snippetData) {
                    is SnippetItemListResponse -> data.itemList?.let { items.addAll(it) }
                    is UniversalRvData -> items.add(data)
                }
            }
            return items
        }
    }
}
