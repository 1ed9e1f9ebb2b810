package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneRepository
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneService
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The "order for someone else" contact sheet: its list takes the rows the view model emits. */
class OrderForSomeOneFragment : BottomSheetDialogFragment() {

    /** The sheet's list; an updated row replaces the row it stands for (the same object or, else, the row of its type). */
    class ContactsAdapter : UniversalAdapter(emptyList<Any?>()) {
        fun updateItem(item: UniversalRvData) {
            var index = items.indexOf(item)
            if (index < 0) index = items.indexOfFirst { it.javaClass == item.javaClass }
            if (index < 0) addItem(item) else updateItem(index, item)
        }
    }

    var adapter: ContactsAdapter? = null
    var viewModel: OrderForSomeOneViewModelImpl? = null

    /** The sheet's height as a share of the screen height. */
    var sheetHeightRatio = 0.85f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getFloat("sheet_height_ratio", sheetHeightRatio)?.let { sheetHeightRatio = it }
        viewModel = OrderForSomeOneViewModelImpl(
            OrderForSomeOneRepository(RetrofitHelper.getRetrofit("Zomato").create(OrderForSomeOneService::class.java))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = ContactsAdapter().also { list.adapter = it }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.rvDataLiveData?.observe(viewLifecycleOwner) { item -> item?.let { adapter?.updateItem(it) } }
    }
}
