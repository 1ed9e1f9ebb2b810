package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.ViewModel

/** The dine-in table review page's state: [onPaymentSuccess] runs once the table's bill is paid (the "dine_event_payment_success" event). */
class DineTableReviewViewModelImpl : ViewModel() {
    var onPaymentSuccess: () -> Unit = {}
}
