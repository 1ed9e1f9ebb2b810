package com.zomato.ui.atomiclib.init

/** The request headers that the kit's media requests carry. */
class ApiConfig(private val headers: () -> Map<String, String> = { emptyMap() }) {
    /** Read afresh on every call. */
    fun getHeaders(): Map<String, String> = headers()
}
