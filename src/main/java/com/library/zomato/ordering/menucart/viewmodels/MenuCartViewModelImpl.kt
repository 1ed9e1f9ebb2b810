package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl

/**
 * The menu and cart screen's view model: the menu's view model over the screen's shared menu
 * state ([MenuCartSharedModelImpl]); [component] names the screen's component for tracking.
 */
open class MenuCartViewModelImpl(sharedModel: MenuCartSharedModelImpl, val component: Int) :
    MenuFragmentViewModelImpl(sharedModel.initModel, menuRepo = sharedModel) {

    class Factory(private val sharedModel: MenuCartSharedModelImpl, private val component: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(sharedModel, component) as T
    }
}
