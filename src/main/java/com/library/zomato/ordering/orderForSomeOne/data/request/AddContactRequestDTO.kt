package com.library.zomato.ordering.orderForSomeOne.data.request

import java.io.Serializable

/** A contact to add: their name and mobile number. */
data class AddContactRequestDTO(val name: String, val phone: String) : Serializable
