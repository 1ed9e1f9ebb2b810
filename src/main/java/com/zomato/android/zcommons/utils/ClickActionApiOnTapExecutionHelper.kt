package com.zomato.android.zcommons.utils

import android.app.Activity
import com.google.gson.JsonElement
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionExecutionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.lang.ref.WeakReference

/**
 * Runs an "api_call_on_tap" action: posts to the action's url (its custom_data text or post_body as JSON, else its
 * post_params and additional_post_params as a form) on the tag's server, and hands the parsed
 * answer to the caller's callback. Without a callback, the action's own success action runs, and
 * its failure action when an error is to be shown.
 */
object ClickActionApiOnTapExecutionHelper {

    interface ApiCallService {
        @POST
        fun post(@Url url: String, @Body body: RequestBody): Call<JsonElement>
    }

    private fun requestBody(apiData: ApiCallActionData): RequestBody {
        // A form sheet puts the whole request body it builds in customData.
        ((apiData.customData as? String) ?: apiData.postBody)?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val form = listOfNotNull(apiData.postParams, apiData.additionalPostParams)
            .filter { it.isNotEmpty() }
            .joinToString("&")
        return form.toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }

    private fun post(tag: String?, apiData: ApiCallActionData, onDone: (JsonElement?, Throwable?) -> Unit) {
        val url = apiData.url?.trimStart('/') ?: return
        RetrofitHelper.createService(ApiCallService::class.java, tag).post(url, requestBody(apiData))
            .enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) onDone(body, null) else onDone(null, HttpException(response))
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    onDone(null, t)
                }
            })
    }

    @JvmStatic
    @JvmOverloads
    fun executeApiCall(
        tag: String?,
        apiData: ApiCallActionData?,
        callback: NetworkCallback<Any>? = null,
        shouldShowErrorSheet: Boolean = true,
        weakActivity: WeakReference<Activity>? = null
    ) {
        if (apiData?.url == null) return
        post(tag, apiData) { body, error ->
            if (callback != null) {
                if (body != null) callback.onSuccess(body) else callback.onFailure(error)
                return@post
            }
            val action: ActionItemData? = if (body != null) apiData.successAction
            else if (shouldShowErrorSheet) apiData.failureAction else null
            val activity = weakActivity?.get()
            if (action != null && activity != null && !activity.isFinishing) {
                ZCommonsInit.communicator.handleActionItemClick(action, activity)
            }
        }
    }

    /** As [executeApiCall] with a callback; with [retryOnFail] a failed call is tried once more. */
    @JvmStatic
    fun executeApiCallAction(
        tag: String?,
        apiData: ApiCallActionData?,
        callback: ResponseCallback<Any>?,
        retryOnFail: Boolean
    ) {
        if (apiData?.url == null) return
        post(tag, apiData) { body, error ->
            when {
                body != null -> callback?.onSuccess(body)
                retryOnFail -> executeApiCallAction(tag, apiData, callback, false)
                else -> callback?.onFailure(error)
            }
        }
    }

    /**
     * As [executeApiCallAction], telling [interaction] when the call starts and how it ended;
     * with [retryOnFail] a failed call is tried once more before the failure is reported.
     * [weakActivity], [snippetData], [extras] and [explicitTrigger] are not used here.
     */
    @JvmStatic
    fun execute(
        tag: String?,
        apiData: ApiCallActionData?,
        callback: ResponseCallback<Any>?,
        retryOnFail: Boolean,
        weakActivity: WeakReference<out Activity?>?,
        snippetData: Any?,
        interaction: ActionExecutionListener?,
        extras: Any?,
        explicitTrigger: Boolean
    ) {
        if (apiData?.url == null) return
        interaction?.onStarted()
        executeApiCallAction(tag, apiData, object : ResponseCallback<Any> {
            override fun onSuccess(response: Any?) {
                interaction?.onSuccess(response)
                callback?.onSuccess(response)
            }

            override fun onFailure(t: Throwable?) {
                interaction?.onFailure(null, null)
                callback?.onFailure(t)
            }
        }, retryOnFail)
    }

    /** As [execute], in the form the generic cart calls: [context] is not used here. */
    @JvmStatic
    fun execute(
        tag: String?,
        apiData: ApiCallActionData?,
        activityReference: WeakReference<Activity>?,
        context: android.content.Context?,
        callback: ResponseCallback<Any>?,
    ) = execute(tag, apiData, callback, false, activityReference, null, null, null, true)

    /** Posts [apiData]; [callback] hears the answer or the failure. */
    @JvmStatic
    fun execute(tag: String?, apiData: ApiCallActionData?, callback: NetworkCallback<Any>?) = executeApiCall(tag, apiData, callback)
}
