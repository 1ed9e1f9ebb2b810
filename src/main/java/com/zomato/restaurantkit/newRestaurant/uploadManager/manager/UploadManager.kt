package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.application.zomato.app.ZomatoApp
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.mediakit.model.Draft
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadRecord
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.zdatakit.userModals.UploadObject
import java.net.URLEncoder

/**
 * Keeps review drafts (saved, replaced, or cleared when [updateDraft] gets none) and tells its
 * listeners when a draft changed.
 */
class UploadManager private constructor() {

    /** Told of each draft change: the request code, the restaurant, and the draft (null once cleared). */
    interface DraftListener : UploadManagerCallback {
        fun onDraftUpdated(requestType: Int, resId: Int, draft: Draft?)
    }

    private val listeners = ArrayList<UploadManagerCallback>()

    fun addListener(listener: UploadManagerCallback) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: UploadManagerCallback) {
        listeners.remove(listener)
    }

    /**
     * Codes: [NEW_DRAFT] stores a new draft, [UPDATE_DRAFT] replaces the stored one, [DELETE_DRAFT]
     * (or a null draft) clears it. [database] is the user id the draft is kept under.
     */
    fun updateDraft(resId: Int, draft: Draft?, requestType: Int, database: String, experience: String?) {
        val wrapper = DraftDBWrapper(ZomatoApp.instance)
        val userId = database.toIntOrNull() ?: 0
        if (draft == null || requestType == DELETE_DRAFT) {
            wrapper.deleteDraft(resId, userId, experience)
        } else {
            wrapper.saveDraft(resId, userId, experience, draft)
        }
        for (listener in ArrayList(listeners)) {
            (listener as? DraftListener)?.onDraftUpdated(requestType, resId, draft)
        }
    }

    /** The uploads queued on the device (reviews and their photos), oldest first; one leaves once the server took it. */
    val queuedUploads = ArrayList<UploadRecord>()

    /** Queues [record] (which holds [upload] serialized) and sends the review to the server; one the server refuses stays queued. */
    fun queueUpload(record: UploadRecord, upload: UploadObject) {
        queuedUploads.add(record)
        val params = listOf(
            "res_id" to upload.resId, "rev_id" to upload.revId, "rating" to upload.rating,
            "review_text" to upload.review.orEmpty(), "experience" to upload.experience.orEmpty(),
            "review_uuid" to upload.reviewUUID.orEmpty(),
        ).joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value.toString(), "UTF-8") }
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            "Zomato", ApiCallActionData(url = "reviews/submit", postParams = params),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    queuedUploads.remove(record)
                }

                override fun onFailure(t: Throwable?) {}
            },
            false
        )
    }

    /** Sends the picked photo ([imageUri]) to be the user's profile photo. */
    fun uploadProfileImage(imageUri: String?) {
        imageUri ?: return
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            "Zomato", ApiCallActionData(url = "user/edit_profile/photo", postParams = "image=" + URLEncoder.encode(imageUri, "UTF-8")),
            null, false
        )
    }

    fun uploadProfilePhoto(imageUri: String?) = uploadProfileImage(imageUri)

    /** Told when a deletion of one of the user's addresses finished, and whether the server made it. */
    interface AddressDeleteListener : UploadManagerCallback {
        fun onAddressDeleted(addressId: Int, success: Boolean)
    }

    /** Asks the server to delete the user's address [addressId] ([source]: where it was asked from). */
    fun deleteAddress(addressId: Int, source: String?) {
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            "Zomato",
            ApiCallActionData(url = "gw/user/address/delete", postParams = "address_id=$addressId&source=" + URLEncoder.encode(source.orEmpty(), "UTF-8")),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) = addressDeleted(addressId, true)
                override fun onFailure(t: Throwable?) = addressDeleted(addressId, false)
            },
            false
        )
    }

    private fun addressDeleted(addressId: Int, success: Boolean) {
        for (listener in ArrayList(listeners)) {
            (listener as? AddressDeleteListener)?.onAddressDeleted(addressId, success)
        }
    }

    companion object {
        const val NEW_DRAFT = 1520
        const val UPDATE_DRAFT = 1521
        const val DELETE_DRAFT = 1523

        private val instance = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = instance
    }
}
