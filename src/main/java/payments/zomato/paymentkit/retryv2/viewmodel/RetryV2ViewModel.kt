package payments.zomato.paymentkit.retryv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** State of the second retry sheet: each retry the user asks for is posted for the sheet's host. */
class RetryV2ViewModel : ViewModel() {

    private val _retryRequests = MutableLiveData<Int>(0)

    /** How many retries were asked for; the host retries the payment on each new value. */
    val retryRequests: LiveData<Int> get() = _retryRequests

    fun retry() {
        _retryRequests.value = (_retryRequests.value ?: 0) + 1
    }

    private val _clickActions = MutableLiveData<ActionItemData>()

    /** Actions the sheet's parts asked for; the host runs each new one. */
    val clickActions: LiveData<ActionItemData> get() = _clickActions

    /** Posts [action] for the host; a null action does nothing. */
    fun handleClickAction(action: ActionItemData?) {
        action ?: return
        _clickActions.value = action
    }

    /** The retry button's tap. */
    fun onRetryClicked() = retry()
}
