/*
 * Shows the dining restaurant page as a vertical list: the view is a RecyclerView over one
 * UniversalAdapter that the fragment keeps across views. Once the view exists, the view model is
 * asked to load the page for the "res_id" argument. Button taps go to a commons click action
 * handler. A host may set resPageInteraction itself; otherwise a context that implements it is
 * taken on attach.
 */
package com.zomato.dining.resPageV2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The dining restaurant page: loads the page for the "res_id" argument into its list. */
class ResPageV2Fragment : Fragment() {

    /** Asked to reload the page, when the host handles it. */
    interface ResPageInteraction {
        fun refresh()
    }

    var resPageInteraction: ResPageInteraction? = null

    val mViewModel: ResPageV2ViewModel by lazy {
        ViewModelProvider(this).get(ResPageV2ViewModel::class.java)
    }

    private val adapter = UniversalAdapter(emptyList())

    fun getAdapter(): UniversalAdapter = adapter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A listener set before attach is kept; a context that doesn't implement the interface
        // leaves it null.
        if (resPageInteraction == null) resPageInteraction = context as? ResPageInteraction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ResPageV2Fragment.adapter
        }

    /**
     * The adapter lives as long as the fragment, so the old list is unhooked from it before its
     * view goes.
     */
    override fun onDestroyView() {
        (view as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = LinkedHashMap<String, String>()
        // A missing argument still loads, with an empty res_id.
        params["res_id"] = arguments?.getString("res_id") ?: ""
        mViewModel.fetchPageData(params, false)
    }

    /** Opens a bottom button's action from [activity]. */
    fun handleButtonClick(clickAction: ActionItemData?, activity: Activity?) = handleClickAction(this, clickAction, activity)

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: ResPageV2Fragment, clickAction: ActionItemData?, activity: Activity?) {
            // A null activity argument falls back to the fragment's own, which is null once the
            // fragment is detached.
            object : BaseCommonsClickActionHandler {}.handleClickAction(clickAction, activity ?: fragment.activity)
        }
    }
}
