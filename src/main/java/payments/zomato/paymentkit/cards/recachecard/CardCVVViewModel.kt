package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.application.zomato.R
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.ConsentPopUpObject
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.common.PaymentServiceProvider
import payments.zomato.paymentkit.tracking.PaymentTracker

/** The saved card's CVV screen: the CVV typed, its rules, and the re-cache call with its result. */
class CardCVVViewModel(
    val handle: SavedStateHandle,
    val cardRecacheModel: CardRecacheModel,
    val repository: CardRecacheRepository,
    app: Application,
) : AndroidViewModel(app) {

    /** The same model under the names the screen's handlers read. */
    val recacheModel: CardRecacheModel get() = cardRecacheModel
    val cachingRequestBodyData: CardRecacheModel get() = cardRecacheModel

    /** Strings of the screen's messages. */
    val networkHandler: Application get() = getApplication()

    private val cvvDetails = cardRecacheModel.zCard.cardCvvDetails

    /** How many digits the CVV takes (3 unless the card says otherwise). */
    val cvvLength = MutableLiveData(cvvDetails?.cvvLength ?: 3)
    val cvvHint = MutableLiveData(cvvDetails?.hint)
    val submitEnabled = MutableLiveData(false)
    val showLoader = MutableLiveData(false)
    val showError = MutableLiveData(false)
    val errorText = MutableLiveData<String?>()
    val cardScanSuccessResult = MutableLiveData<String?>()
    val blockUserFromContinue = MutableLiveData(false)
    val consentPopUpData = MutableLiveData<ConsentPopUpObject?>()
    val isCachedLiveData = MutableLiveData(false)
    val isCachingErrored = MutableLiveData(false)

    var cvv: String = ""
        private set

    /** The re-cache answer as the screen shows it (as the shared result mapper reads it); loading gives no result. */
    val reCacheResult: LiveData<ReCacheCVVResult?> = Transformations.map(repository.recacheResultLive) { toResult(it) }

    /** The CVV as typed: continuing is allowed once it has the card's full length. */
    fun onCvvChanged(text: CharSequence?) {
        cvv = text?.toString() ?: ""
        errorText.value = null
        submitEnabled.value = cvv.length == cvvLength.value
    }

    /** Sends the CVV to be re-cached for the card. */
    fun proceed() {
        val card = cardRecacheModel.zCard
        val body = FormBody.Builder().add("card_id", card.cardId.toString()).add("cvv", cvv)
        card.cardToken?.let { body.add("card_token", it) }
        showLoader.value = true
        repository.recacheMutableLiveData.value = Resource.loading()
        repository.service.recacheCard(body.build()).enqueue(CardRecacheCallback(repository))
    }

    private fun toResult(resource: Resource<CardRecacheResponse>): ReCacheCVVResult? {
        if (resource.status != Resource.Status.LOADING) showLoader.value = false
        return when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (cardRecacheModel.isTokenisationFlow) {
                    // In the tokenisation flow the payment is made at once; the screen stays.
                    isCachedLiveData.value = true
                    isCachingErrored.value = false
                    val card = cardRecacheModel.zCard
                    val form = FormBody.Builder().add("card_id", card.cardId.toString())
                    card.cardToken?.let { form.add("card_token", it) }
                    form.add("verify_flow_type", cardRecacheModel.verifyFlowType ?: "")
                    repository.makePaymentLiveData.value = Resource.loading()
                    PaymentServiceProvider.paymentsService?.makePayment(form.build())?.enqueue(MakePaymentCallback(repository))
                    ReCacheCVVResult.Success(false)
                } else {
                    val response = resource.data!!
                    if (response.status == "success") {
                        isCachedLiveData.value = true
                        isCachingErrored.value = false
                        PaymentTracker.trackEvent("SDKRecacheSuccess")
                        ReCacheCVVResult.Success()
                    } else {
                        isCachedLiveData.value = false
                        isCachingErrored.value = true
                        PaymentTracker.trackEvent("SDKRecacheFailure", response.message)
                        errorText.value = response.message
                        ReCacheCVVResult.Failure(response.message ?: "")
                    }
                }
            }
            Resource.Status.ERROR -> {
                PaymentTracker.trackEvent("SDKRecacheFailure")
                isCachedLiveData.value = false
                isCachingErrored.value = true
                showError.value = true
                ReCacheCVVResult.Failure(networkHandler.getString(R.string.payments_generic_error_message))
            }
            Resource.Status.LOADING -> null
        }
    }
}
