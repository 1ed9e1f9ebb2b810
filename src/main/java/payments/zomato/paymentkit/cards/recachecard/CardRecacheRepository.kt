/*
 * Holds the LiveData that the network callbacks write into and the screens observe: one for card
 * recache results and one for payment results.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.CardRecacheService
import payments.zomato.paymentkit.models.Response.MakePaymentResponse

class CardRecacheRepository(val service: CardRecacheService) {
    val recacheMutableLiveData = MutableLiveData<Resource<CardRecacheResponse>>()
    /**
     * This is the same object as recacheMutableLiveData, typed as mutable, so holders of either
     * name can set values.
     */
    val recacheResultLive = recacheMutableLiveData

    val paymentResultMutableLiveData = MutableLiveData<Resource<MakePaymentResponse>>()
    val paymentResultLive = paymentResultMutableLiveData
    /**
     * paymentResultLive and makePaymentLiveData are both the same instance, so one posted value
     * reaches observers of either name.
     */
    val makePaymentLiveData = paymentResultMutableLiveData
}
