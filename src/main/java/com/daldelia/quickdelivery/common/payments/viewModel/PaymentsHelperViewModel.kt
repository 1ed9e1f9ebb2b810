package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository

/** The view model of a quick-delivery page's payment helper, over its own [repository]. */
class PaymentsHelperViewModel(val repository: PaymentRepository) : ViewModel()
