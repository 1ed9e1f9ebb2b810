package com.library.zomato.ordering.crystalrevolution.postorderpayment

/** Submits the payment of a placed order and reads its status; the params go as form fields. */
interface PostOrderPaymentRepository {
    suspend fun submitPayment(map: HashMap<String, String>): PostOrderPaymentResponse

    suspend fun getPaymentStatus(map: HashMap<String, String>): PostOrderPaymentStatusWrapper
}
