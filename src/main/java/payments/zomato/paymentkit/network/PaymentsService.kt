/*
 * Declares the payment server's POST calls for Retrofit, each taking a FormBody and giving a
 * nullable Call that the caller enqueues. The preference, VPA and wallet-removal calls share the
 * ApiResponse<PaymentPreferenceResponse> envelope, so one callback type such as
 * RemovalAnswerCallback can read any of them. makePayment and signUpCreditLine return their own
 * types.
 */
package payments.zomato.paymentkit.network

import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payment server's calls that the payment screens make with a form body. */
interface PaymentsService {
    /**
     * With no leading slash, Retrofit resolves these paths against the base URL's path.
     */
    @POST("gw/payments/credit_line/details")
    fun fetchCreditLineDetails(@Body body: FormBody): Call<ApiResponse<CreditLineWalletResponse>>?

    @POST("gw/payments/update_payment_preference")
    fun updatePaymentPreference(@Body body: FormBody): Call<ApiResponse<PaymentPreferenceResponse>>?

    @POST("gw/payments/make_payment")
    fun makePayment(@Body body: FormBody): Call<MakePayment>?

    @POST("gw/payments/remove_vpa")
    fun removeVpa(@Body body: FormBody): Call<ApiResponse<PaymentPreferenceResponse>>?

    @POST("gw/payments/credit_line/sign_up")
    fun signUpCreditLine(@Body body: FormBody): Call<payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>?

    @POST("gw/payments/wallet/remove")
    fun removeWallet(@Body body: FormBody): Call<ApiResponse<PaymentPreferenceResponse>>?
}
