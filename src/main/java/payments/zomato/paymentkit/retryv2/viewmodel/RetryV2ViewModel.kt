package payments.zomato.paymentkit.retryv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the second retry sheet: each retry the user asks for is posted for the sheet's host. */
class RetryV2ViewModel : ViewModel() {

    private val _retryRequests = MutableLiveData<Int>(0)

    /** How many retries were asked for; the host retries the payment on each new value. */
    val retryRequests: LiveData<Int> get() = _retryRequests

    fun retry() {
        _retryRequests.value = (_retryRequests.value ?: 0) + 1
    }
}
