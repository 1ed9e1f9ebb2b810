package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The hand-cricket match page's state: its gameplay repository, on the page's scope. */
class HCGamePlayViewModel(initModel: HCGamePlayInitModel) : ViewModel() {
    val repo = HCGamePlayRepo(viewModelScope, initModel, HCGamePlayFetcher(RetrofitHelper.createService(HCGamePlayFetcher.Service::class.java, null)))
}
