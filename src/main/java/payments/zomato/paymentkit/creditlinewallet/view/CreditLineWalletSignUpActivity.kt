/*
 * Shows the credit-line wallet sign-up page. onCreate binds the views, builds the view model on a
 * new repository, starts the credit-line fetch, and then wires the retry view, the sign-up button
 * and two observers to that view model. Results flow from the repository's callbacks through the
 * view model's mapped states into the observers, which are given this activity.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ViewClickDispatcher
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.CreditLineViewModelFactory
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

class CreditLineWalletSignUpActivity : BaseActivity() {
    /**
     * These are assigned in onCreate, and reading any of these lateinit views before then throws.
     */
    lateinit var creditLimitAmount: ZTextView
    lateinit var firstIconText: ZTextView
    lateinit var noContentView: PaymentsNoContentView
    lateinit var signUpButton: ZButtonWithLoader

    // The names the page's state observer reads the views by.
    val creditLimitAmountText: ZTextView get() = creditLimitAmount
    val gracePeriodMessageText: ZTextView get() = firstIconText
    /**
     * This is looked up on every read rather than stored, so it is null before setContentView or
     * when the layout has no view with this id.
     */
    val rootLayout: View? get() = findViewById(R.id.root_layout)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)

        creditLimitAmount = findViewById(R.id.credit_limit_amount)
        firstIconText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)
        signUpButton.setText(getString(R.string.sign_up))

        // The factory lambda runs only when ViewModelProvider holds no view model of this class
        // for the activity, so after a recreation the repository built here goes unused.
        val repository = CreditLineWalletRepository(PaymentSdk)
        val factory = CreditLineViewModelFactory {
            CreditLineWalletViewModel(repository, resources)
        }
        val viewModel = ViewModelProvider(this, factory).get(CreditLineWalletViewModel::class.java)

        // This runs on every onCreate, so a recreated activity fetches again even when the kept
        // view model already holds a result.
        viewModel.fetchCreditLine()

        noContentView.setRetryClickListener(ClickDispatcher(viewModel, 14))

        signUpButton.setOnClickListener(ViewClickDispatcher(viewModel, 15))

        viewModel.creditLineState.observe(this, MultiTypeObserver(this, 29))

        viewModel.walletSummaryState.observe(this, MenuViewsObserver(this, 25))
    }
}
