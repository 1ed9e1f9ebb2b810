package com.library.zomato.ordering.newpromos.view

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel

/**
 * The promo page of the cart: the user picks a promo or a payment offer, and the page finishes
 * with the pick (a SelectedOfferModel) as its result.
 */
open class PromoActivity : AppCompatActivity() {

    /** Picks a payment method for a promo by itself. */
    class AutoPaymentHelper {
        /**
         * The payment SDK that would pick the method can't be had here (a plain stand-in): no
         * method is picked and the cart stays unpaid.
         */
        fun triggerAutoPaymentMethodSelectionFlow(activity: Activity, requestModel: PromoAutoPaymentRequestModel) {
        }
    }

    val paymentsHelper = AutoPaymentHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
