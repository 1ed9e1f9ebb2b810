package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** The row that shows one unrated delivery order. */
class DeliveryOrderItemRendererData(val data: DeliveryOrderItemData?) : Serializable
