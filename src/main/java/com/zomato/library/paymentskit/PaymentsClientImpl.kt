package com.zomato.library.paymentskit

import android.content.Context
import com.zomato.library.paymentskit.models.PaymentsServiceData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsClient

/**
 * The payment kit for one service ([serviceData]) opened from a screen; [initialize] makes it the kit's current
 * service. The screen and the flag the callers pass are not read here.
 */
class PaymentsClientImpl(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val serviceData: PaymentsServiceData,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : PaymentsClient {

    override fun initialize() {
        current = serviceData
    }

    companion object {
        /** The service last set up, if any. */
        @JvmStatic
        var current: PaymentsServiceData? = null
            private set
    }
}
