package com.zomato.library.paymentskit

/** The payment kit's helper that a cart pays through (the payment SDK itself can't be had). */
interface PaymentsHelper
