package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import okhttp3.RequestBody
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Re-caches a saved card's CVV with the server, so the card can be charged again. */
interface CardRecacheService {
    @POST("gw/payments/card/recache")
    fun recacheCard(@Body body: RequestBody): Call<CardRecacheResponse>
}
