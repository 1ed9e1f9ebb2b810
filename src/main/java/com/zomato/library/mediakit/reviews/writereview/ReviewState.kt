package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.MediaItemData
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.RatingItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewTextSectionItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.api.model.SubmitButtonItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * What the write-review screen is editing: the restaurant, the rating, the draft and its photos.
 * A rating change loads the page for that rating from the server and hands it to the view model;
 * a draft saved or cleared through the upload manager refreshes it.
 */
class ReviewState : ReviewDraftHolder(), UploadManager.DraftListener {

    /** The view model's side of the state. */
    interface ReviewStateCallback {
        fun refreshDraft()
        fun clearPendingChange()
        fun resetReviewState()
        fun onPostRatingSuccess(response: PostRatingResponseData)
        fun onLoadFailed()
    }

    /** The write-review page for a rating, from the app's server. */
    interface WriteReviewPageService {
        @GET("reviews/write_page")
        fun getPage(
            @Query("res_id") resId: Int,
            @Query("rating") rating: Int,
            @Query("experience") experience: String?
        ): Call<JsonObject>
    }

    var viewModel: ReviewStateCallback? = null
    var bundle: Bundle? = null
    var triggerPage: String? = null
    var resId: Int = 0
    var name: String? = null
    var thumbUrl: String? = null
    var locality: String? = null
    var rating: Double = 0.0
    var initialRating: Double = 0.0
    var experienceType: String? = null
    var draftCopy: Draft? = null
    var isDraft: Boolean = false
    var photos: ArrayList<Photo>? = null

    /** The restaurant's name, place and image, and the experience, as the review upload reads them. */
    val resName: String? get() = name
    val resLocation: String? get() = locality
    val resImage: String? get() = thumbUrl
    val experience: String? get() = experienceType

    /** The first photo picked, if any. */
    val photo: Photo?
        get() = photos?.firstOrNull()
    var revId: Int = 0

    private var call: Call<JsonObject>? = null
    private val gson = Gson()

    init {
        UploadManager.getInstance().addListener(this)
    }

    /** Loads the page for [rating]; a newer load drops the answer of an older one. */
    fun updateRatingState(rating: Int, experienceType: String?) {
        call?.cancel()
        viewModel?.resetReviewState()
        val request = RetrofitHelper.createService(WriteReviewPageService::class.java, null)
            .getPage(resId, rating, experienceType ?: this.experienceType)
        call = request
        request.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (call !== this@ReviewState.call) return
                val body = response.body()
                if (!response.isSuccessful || body?.get("status")?.asString != "success") {
                    viewModel?.onLoadFailed()
                    return
                }
                viewModel?.onPostRatingSuccess(
                    PostRatingResponseData(
                        "success",
                        parseSections(body.getAsJsonArray("items")),
                        body.get("pageload_action")?.let { gson.fromJson(it, ActionItemData::class.java) }
                    )
                )
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                if (call === this@ReviewState.call && !call.isCanceled) viewModel?.onLoadFailed()
            }
        })
    }

    /** Each section's data is read as the type its section type names. */
    private fun parseSections(items: Iterable<JsonElement>?): List<ReviewSectionItem>? = items?.map { element ->
        val item = element.asJsonObject
        val type = item.get("type")?.asString
        val data = item.get("data")?.takeIf { !it.isJsonNull }
        val dataClass: Class<*>? = when (type) {
            "TAP_TO_RATE" -> RatingItemData::class.java
            "TAG_QUESTION" -> TagQuestionItemData::class.java
            "TAG" -> ReviewTagItemData::class.java
            "MEDIA" -> MediaItemData::class.java
            "REVIEW_TEXT" -> ReviewTextSectionItemData::class.java
            "SUBMIT_BUTTON" -> SubmitButtonItemData::class.java
            "UNRATED_O2_ORDER" -> DeliveryOrderItemData::class.java
            "TOAST" -> ReviewToastSectionItemData::class.java
            else -> null
        }
        ReviewSectionItem(
            type,
            if (data != null && dataClass != null) gson.fromJson(data, dataClass) else data,
            parseSections(item.getAsJsonArray("items"))
        )
    }

    /** A review can be sent once it has a rating, and text, photos or a picked tag. */
    fun canSubmit(
        reviewText: String?,
        hasPhotos: Boolean,
        reviewTags: HashMap<String, ArrayList<ReviewTagItemData?>?>
    ): Boolean {
        if (rating <= 0.0) return false
        return !reviewText.isNullOrBlank() || hasPhotos || reviewTags.values.any { !it.isNullOrEmpty() }
    }

    /**
     * Whether a posted review being edited is sent back unchanged: the same text and rating and,
     * with [compareTags], the same picked tags as when it was opened. A new review never is.
     */
    fun isSameReview(
        reviewText: String,
        compareTags: Boolean,
        reviewTags: HashMap<String, ArrayList<ReviewTagItemData?>?>
    ): Boolean {
        val old = draftCopy ?: return false
        if (old.revId == 0) return false
        if ((old.text ?: "").trim() != reviewText.trim() || old.rating.toDouble() != rating) return false
        if (!compareTags) return true
        fun ids(tags: Map<String, List<ReviewTagItemData?>?>?) =
            tags.orEmpty().mapValues { (_, list) -> list.orEmpty().mapNotNull { it?.tagId }.toSet() }.filterValues { it.isNotEmpty() }
        return ids(old.reviewTags) == ids(reviewTags)
    }

    /** A draft of this restaurant saved or cleared elsewhere is taken up, and the screen told. */
    override fun onDraftUpdated(requestType: Int, resId: Int, draft: Draft?) {
        if (resId != this.resId || draft === this.draft) return
        if (draft != null) this.draft = draft
        viewModel?.refreshDraft()
    }
}
