package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * The suggestions under the search bar: the blank state until something is typed, then the
 * suggestions for the text; a tapped suggestion is searched.
 */
class AutoSuggestionV14Fragment : Fragment() {

    /** The search bar's loader. */
    interface SearchCallback {
        fun setLoading(loading: Boolean)
    }

    /** The search page around this list: it runs a chosen search and follows the tab shown. */
    interface SearchViewInteraction {
        fun performSearch(query: String)
        fun onTabSnippetChanged(tabSnippet: BaseTabSnippet?)
    }

    var viewModel: AutoSuggestViewModel? = null
    val searchCallback: SearchCallback? get() = (parentFragment ?: activity) as? SearchCallback
    val searchViewInteraction: SearchViewInteraction? get() = (parentFragment ?: activity) as? SearchViewInteraction
    var adapter: UniversalAdapter? = null
    lateinit var searchRecyclerView: RecyclerView
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var headerLayout: View? = null
    var isActive = false
    var firstItem: UniversalRvData? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_suggestion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchRecyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById(R.id.overlay)
        headerLayout = view.findViewById(R.id.header_layout)
        adapter = UniversalAdapter(listOf(SuggestionRenderer { performSearch(it, null, null) }))
        searchRecyclerView.layoutManager = LinearLayoutManager(context)
        searchRecyclerView.adapter = adapter
        val vm = ViewModelProvider(this).get(AutoSuggestViewModel::class.java)
        viewModel = vm
        vm.blankStateLD.observe(viewLifecycleOwner) { response ->
            if (response != null && vm.keyword.isEmpty()) BlankStateTask(this, response).run()
        }
        vm.suggestionsLD.observe(viewLifecycleOwner) { onSuggestions(it) }
        vm.fetchBlankState()
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    /** The search bar's text changed. */
    fun onTextChanged(text: String) {
        val vm = viewModel ?: return
        vm.fetchSuggestions(text)
        if (text.isEmpty()) vm.getBlankStateOrFetch()?.let { handleBlankStateResponse(it) }
    }

    private fun AutoSuggestViewModel.getBlankStateOrFetch(): SearchBlankStateAPIResponse? =
        blankStateLD.value ?: run { fetchBlankState(); null }

    private fun onSuggestions(resource: Resource<List<UniversalRvData>>) {
        when (resource.status) {
            Resource.Status.LOADING -> searchCallback?.setLoading(true)
            Resource.Status.SUCCESS -> {
                searchCallback?.setLoading(false)
                if (viewModel?.keyword.isNullOrEmpty()) return
                hideHeaderLayout()
                val list = resource.data.orEmpty()
                adapter?.setData(list)
                setResultsVisible(list.isNotEmpty())
                list.firstOrNull()?.let { onFirstItemLoaded(it) }
            }
            Resource.Status.ERROR -> {
                searchCallback?.setLoading(false)
                setResultsVisible(false)
            }
        }
    }

    /** Shows what the search page offers before anything is typed. */
    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse) {
        showHeaderLayout()
        adapter?.setData(response.results.orEmpty().map { AutoSuggestViewModel.SuggestionItem(it) })
        setResultsVisible(!response.results.isNullOrEmpty())
    }

    fun onFirstItemLoaded(item: UniversalRvData) {
        firstItem = item
    }

    fun setResultsVisible(visible: Boolean) {
        searchRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showHeaderLayout() {
        headerLayout?.visibility = View.VISIBLE
    }

    fun hideHeaderLayout() {
        headerLayout?.visibility = View.GONE
    }

    /** Searches [query] on the search page. */
    fun performSearch(query: String, source: String?, extra: Any?) {
        searchViewInteraction?.performSearch(query)
    }

    /** Draws a suggestion as its text; a tap searches it. */
    private class SuggestionRenderer(private val onTap: (String) -> Unit) :
        ViewRenderer<AutoSuggestViewModel.SuggestionItem, RecyclerView.ViewHolder>(AutoSuggestViewModel.SuggestionItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun bindView(item: AutoSuggestViewModel.SuggestionItem?, holder: RecyclerView.ViewHolder?) {
            val view = holder?.itemView as? TextView ?: return
            view.text = item?.text
            view.setOnClickListener { item?.let { onTap(it.text) } }
        }
    }
}
