// Stands in for the shrunk name of Retrofit's Call.request() that the order-tracking masked call uses.
package com.library.zomato.ordering.crystalrevolution.util

import okhttp3.Request
import retrofit2.Call

internal fun <T> Call<T>.q(): Request = request()
