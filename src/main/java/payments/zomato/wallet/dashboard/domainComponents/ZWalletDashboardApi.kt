/*
 * Retrofit endpoint declarations for the wallet dashboard. Each method takes its full address
 * through @Url, so the caller picks the endpoint. Each returns the raw Retrofit Response, so
 * callers check the HTTP status and body themselves.
 */
package payments.zomato.wallet.dashboard.domainComponents

import payments.zomato.wallet.ZWalletCartApiData
import payments.zomato.wallet.ZWalletCartPaymentStatusResponse
import payments.zomato.wallet.ZWalletCartPlaceOrderResponse
import payments.zomato.wallet.dashboard.ZWalletDashboardPageData
import payments.zomato.wallet.dashboard.ZWalletDashboardTransactionsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZWalletDashboardApi {

    /**
     * The query map entries are appended to the URL as query parameters for the transactions
     * request.
     */
    @GET
    suspend fun getTransactions(
        @Url url: String,
        @QueryMap queryParams: HashMap<String, String>
    ): Response<ZWalletDashboardTransactionsData>

    @POST
    suspend fun getDashboardPage(@Url url: String, @Body requestBody: HashMap<String, String>): Response<ZWalletDashboardPageData>

    /**
     * The cart, order and status calls also take a header map, which the repository uses to attach
     * its token header to the cart call.
     */
    @POST
    suspend fun addToCart(
        @Body mapValues: HashMap<String, Any>,
        @Url url: String?,
        @HeaderMap map: Map<String, String>
    ): Response<ZWalletCartApiData>

    @POST
    suspend fun placeOrder(
        @Body requestBody: HashMap<String, String>,
        @Url url: String?,
        @HeaderMap map: Map<String, String>
    ): Response<ZWalletCartPlaceOrderResponse>

    @GET
    suspend fun getPaymentStatus(
        @Url url: String?,
        @QueryMap map: Map<String, String>,
        @HeaderMap headersMap: Map<String, String>
    ): Response<ZWalletCartPaymentStatusResponse>
}
