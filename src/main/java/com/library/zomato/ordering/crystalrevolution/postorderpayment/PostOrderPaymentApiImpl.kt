/*
 * Implements PostOrderPaymentRepository by turning each parameter map into a form body with
 * ZUtil.getFormBodyBuilder and passing it to the matching PostOrderPaymentService call, returning
 * that call's result.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.library.zomato.ordering.utils.ZUtil

class PostOrderPaymentApiImpl(val service: PostOrderPaymentService) :
    PostOrderPaymentRepository {

    override suspend fun submitPayment(map: HashMap<String, String>): PostOrderPaymentResponse {
        return service.submitPayment(ZUtil.getFormBodyBuilder(map).build())
    }

    override suspend fun getPaymentStatus(map: HashMap<String, String>): PostOrderPaymentStatusWrapper {
        return service.getPaymentStatus(ZUtil.getFormBodyBuilder(map).build())
    }
}
