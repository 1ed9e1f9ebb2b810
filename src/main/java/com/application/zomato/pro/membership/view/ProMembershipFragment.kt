/*
 * Builds the membership page in code: a FrameLayout holding the plans' RecyclerView with the
 * NitroOverlay on top of it. onViewCreated then gets the view model for this fragment, builds it
 * with the url argument, ties both LiveData observers to the view's lifecycle, and starts the
 * first load only when no state exists yet. handleAction carries out each action the view model
 * asks for on the hosting activity. [overlay] is assigned in onCreateView, so nothing may read it
 * before then.
 */
package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.brandreferral.view.DispatchingObserver2
import com.application.zomato.pro.membership.domain.ProMembershipAction
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * The membership page, loaded from the page's url ([KEY_URL]) by its view model; its states draw the page
 * (the shared observer, kind 5) and the actions its view model asks for run here (the shared observer, kind 10).
 */
class ProMembershipFragment : Fragment() {

    /**
     * Assigned in onViewCreated; null before that.
     */
    var viewModel: ProMembershipViewModelImpl? = null

    /** The page's overlay (loader, error) and its plans' list. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    /**
     * Assigned in onCreateView to the adapter of the plans' RecyclerView.
     */
    var rvPlansListHelper: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList())).also { rvPlansListHelper = it }
        return FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            })
            // The overlay is added after the RecyclerView, so the FrameLayout draws it above the
            // list.
            this@ProMembershipFragment.overlay = NitroOverlay<NitroOverlayData>(context).apply { setItem(NitroOverlayData()) }.also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL)
        // ViewModelProvider calls this factory only when this fragment has no instance yet. A
        // recreated view gets the same view model back, along with the url it was first built
        // with.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProMembershipViewModelImpl(url) as T
        })[ProMembershipViewModelImpl::class.java].also { viewModel = it }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and a new
        // view does not stack duplicate observers.
        vm.uiStateLD.observe(viewLifecycleOwner, DispatchingObserver2(this, 5))
        vm.actionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        // The value is null only before any state has been set. A view model that already holds
        // state is not loaded again, and the new observer simply receives that last state.
        if (vm.uiStateLD.value == null) vm.refreshData(true)
    }

    companion object {
        const val KEY_URL = "url"

        /** Runs [action] on [fragment]'s page; nothing runs once the page has left its activity. */
        @JvmStatic
        fun handleAction(action: ProMembershipAction?, fragment: ProMembershipFragment) {
            // activity is null once the fragment is detached, and then no action runs.
            val activity = fragment.activity ?: return
            when (action) {
                is ProMembershipAction.ResolveClickAction -> ActionItemResolver.resolve(action.actionItemData, activity)
                is ProMembershipAction.ShowToast ->
                    if (!action.message.isNullOrEmpty()) Toast.makeText(activity, action.message, Toast.LENGTH_SHORT).show()
                // Close finishes the whole hosting activity, not just this fragment.
                ProMembershipAction.Close -> activity.finish()
                // A null action from actionLD does nothing.
                null -> {}
            }
        }
    }
}
