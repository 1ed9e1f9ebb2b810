/*
 * Holds a menu tab's two observable values; each update method replaces its value whole, so
 * observers get the latest pair, and, being setValue, must run on the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fab.MenuFab

/** The menu tab's state: the selected category and the menu FAB's items. */
class MenuTabViewModel : ViewModel() {
    val selectedCategory = MutableLiveData<Pair<String, Int>>()
    val fabState = MutableLiveData<Pair<MenuFab.FabListData, String>>()

    fun updateSelection(position: Int, categoryId: String) {
        // The pair is (category id, position), the reverse of the parameters: updateSelection(3,
        // "c1") stores ("c1", 3).
        selectedCategory.value = categoryId to position
    }

    fun updateFabState(data: MenuFab.FabListData, categoryId: String) {
        fabState.value = data to categoryId
    }
}
