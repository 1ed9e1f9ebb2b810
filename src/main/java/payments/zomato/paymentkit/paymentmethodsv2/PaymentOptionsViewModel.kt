package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.ViewModel

/** The payment options screen's state, over its [repository]. */
class PaymentOptionsViewModel(val repository: PaymentOptionsRepository = PaymentOptionsRepository()) : ViewModel()
