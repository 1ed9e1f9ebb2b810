/*
 * Turns the outcome of a card recache network call into a Resource on the repository's recache
 * LiveData, so observers get either the response body or an error.
 */
package payments.zomato.paymentkit.cards.recachecard

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class CardRecacheCallback(private val repo: CardRecacheRepository) : APICallback<CardRecacheResponse>() {

    override fun onFailure(call: Call<CardRecacheResponse>?, t: Throwable?) {
        repo.recacheMutableLiveData.value = Resource.error()
    }

    override fun onResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            repo.recacheMutableLiveData.value = Resource.success(body)
        } else {
            // A non-2xx status and an empty body both go through onFailure with no throwable, so
            // each publishes the same Resource.error().
            onFailure(call, null)
        }
    }
}
