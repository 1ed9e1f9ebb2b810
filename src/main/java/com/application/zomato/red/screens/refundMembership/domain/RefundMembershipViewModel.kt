package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The membership refund page's state: its title, its close button's action and what its next step opens. */
class RefundMembershipViewModel : ViewModel() {
    val pageTitle = MutableLiveData<String>()
    val crossButtonClickAction = MutableLiveData<ActionItemData>()
    var nextPageData: ActionItemData? = null

    /** Loads the refund page; set by the host that loads it (none: nothing loads). */
    interface Repository {
        fun fetchData()
    }

    var repository: Repository? = null

    /** Loads the page again (its error state's retry). */
    fun loadData() {
        repository?.fetchData()
    }
}
