package com.daldelia.quickdelivery.ui.base.payments.views

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

/** A quick-delivery page that pays: the payment page's result comes back to it. */
abstract class BasePaymentFragment : Fragment() {

    /** The payment page returned [result]: each paying page takes up its outcome. */
    abstract fun handlePaymentResult(result: ActivityResult)
}
