package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** What the order feedback page opens with: the restaurant, the order, and the params that go back with the feedback. */
class FeedbackInitModel(
    val resId: Int? = null,
    val orderId: String? = null,
    val additionalParams: HashMap<String, String>? = null,
) : Serializable
