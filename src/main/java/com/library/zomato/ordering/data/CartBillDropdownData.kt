package com.library.zomato.ordering.data

import java.io.Serializable

/** The bill's dropdown as the server sends it; the cart carries it from the order to the cart page. */
class CartBillDropdownData : Serializable
