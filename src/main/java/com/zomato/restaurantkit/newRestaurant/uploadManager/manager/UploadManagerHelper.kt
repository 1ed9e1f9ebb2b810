package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.zomato.library.mediakit.model.Draft

/** Hands a review's upload to the [UploadManager]'s drafts: one sent with no draft clears the stored draft. */
class UploadManagerHelper private constructor() {

    fun submitReviewUpload(resId: Int, draft: Draft?, requestType: Int, database: String, experience: String?) =
        UploadManager.getInstance().updateDraft(resId, draft, requestType, database, experience)

    companion object {
        private val instance = UploadManagerHelper()

        @JvmStatic
        fun getInstance(): UploadManagerHelper = instance
    }
}
