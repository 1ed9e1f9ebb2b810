package com.daldelia.quickdelivery.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.ListDataProvider

object ListUpdateUtils {

    /**
     * Each update that [updates] posts while [owner] is active gets the list's adapter: [recyclerView]'s, or,
     * when none is given, that of the first RecyclerView in [binding]'s views. An update that finds no
     * list, or a list without a UniversalAdapter, is dropped. [defaultsMask] is the shrinker's
     * default-argument mask; every argument is given, so it changes nothing.
     */
    @JvmStatic
    fun observeListUpdates(
        binding: ViewBinding,
        owner: LifecycleOwner,
        recyclerView: RecyclerView?,
        updates: LiveData<out ListDataProvider?>,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) {
        updates.observe(owner) { update ->
            val list = recyclerView ?: findRecyclerView(binding.root)
            val adapter = list?.adapter as? UniversalAdapter ?: return@observe
            update?.onAdapterReady(adapter)
        }
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
