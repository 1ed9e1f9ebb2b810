/*
 * Calls onSaving on the main thread first, then runs the request on the IO dispatcher, then
 * reports onComplete or onError back on main. The callback is held weakly and looked up again at
 * each step, so one that is gone by then is skipped.
 */
package com.library.zomato.ordering.preferences.domain

import com.google.gson.Gson
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference

/**
 * Saves the user's preferences: posts them as JSON to the action's url (relative to the app's
 * server) and tells the callback, if it is still alive, when saving starts, ends or fails.
 */
class UserPreferenceSaveHelper(private val callback: WeakReference<SaveCallback>) {

    interface SaveCallback {
        /**
         * Suspending, so the launch waits for it before the request is sent.
         */
        suspend fun onSaving()
        fun onComplete()
        fun onError()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun savePreferences(actionData: ApiCallActionData, preferences: HashMap<String, Any>) {
        scope.launch {
            callback.get()?.onSaving()
            val saved = withContext(Dispatchers.IO) {
                try {
                    val body = Gson().toJson(preferences).toRequestBody("application/json".toMediaType())
                    // An absolute url is used as it is; a relative one loses its leading slashes
                    // and is appended to the base url, so "/user/prefs" becomes the base plus
                    // "user/prefs".
                    val url = actionData.url.orEmpty().let { if (it.startsWith("http")) it else CommonsKitHelper.getBaseUrl() + it.trimStart('/') }
                    // Only a 2xx status counts as saved; use closes the response either way.
                    RetrofitHelper.client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
                } catch (e: Exception) {
                    // Any exception, such as a bad url or a network error, is logged and reported
                    // as onError.
                    CommonsLogger.logException(e)
                    false
                }
            }
            if (saved) callback.get()?.onComplete() else callback.get()?.onError()
        }
    }
}
