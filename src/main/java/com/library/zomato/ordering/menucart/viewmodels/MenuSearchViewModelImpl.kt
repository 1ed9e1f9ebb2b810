package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The menu search page's view model: the menu tab it searches ([getTabViewModel]) and its loading state. */
open class MenuSearchViewModelImpl(private val tabViewModel: MenuTabFragmentViewModelImpl?) : ViewModel() {

    private val loadingLD = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> get() = loadingLD

    fun getTabViewModel(): MenuTabFragmentViewModelImpl? = tabViewModel

    fun setLoading(isLoading: Boolean) {
        loadingLD.value = isLoading
    }
}
