/*
 * Post-order payment view model contract: LiveData fields push place-order progress, loading
 * state, activity launches, toasts and dismissal to the UI, and the methods accept user actions
 * and activity results.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInteraction

interface PostOrderPaymentVM : BasePaymentHelperInteraction {

    val startPlaceOrderProgress: MutableLiveData<CommonsResult<Boolean>>

    val loadingStateLD: MediatorLiveData<Boolean>

    /**
     * The Int is the request code for the launch, which comes back as requestCode in
     * handleActivityResult.
     */
    val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>>

    val showToastLD: SingleLiveEvent<String>

    val dismissLD: SingleLiveEvent<Void>

    fun onChangePaymentClicked()

    fun onRetryClicked()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPaymentCompleted()

    fun onNavigateBack()

}
