package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu search page's view model: the menu tab it searches ([getTabViewModel]) and its loading state. */
open class MenuSearchViewModelImpl(private val tabViewModel: MenuTabFragmentViewModelImpl?) : ViewModel() {

    private val loadingLD = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> get() = loadingLD

    fun getTabViewModel(): MenuTabFragmentViewModelImpl? = tabViewModel

    /** Which search rows a change of an item's count touches: the rows of that item. */
    fun getPayloadHelper(): PayloadHelper = PayloadHelper

    object PayloadHelper {
        fun shouldUpdateItem(data: UniversalRvData?, payload: Any?): Boolean =
            data is MenuItemData && payload is MenuItemPayload && data.id != null && data.id == payload.id

        /** Search rows stay when a count changes; none is removed. */
        fun shouldRemoveItem(data: UniversalRvData?, payload: Any?): Boolean = false
    }

    fun setLoading(isLoading: Boolean) {
        loadingLD.value = isLoading
    }
}
