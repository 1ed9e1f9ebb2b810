/*
 * Handles the network result of a form submit made from a GenericFormBottomSheet. On success it
 * first restores the submit button and spinners, then re-parses the raw response through the
 * sheet's Gson into SubmitResponseData. It then runs either the success actions or a failure
 * action, preferring those from the response over the ones in `apiData`. If parsing or handling
 * throws, the exception is logged and onFailure runs. onFailure shows a toast and calls
 * hideProgress again.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData

class SubmitResponseCallback(
    val sheet: GenericFormBottomSheet,
    val apiData: ApiCallActionData,
    val message: CharSequence?,
): NetworkCallback<Any> {
    override fun onSuccess(response: Any) {
        // The success and error branches both return from onSuccess, so `run` only produces a
        // value when the catch yields the exception. In that case the following `?.let` always
        // runs.
        run failure@{
            try {
                hideProgress()
                val json = sheet.getGson().toJsonTree(response).asJsonObject
                val responseData = sheet.getGson().fromJson(json, GenericFormBottomSheetData.SubmitResponseData::class.java)

                when {
                    (responseData?.successAction != null || responseData?.isSuccess == true) -> {

                        // forEach returns Unit, so the `?:` fallback fires only when the list is
                        // null. An empty list runs no action at all.
                        responseData.successActionList?.forEach {
                            sheet.handleAction(it)
                        } ?: sheet.handleAction(responseData.successAction ?: apiData.successAction)

                        sheet.dismissIfNoActivity()

                        return
                    }
                    else -> {

                        val errorAction = responseData.failureAction
                        sheet.handleAction(errorAction ?: apiData.failureAction)

                        return
                    }
                }
            } catch (e: Exception) {
                // The caught exception becomes the value of `run`, which sends it to logging and
                // onFailure.
                e // Return the failure
            }
        }?.let { failure ->
            com.google.android.play.core.appupdate.d_2.u_2?.logAndPrintException(failure)
            // invoke failure callback as well if there is an issue in parsing of success data
            onFailure(null)
        }
    }

    /**
     * Puts `message` back on whichever button `useSecondaryButton` selects, hides both spinners,
     * and rebinds clicks. It can run twice for one response when parsing fails.
     */
    fun hideProgress() {
        if (sheet.useSecondaryButton) {
            sheet.bottomButton2.text = message
        } else {
            sheet.bottomButton.text = message
        }
        sheet.progress.visibility = View.GONE
        sheet.progress1.visibility = View.GONE
        sheet.setupClickListeners()
    }

    override fun onFailure(throwable: Throwable?) {
        // The message depends on connectivity at the moment of failure, not on the throwable,
        // which may be null.
        val errorText = if (NetworkUtils.isNetworkAvailable()) {
            ResourceUtils.getString(R.string.something_went_wrong_generic)
        } else {
            ResourceUtils.getString(R.string.app_no_internet_message)
        }
        // Wraps the text as a "show_toast" action so that the sheet's own handleAction displays
        // it.
        val errorToastData = ActionItemData(
            "show_toast",
            ToastActionData(errorText)
        )
        sheet.handleAction(errorToastData)
        hideProgress()
    }
}
