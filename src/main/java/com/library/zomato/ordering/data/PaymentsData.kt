package com.library.zomato.ordering.data

import java.io.Serializable

/** The payment chosen on the cart page, handed on with a calculated cart to its result handler. */
class PaymentsData : Serializable
