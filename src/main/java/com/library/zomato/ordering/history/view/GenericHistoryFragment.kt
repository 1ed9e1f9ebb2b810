/*
 * Loads a history page's rows from the url in the fragment's arguments and lists them. The
 * fragment builds its view model through a factory that passes that url in. The view model fetches
 * with the shared api-call helper, parses the response as PageData and maps its results to rows.
 * The list observes the view model's live data, and only a successful result replaces its rows.
 */
package com.library.zomato.ordering.history.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.io.Serializable

/** A history page (past orders and the like): its rows loaded from the page's url ([KEY_URL]); [getInitialData] loads the first page again. */
class GenericHistoryFragment : Fragment() {

    /** A history page: its snippets. */
    class PageData(
        @Expose @SerializedName("results") var results: List<SnippetResponseData>? = null,
    ) : Serializable

    /**
     * itemsLD goes from loading to success (the rows) or error; it holds no value until the first
     * fetch.
     */
    class HistorySearchViewModel(private val url: String?) : ViewModel() {
        val itemsLD = MutableLiveData<Resource<List<UniversalRvData>>>()

        fun getInitialData() {
            itemsLD.value = Resource.loading()
            ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = url), object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(null)
                    // The response comes as a plain object, so it is turned back into a JSON tree
                    // and read as PageData; a parse that throws gives null, which is posted as an
                    // error with no message.
                    val page = try {
                        gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    itemsLD.postValue(if (page == null) Resource.error() else Resource.success(HomeListGenericHeaderViewModel.toItems(page.results)))
                }

                // A failed call is posted as an error carrying the throwable's message, or no
                // message when there is none.
                override fun onFailure(t: Throwable?) {
                    itemsLD.postValue(Resource.error(t?.message))
                }
            }, false)
        }
    }

    val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()))
    private var searchViewModel: HistorySearchViewModel? = null

    fun getSearchViewModel(): HistorySearchViewModel = searchViewModel ?: run {
        val url = arguments?.getString(KEY_URL)
        // ViewModelProvider returns a model already stored for this fragment, so this factory, and
        // the url read above, matter only when none exists yet.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = HistorySearchViewModel(url) as T
        })[HistorySearchViewModel::class.java].also { searchViewModel = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = this@GenericHistoryFragment.adapter
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = getSearchViewModel()
        // Loading and error values leave the rows already shown as they are.
        vm.itemsLD.observe(viewLifecycleOwner) { if (it.status == Resource.Status.SUCCESS) adapter.setItems(it.data) }
        // The view model outlives the view and sets loading at once, so a recreated view finds a
        // value and does not fetch again.
        if (vm.itemsLD.value == null) vm.getInitialData()
    }

    companion object {
        const val KEY_URL = "url"
    }
}
