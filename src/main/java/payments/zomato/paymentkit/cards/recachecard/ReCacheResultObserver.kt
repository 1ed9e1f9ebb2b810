/*
 * Sends LiveData values to UI actions on one of several screens, picked by an integer fixed at
 * construction. Each branch casts both the target and the incoming value to the types it expects,
 * so a selector that does not match its target or value throws as soon as the first value arrives.
 * The branches finish the CVV screen with a result, feed a payment options list, launch wallet
 * linking and show loading or error states. They also handle wallet-link results, size a retry
 * container, toggle loaders, show toasts and set info text.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.clickActions.ClickActionUtils
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

// Observer shared by several payment screens; selector picks the target type and how the value is handled
class ReCacheResultObserver(private val target: Any, private val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (selector) {
            0 -> {
                val fragment = target as CardCVVFragment
                // The value is cast as nullable, so null falls into the else branch and is
                // ignored.
                when (val result = it as ReCacheCVVResult?) {
                    is ReCacheCVVResult.Success -> {
                        // Only a Success whose isSuccess is true closes the screen. A Success with
                        // false does nothing.
                        if (result.isSuccess) {
                            val intent = Intent()
                            val extraEligibilityInfo = HashMap<String, String>(1)
                            // The consent key is added only when the card's CVV details ask for
                            // it. With the box ticked the map is {"card_save_consent": "1"}. When
                            // consent is not asked, the empty map is still attached.
                            if (fragment.viewModel.cardRecacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
                                extraEligibilityInfo["card_save_consent"] = if (fragment.binding.saveCardConsentCheckbox.isChecked) "1" else "0"
                            }
                            intent.putExtra("extra_eligibility_info", extraEligibilityInfo)
                            // The safe call skips hiding the keyboard when the fragment is
                            // detached, but requireActivity below throws in that case.
                            fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
                            // The result is set before finish so that the calling activity
                            // receives RESULT_OK with the extras.
                            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                            fragment.requireActivity().finish()
                        }
                    }
                    is ReCacheCVVResult.Failure -> {
                        Toast.makeText(fragment.context, result.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> Unit
                }
            }
            1 -> {
                val adapter = target as PaymentOptionsAdapter
                @Suppress("UNCHECKED_CAST")
                val list = it as List<Nothing>?
                if (list != null) {
                    adapter.submitList(list)
                }
            }
            2 -> {
                val activity = target as PaymentsActivity
                // The value must be a non-null Bundle. Its extras go to LinkWalletActivity, whose
                // result comes back under the activity's linkWalletRequestCode.
                val bundle = it as Bundle
                val intent = Intent(activity, LinkWalletActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, activity.linkWalletRequestCode)
            }
            3 -> {
                val fragment = target as MultipleEligibleFragment
                val isLoading = it as Boolean
                // True shows loading. Any false shows the error state, because no branch here
                // restores content.
                if (isLoading) {
                    fragment.noContentView.showLoading()
                } else {
                    val noContentView = fragment.noContentView
                    noContentView.setErrorState(noContentView.context)
                }
            }
            4 -> {
                val fragment = target as NoneEligibleFragment
                val response = it as GSONGenericAddWalletResponse?
                when (response?.status) {
                    "pending" -> return
                    "failed" -> {
                        if (fragment.isAdded) {
                            val activity = fragment.activity
                            // The toast is shown only while the fragment is attached and its
                            // activity is neither finishing nor destroyed.
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                Toast.makeText(
                                    fragment.context,
                                    response?.message ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        return
                    }
                    "success" -> {
                        val context = fragment.context
                        // The safe cast skips the action when actionItemData is missing or of
                        // another type.
                        if (context != null) {
                            (response?.actionItemData as? ActionItemData)?.let { ClickActionUtils.handleActionItemData(context, it) }
                        }
                        return
                    }
                }
                // Only a null response or an unrecognised status gets this far and shows the
                // generic error toast.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(fragment.context, ResourceUtils.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            5 -> {
                val fragment = target as RetryFragment
                val ratio = it as Double?
                if (ratio != null) {
                    val view = fragment.containerView
                    if (view != null) {
                        // The ratio is a fraction of device height: 0.6 on a 2000 px screen gives
                        // 1200. The new height is applied in a runnable posted to the view.
                        val height = (ViewUtils2.getDeviceHeight() * ratio).toInt()
                        view.post {
                            val params = view.layoutParams
                            params.height = height
                            view.layoutParams = params
                        }
                    }
                }
            }
            6 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val isVisible = it as Boolean?
                val view = fragment.loaderView
                if (view != null) {
                    // A null loaderView is skipped, but a null value throws at the !!.
                    view.visibility = if (isVisible!!) View.VISIBLE else View.GONE
                }
            }
            7 -> {
                val fragment = target as CardTokenisationFragment
                val message = it as String?
                val activity = fragment.activity
                // The toast is skipped once the activity is finishing or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            8 -> {
                val activity = target as VPAVerificationActivity
                val text = it as String?
                if (text != null) {
                    activity.infoTextView?.text = text
                }
            }
            else -> {
                val activity = target as BankTransferVerificationActivity
                val isVisible = it as Boolean?
                val view = activity.findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)
                if (view != null) {
                    // Null and false both hide the container; only true shows it.
                    view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

}
