package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.verification.repository.VerificationRepository

/** The verification screen's view model: its wait, counted down in [repository]. */
class VerificationViewModel(val repository: VerificationRepository) : ViewModel()
