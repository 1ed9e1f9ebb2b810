package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.source.AutoSuggestRepo
import com.library.zomato.ordering.searchv14.source.AutoSuggestRepoImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The auto-suggest screen's view model: the blank state before anything is typed, then the
 * suggestions for each keyword typed (the latest keyword wins).
 */
open class AutoSuggestViewModel @JvmOverloads constructor(
    private val repo: AutoSuggestRepo = AutoSuggestRepoImpl(),
) : ViewModel() {

    /** Receives get_catalogues answers; null when the call failed. */
    interface Callback {
        fun onCatalogResponse(response: SearchCatalogResponse?)
    }

    /** One suggestion row: the text shown, which is also the search it starts. */
    data class SuggestionItem(val text: String) : UniversalRvData

    val suggestionsLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    val blankStateLD = MutableLiveData<SearchBlankStateAPIResponse?>()
    var triggerSource: String? = null
    var keyword: String = ""
        private set
    private var requestType = RequestType.NORMAL

    fun getAutoSuggestionRequestType(): RequestType = requestType

    /** What is shown before anything is typed. */
    fun fetchBlankState() {
        repo.fetchBlankState(null, object : NetworkCallback<SearchBlankStateAPIResponse> {
            override fun onSuccess(response: SearchBlankStateAPIResponse?) {
                blankStateLD.postValue(response)
            }

            override fun onFailure(t: Throwable?) {
                blankStateLD.postValue(null)
            }
        }, null)
    }

    /** The suggestions for [text]; an empty text clears them. */
    fun fetchSuggestions(text: String) {
        keyword = text
        requestType = RequestType.NORMAL
        if (text.isEmpty()) {
            repo.cancelAutoSuggest()
            suggestionsLD.value = Resource.success(emptyList())
            return
        }
        suggestionsLD.value = Resource.loading()
        repo.fetchAutoSuggest(text, null, null, object : NetworkCallback<AutoSuggestAPIResponse> {
            override fun onSuccess(response: AutoSuggestAPIResponse?) {
                // An answer for an older keyword is dropped.
                if (response?.query != null && response.query != keyword) return
                onSuggestionsReceived(this@AutoSuggestViewModel, response?.results)
            }

            override fun onFailure(t: Throwable?) {
                suggestionsLD.postValue(Resource.error(t?.message))
            }
        }, null)
    }

    companion object {
        /** The suggestions as rows, each text its own search. */
        @JvmStatic
        fun onSuggestionsReceived(viewModel: AutoSuggestViewModel, suggestions: List<Any?>?) {
            viewModel.suggestionsLD.postValue(Resource.success(suggestions.orEmpty().mapNotNull { it?.toString()?.let(::SuggestionItem) }))
        }
    }
}
