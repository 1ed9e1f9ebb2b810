package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The user's details shown in the cart. */
open class CartUserInfoData : Serializable
