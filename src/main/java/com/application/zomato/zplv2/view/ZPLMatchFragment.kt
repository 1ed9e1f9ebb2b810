/*
 * Shows a league match's page as a list of snippets. The fragment builds a list, gets its view
 * model through an inline factory that passes in the url from its arguments, and redraws the list
 * from each non-null page that pageLD delivers. The view model fetches through the shared
 * click-action API helper, turns whatever object comes back into ZPLApiData, and posts null when
 * parsing or the call fails. A null page leaves the list as it was.
 */
package com.application.zomato.zplv2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.zpl.ZPLApiData
import com.google.gson.Gson
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** A league match's page, loaded from its url ([KEY_URL]); a trivia refresh loads it again with the refresh's post body. */
class ZPLMatchFragment : Fragment() {

    class ZPLMatchViewModel(private val url: String?) : ViewModel() {
        val pageLD = MutableLiveData<ZPLApiData?>()

        /** Loads the page, sending [postBody] (null sends none). */
        fun getData(postBody: HashMap<*, *>?) {
            ClickActionApiOnTapExecutionHelper.executeApiCall(null,
                ApiCallActionData(url = url, postBody = postBody?.let { Gson().toJson(it) }), object : NetworkCallback<Any> {
                    override fun onSuccess(response: Any) {
                        val gson = BaseGsonParser.getGson(null)
                        // The response's runtime type isn't fixed, so it is written to a JSON tree
                        // and read back as ZPLApiData; a shape that doesn't fit posts null.
                        pageLD.postValue(try {
                            gson.fromJson(gson.toJsonTree(response), ZPLApiData::class.java)
                        } catch (e: Exception) {
                            null
                        })
                    }

                    override fun onFailure(t: Throwable?) = pageLD.postValue(null)
                }, false)
        }
    }

    var viewModel: ZPLMatchViewModel? = null
    val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ZPLMatchFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL)
        // The factory is needed because the view model takes the url; the provider reuses an
        // existing view model, so the url from its first creation stays.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZPLMatchViewModel(url) as T
        })[ZPLMatchViewModel::class.java].also { viewModel = it }
        vm.pageLD.observe(viewLifecycleOwner) { page -> page?.let { adapter.setItems(HomeListGenericHeaderViewModel.toItems(it.results)) } }
        // Loads only on first creation; after recreation the surviving view model's pageLD
        // redelivers its last page to the new observer.
        if (savedInstanceState == null) vm.getData(null)
    }

    companion object {
        const val KEY_URL = "url"
    }
}
