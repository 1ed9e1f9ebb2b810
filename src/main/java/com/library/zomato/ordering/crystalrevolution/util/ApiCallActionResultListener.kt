package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Hands an api action's answer to [callBack]; a failure reaches no one, and shows a toast only
 * when [showFailureToast] is true.
 */
class ApiCallActionResultListener(
    private val callBack: (Any?) -> Unit,
    private val actionData: ApiCallActionData,
    private val showFailureToast: Boolean?,
    private val activity: Activity?
) : ResponseCallback<Any> {

    override fun onSuccess(response: Any?) {
        callBack(response)
    }

    override fun onFailure(t: Throwable?) {
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        if (showFailureToast == true) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
        }
    }
}
