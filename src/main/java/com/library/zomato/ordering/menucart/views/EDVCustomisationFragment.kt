package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One page of the EDV combo sheet: the items of the combo's group at [selectedPosition], shown
 * again whenever the sheet's view model changes that page's items.
 */
class EDVCustomisationFragment : Fragment() {

    var selectedPosition = 0

    var adapter: UniversalAdapter? = null

    var viewModel: EDVFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVCustomisationFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.pageItemsUpdatedLD?.observe(viewLifecycleOwner, CartLiveDataObserver(this, 7))
    }
}
