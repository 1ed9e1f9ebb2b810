/*
 * Turns the result of an API call action into a Boolean callback. onSuccess converts the response
 * to a Gson tree and reads its status field, then lets the success action's type decide:
 * refresh_pages and update_section_visibility report true, and dismiss_page may finish the
 * activity instead of calling back. Any other type, or no success action, reports true only when
 * status is "success". A network failure reports false.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.ActionCallbackUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ApiCallResponseHandler(
    val callback: (Boolean) -> Unit,
    val apiCallAction: ApiCallActionData,
    val showErrorOnFailure: Boolean?,
    val activity: Activity
) : ResponseCallback<Any> {

    /**
     * Value of the "status" field read from the last response
     */
    var status: String? = null

    override fun onSuccess(response: Any) {
        try {
            val responseJson = CommonsKitHelper.getGson().toJsonTree(response)
            // A missing or JSON-null status leaves status null; a response that is not a JSON
            // object throws and is caught below.
            status = responseJson.asJsonObject.get("status")?.takeUnless { it.isJsonNull }?.asString
            // The status is checked before the success action, so a "failed" response never runs
            // that action, even for refresh_pages.
            if (status == "failed") {
                callback.invoke(false)
                return
            }
        } catch (e: Exception) {
            // An unparsable response is logged with the endpoint url, and the callback reports
            // false.
            CommonsLogger.logException(IdentifyApiEndpointException("API Endpoint: ${apiCallAction.url}", e))
            callback.invoke(false)
            return
        }
        apiCallAction.successAction?.actionType?.let {
            when (it) {
                "refresh_pages" -> {
                    callback.invoke(true)
                    apiCallAction.successAction?.let { it1 -> ActionCallbackUtils.handleAction(it1, null) }
                    return
                }
                "update_section_visibility" -> {
                    callback.invoke(true)
                    return
                }
                "dismiss_page" -> {
                    if (apiCallAction.successAction?.actionData is ActionItemData) {
                        (apiCallAction.successAction?.actionData  as? ActionItemData)?.let { ActionCallbackUtils.handleAction(it,null) }
                    }
                    // Only an explicit false finishes the activity, and the callback is then never
                    // called; a null or true value reports true.
                    if (showErrorOnFailure == false) {
                        finishActivity(activity)
                        return
                    }
                    callback.invoke(true)
                    return
                }
            }
        }
        // For example, a status of "pending" with no matching action type reports false.
        if (status == "success") {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        callback.invoke(false)
    }
}
