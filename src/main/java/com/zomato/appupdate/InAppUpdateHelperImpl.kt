package com.zomato.appupdate

import androidx.lifecycle.MutableLiveData

/**
 * In-app update helper. The store's update service can't be reached here, so a check finds no
 * update in progress.
 */
object InAppUpdateHelperImpl {

    /** True while a downloaded update is being installed. */
    @JvmField
    val isUpdating = MutableLiveData(false)

    @JvmStatic
    fun checkForUpdates() {
        isUpdating.postValue(false)
    }
}
