/*
 * Handles the result of a crystal action call. A failure on a call that was not cancelled shows a
 * toast, notifies successCallback and repository of the failure and reports the throwable. A
 * response with a body notifies both listeners of success and then posts the body's items as
 * snippets in a GenericFormBottomSheetEvent on the EventBus.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.widget.Toast
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.utils.GenericFormBottomSheetEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.CrystalActionResponseWrapper
import com.zomato.crystal.repository.CrystalResponseListener
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call
import retrofit2.Response

class CrystalActionResponseHandler(
    val successCallback: ActionResultListener?,
    val activity: Activity
) : APICallback<CrystalActionResponseWrapper>() {

    /**
     * Declared val and set to null, so every repository call below is skipped.
     */
    val repository : CrystalResponseListener? = null

    override fun onFailureImpl(
        call: Call<CrystalActionResponseWrapper>?,
        throwable: Throwable?
    ) {
        // Continues only when call is non-null and isCanceled is exactly false. A null call also
        // returns early.
        if (call?.isCanceled != false) {
            return
        }
        Toast.makeText(
            activity,
            "Unable to add instructions", Toast.LENGTH_LONG
        ).show()
        successCallback?.onFailure(null)
        repository?.onFailure(throwable)
        throwable?.let {
            AtomicLibInit.reportException(it)
        }
    }

    override fun onResponseImpl(
        call: Call<CrystalActionResponseWrapper>?,
        response: Response<CrystalActionResponseWrapper>?
    ) {
        // A null response, body or inner response returns without notifying any listener or
        // posting an event.
        val resp = response?.body()?.response ?: return
        val data = ArrayList<SnippetResponseData>()
        // Null items leave the list empty, and the event is still posted with no snippets.
        resp.items?.let { data.addAll(it) }
        successCallback?.onSuccess(null)
        repository?.onSuccess(resp)
        EventBus.post(
            CommonsEvent(
                GenericFormBottomSheetEvent,
                GenericFormBottomSheetData(
                    snippets = data
                )
            )
        )
    }
}
