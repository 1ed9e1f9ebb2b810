/*
 * Abstraction the dashboard uses to load transactions and the dashboard page and to add money to
 * the cart, returning Retrofit responses. Only addToCart takes its URL from the caller.
 */
package payments.zomato.wallet.dashboard.domainComponents

import payments.zomato.wallet.ZWalletCartApiData
import payments.zomato.wallet.dashboard.ZWalletDashboardPageData
import payments.zomato.wallet.dashboard.ZWalletDashboardTransactionsData
import retrofit2.Response

interface ZWalletDashboardRepository {

    suspend fun getTransactions(queryParams: HashMap<String, String>): Response<ZWalletDashboardTransactionsData>

    suspend fun getDashboardPage(queryParams: HashMap<String, String>): Response<ZWalletDashboardPageData>

    suspend fun addToCart(addMoneyUrl: String, mapValues: HashMap<String, Any>): Response<ZWalletCartApiData>
}
