/*
 * Builds the see-all page in code: a frame holding the list, then an error box at zero alpha, then
 * a hidden loader on top. onCreateView makes these views and stores them in views. onViewCreated
 * then takes the fragment's SeeAllViewModel and observes itemsLD for the life of the view.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A menu section's "see all" page: the section's items in a list, a loader while they load and an
 * error message if they fail (the shared observer, kind 8, follows [SeeAllViewModel.itemsLD]).
 */
class MenuSeeAllFragment : Fragment() {

    /** The page's views, made once. */
    class Views(val loaderView: View?, val errorContainer: View?, val errorTextView: ZTextView?, val recyclerView: RecyclerView)

    /**
     * ViewModelProvider keeps one instance for this fragment, so the loaded items outlive a
     * rebuilt view, as after rotation.
     */
    class SeeAllViewModel : ViewModel() {
        val itemsLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    }

    var views: Views? = null
    /**
     * Made with the fragment rather than with its view, so a rebuilt list is given the same
     * adapter.
     */
    var adapter: UniversalAdapter? = UniversalAdapter(emptyList())
    var viewModel: SeeAllViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MenuSeeAllFragment.adapter
        }
        root.addView(list)
        val errorText = ZTextView(context)
        val errorContainer = LinearLayout(context).apply {
            // The box stays laid out but invisible until its alpha is raised.
            alpha = 0f
            addView(errorText)
        }
        root.addView(errorContainer)
        // Added last, so it sits above the list and the error box once it is made visible.
        val loader = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(loader)
        views = Views(loader, errorContainer, errorText, list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each call returns the same view model for as long as the
        // fragment lives.
        val vm = ViewModelProvider(this)[SeeAllViewModel::class.java].also { viewModel = it }
        // Bound to viewLifecycleOwner, so the observer goes away with the view, and a rebuilt view
        // does not add a second observer that keeps the old views.
        vm.itemsLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
    }
}
