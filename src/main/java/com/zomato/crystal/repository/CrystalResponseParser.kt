/*
 * Turns a raw network result into a CrystalResponseWrapperV2 and reports its inner response to a
 * CrystalResponseListener. A string is built from the result via the SDK's Gson instance, then
 * parsed with BaseGsonParser; any thrown exception, or a null or "failed" response, ends in
 * onError(null), so only a direct onFailure call keeps the original throwable.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.crystal.data.CrystalResponseWrapperV2
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.reflect.q

class CrystalResponseParser(val listener: CrystalResponseListener) : NetworkCallback<Any> {
    override fun onFailure(t: Throwable?) {
        listener.onError(t)
    }

    override fun onSuccess(response: Any) {
        try {
            OrderTrackingSDK.getClientHandler()
            val str = OrderTrackingSDK.getGson().q(response).h().toString()
            // Parsing needs the communicator to be initialized.
            if (q.g == null) {
                // The catch below logs this exception and reports onError(null), so the
                // uninitialized state does not crash the caller.
                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            }
            val parserStr = BaseGsonParser.fromJson(str, CrystalResponseWrapperV2::class.java, "Zomato")
            val crystalResponse = parserStr?.response
            // Any status other than "failed", including a null status, counts as success; a null
            // response goes to onFailure(null).
            if (crystalResponse != null && crystalResponse.status != "failed") {
                listener.onSuccess(crystalResponse)
            } else {
                onFailure(null)
            }
        } catch(e:Exception) {
            AtomicLibInit.logException(e)
            onFailure(null)
        }
    }
}
