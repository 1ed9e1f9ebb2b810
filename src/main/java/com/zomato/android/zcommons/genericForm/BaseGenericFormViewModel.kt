package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The generic form screens' model: its page asks to be dismissed or to run an action; a failed load retries. */
abstract class BaseGenericFormViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<Boolean>()
    val actionEvent = MutableLiveData<ActionItemData>()

    abstract fun onRetryClicked()
}
