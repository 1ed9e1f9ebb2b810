/*
 * Forwards each repository call to the Retrofit service with an address built from the commons
 * base URL. The companion object computes these endpoint addresses once, when it is first loaded,
 * so a later change to the base URL does not reach them.
 */
package payments.zomato.wallet.dashboard.domainComponents

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.library.paymentskit.utils.PaymentsUtils
import payments.zomato.wallet.ZWalletCartApiData
import payments.zomato.wallet.dashboard.ZWalletDashboardPageData
import payments.zomato.wallet.dashboard.ZWalletDashboardTransactionsData
import retrofit2.Response

class ZWalletDashboardRepositoryImpl(private val service: ZWalletDashboardApi) : ZWalletDashboardRepository {

    companion object {

        private val baseUrl = CommonsKitHelper.getBaseUrl()

        val dashboardUrl = baseUrl + "gw/payments/zomato_wallet/dashboard"
        val transactionsUrl = baseUrl + "gw/payments/zomato_wallet/transactions"
        val addMoneyUrl = baseUrl + "gw/payments/zomato_wallet/add_money"
        val autoAddMandateUrl = baseUrl + "gw/payments/zomato_wallet/auto_add_mandate"
        val placeOrderUrl = baseUrl + "gw/payments/zomato_wallet/order/make"
        val paymentStatusUrl = baseUrl + "gw/payments/zomato_wallet/get_payment_status"
    }

    override suspend fun getTransactions(queryParams: HashMap<String, String>): Response<ZWalletDashboardTransactionsData> {

        return service.getTransactions(transactionsUrl, queryParams)
    }

    override suspend fun getDashboardPage(queryParams: HashMap<String, String>): Response<ZWalletDashboardPageData> {

        // The map named queryParams is sent here as the POST body, not as URL parameters.
        return service.getDashboardPage(dashboardUrl, queryParams)
    }

    /**
     * The addMoneyUrl parameter shadows the companion field of the same name, so the request goes
     * to whatever URL the caller passes. The request carries the current pas token in the
     * x-pas-token header.
     */
    override suspend fun addToCart(addMoneyUrl: String, mapValues: HashMap<String, Any>): Response<ZWalletCartApiData> {
        val token = PaymentsUtils.pasToken
        val headersMap = hashMapOf<String, String>()
        headersMap["x-pas-token"] = token
        return service.addToCart(mapValues, addMoneyUrl, headersMap)
    }

}
