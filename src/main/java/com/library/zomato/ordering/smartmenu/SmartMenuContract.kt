/*
 * Defines what a smart menu screen exposes: it handles filter and pill events, and it supplies the
 * menu view model, live lists of recycler items and fab data, and a refresh action.
 */
package com.library.zomato.ordering.smartmenu

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.filterv14.FilterListener
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SmartMenuContract : FilterListener, PillView.PillListener {
    val viewModel: MenuTabFragmentViewModelImpl
    val itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    val fabLiveData: MutableLiveData<MenuFabData>
    fun refresh()
}
