package com.daldelia.quickdelivery.ui.base.payments

/** The quick-delivery pages' payment calls, held by their payment helper's view model. */
open class PaymentRepository
