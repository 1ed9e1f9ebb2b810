/*
 * Turns the result of a make-payment call into a Resource on the repository's payment-result
 * LiveData, unwrapping the inner response object when the call succeeds.
 */
package payments.zomato.paymentkit.cards.recachecard

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(private val repo: CardRecacheRepository) : APICallback<MakePayment>() {

    override fun onFailure(call: Call<MakePayment>?, t: Throwable?) {
        repo.paymentResultMutableLiveData.value = Resource.error()
    }

    override fun onResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        val body = response.body()
        // Success needs a 2xx status, a body and a non-null inner response. If any one is missing,
        // onFailure publishes Resource.error().
        if (response.isSuccessful && body != null && body.response != null) {
            repo.paymentResultMutableLiveData.value = Resource.success(body.response!!)
        } else {
            onFailure(call, null)
        }
    }
}
