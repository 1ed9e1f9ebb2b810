package payments.zomato.paymentkit.verification.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A payment verification's wait: the seconds left ([getTimerLiveData]) and the message shown
 * meanwhile, whose "XXX" stands for the time left.
 */
class VerificationRepository(private val messageTemplate: String, seconds: Long) {

    private val timerLiveData = MutableLiveData(seconds)

    fun getTimerLiveData(): LiveData<Long> = timerLiveData

    fun getMessageTemplate(): String = messageTemplate

    /** A second has passed: one less is left, never below zero. */
    fun updateTimerState() {
        val left = timerLiveData.value ?: return
        if (left > 0) timerLiveData.value = left - 1
    }
}
