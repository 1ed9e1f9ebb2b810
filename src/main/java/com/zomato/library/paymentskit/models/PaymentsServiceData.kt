package com.zomato.library.paymentskit.models

import java.io.Serializable

/** Which of the app's services pays (such as "DELIVERY"), and for which entity. */
data class PaymentsServiceData(val serviceType: String, val entityId: String) : Serializable
