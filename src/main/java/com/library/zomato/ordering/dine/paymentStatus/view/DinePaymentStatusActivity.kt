package com.library.zomato.ordering.dine.paymentStatus.view

import androidx.appcompat.app.AppCompatActivity

/** The dine-in payment status screen; its status bar colour animates with the payment state. */
class DinePaymentStatusActivity : AppCompatActivity()
