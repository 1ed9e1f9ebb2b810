package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A post that a restaurant's merchant publishes on its page. */
class MerchantPost : Serializable
