package com.library.zomato.ordering.crystalrevolution.util

/** A failure of an API action, logged with the endpoint it called. */
class IdentifyApiEndpointException(message: String, cause: Throwable?) : Exception(message, cause)
