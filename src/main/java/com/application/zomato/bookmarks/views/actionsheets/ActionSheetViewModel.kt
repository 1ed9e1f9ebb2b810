package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** A bookmark action sheet's view model; its repository holds the sheet's load state. */
class ActionSheetViewModel : ViewModel() {
    val repository = Repository()

    class Repository {
        /** The sheet's load: refresh puts it back to loading, with the postback params to load with. */
        val sheetState = MutableLiveData<Resource<String?>>()

        fun refresh(postbackParams: String?) {
            sheetState.value = Resource.loading(postbackParams)
        }
    }
}
