package com.library.zomato.ordering.menucart.views

import android.widget.TextView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's EDV (every-day value) sheet: a list of its items, which follows the item the menu is on. */
class EDVFragment : BaseBottomSheetProviderFragment() {

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVFragment.adapter
            recyclerView = this
        }

    /** Brings the row at [position] into view. */
    fun scrollToPosition(position: Int) {
        recyclerView?.smoothScrollToPosition(position.coerceAtLeast(0))
    }

    /** Shows [message] in a short toast while the sheet is attached; null shows nothing. */
    fun showToast(message: String?) {
        if (message.isNullOrEmpty() || !isAdded) return
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The sheet's state; its main button acts on it. */
    var viewModel: EDVFragmentViewModel? = null

    /** The button that opens the pick's review; hidden while it has no label. */
    val reviewButton: TextView by lazy { TextView(requireContext()).apply { visibility = View.GONE } }
}
