package com.zomato.commons.network.retrofit

import retrofit2.Callback

/** A call's callback handed on to another thread: [callback] is the one the results go to. */
class DelegatingCallback(val callback: Callback<Any?>)
