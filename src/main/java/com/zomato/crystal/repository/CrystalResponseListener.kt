package com.zomato.crystal.repository

/** Receives a tracking answer, or the error (often null) that stood in its place. */
interface CrystalResponseListener {
    fun onSuccess(response: Any?)
    fun onError(t: Throwable?)
    fun onFailure(t: Throwable?) = onError(t)
}
