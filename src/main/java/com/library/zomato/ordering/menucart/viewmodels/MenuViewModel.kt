package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The menu's shared view model: the (key, value) updates its pages hand it, the latest value kept for each key. */
open class MenuViewModel : ViewModel(), MenuSharedViewModel {
    val updates = MutableLiveData<Map<Any?, Any?>>(emptyMap())

    fun handleUpdate(update: Pair<*, *>) {
        updates.value = updates.value.orEmpty() + (update.first to update.second)
    }
}
