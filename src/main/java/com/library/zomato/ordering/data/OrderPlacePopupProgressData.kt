package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The "progress_bar" object of the order-placed popup. No caller reads a field of it yet, so it
 * parses as an empty object.
 */
class OrderPlacePopupProgressData : Serializable
