package com.zomato.android.zcommons.baseClasses

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

/** What a host activity tells its fragments: the soft keyboard's state, its list and full screen changes. */
interface BaseActivityCallbacks {
    fun getKeyboardState(): MutableLiveData<Boolean>
    fun getKeyboardVisibility(): MutableLiveData<Boolean>
    fun getRecyclerView(): RecyclerView?
    fun onFullScreenChanged(isFullScreen: Boolean)
    fun onRefreshToggle(initiateRefresh: Boolean)
}
