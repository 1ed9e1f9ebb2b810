/*
 * Runs the write-review screen. The constructor builds a ReviewState from the launch bundle,
 * choosing between a saved draft, a stored draft and a fresh one. ReviewState then calls back into
 * resetReviewState, onPostRatingSuccess, onLoadFailed and refreshDraft. A successful load feeds
 * its server sections through processSections into bindable fields and LiveData that the views
 * observe. The rating, the firstRun and ratingUpdated flags and hasChanges together decide whether
 * an edit counts toward submission. saveDraft writes the current text, bold spans, tags, photos
 * and rating back into the draft through UploadManager. reviewState belongs to this object until
 * onDestroy detaches and drops it.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.camera.camera2.internal.r0
import androidx.camera.camera2.interop.c_2
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.library.mediakit.MediaKitCommonLib
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.photos.photos.GalleryPhotosFetcher
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.MediaItemData
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.RatingItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewTextSectionItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.api.model.SubmitButtonItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment.WriteReviewActionListener
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag
import com.zomato.library.mediakit.reviews.writereview.tag.TagAdapter
import com.zomato.library.mediakit.reviews.writereview.tag.TagEventHandler
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.zdatakit.restaurantModals.Review
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Acts as ReviewState's callback and as the photo row's callback, and serves tagAdapter as the
 * RecyclerView content.
 */
class WriteReviewViewModel(
    bundle: Bundle,
    listener: WriteReviewActionListener?,
    private val galleryPhotosFetcher: GalleryPhotosFetcher
) : RecyclerViewViewModel(), ReviewState.ReviewStateCallback, ZGalleryPhotoRow.PhotoCallback {

    val listener: WriteReviewActionListener? = listener

    val actionListener: WriteReviewActionListener? get() = listener

    /**
     * Becomes the edit-review string once a load finds a draft with a nonzero revId; otherwise it
     * stays the add-review string.
     */
    @get:Bindable
    var title: String = ResourceUtils.getString(R.string.ncv_add_review)
        set(value) {
            field = value
            notifyPropertyChanged(454)
        }

    @get:Bindable
    var submitBtnColor: ColorData = ColorData("red", "400")
        set(value) {
            field = value
            notifyPropertyChanged(563)
        }

    @get:Bindable
    var tagText: String? = null
        set(value) {
            // Its own ids (397 the text, 399 its visibility), and those it shares with updateRating
            // (127, 398) and with tagColor (391), so those bindings re-evaluate when the tag text changes.
            field = value
            notifyPropertyChanged(397)
            notifyPropertyChanged(399)
            notifyPropertyChanged(127)
            notifyPropertyChanged(391)
            notifyPropertyChanged(398)
        }

    /**
     * Set true when setRating receives 0 or when the server sends EMPTY_REVIEWS_SECTION. While
     * true, canSubmitReview returns false.
     */
    @get:Bindable
    var emptyReviewsVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    /**
     * processSections enables this only when the SUBMIT_BUTTON section has non-empty text.
     * resetReviewState turns it off before each load.
     */
    @get:Bindable
    var submitEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(565)
        }

    @get:Bindable
    var submitText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(564)
        }

    /**
     * resetReviewState sets this true, and success or failure sets it false. canSubmitReview
     * refuses while it is true.
     */
    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(488)
        }

    /**
     * Set only by onLoadFailed and cleared by setRating. While true, saveDraft does nothing and
     * canSubmitReview returns false.
     */
    @get:Bindable
    var loadFailed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(154)
        }

    /**
     * Each of these presence flags is true when the section list last passed to processSections
     * contains a section of the matching type.
     */
    @get:Bindable
    var hasTapToRate: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(494)
        }

    @get:Bindable
    var hasMedia: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(491)
        }

    @get:Bindable
    var hasReviewText: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(489)
        }

    /**
     * Always the opposite of emptyReviewsVisible after processSections. resetReviewState and
     * onLoadFailed clear it.
     */
    @get:Bindable
    var noReviews: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(439)
        }

    @get:Bindable
    var isAllowed: Boolean = false

    /**
     * canSubmitReview refuses submission while this keeps its default of false.
     */
    @get:Bindable
    var isEditable: Boolean = false

    @get:Bindable
    val isTagsEnabled: Boolean = true

    /**
     * Stays true until setExperience finishes once. While it is true, markRatingChanged ignores
     * changes, so restoring a draft's rating is not counted as an edit.
     */
    var firstRun: Boolean = true

    /**
     * Required by canSubmitReview. markRatingChanged sets it and clearPendingChange resets it.
     */
    var hasChanges: Boolean = false

    /**
     * The rating the screen shows. It is written only through updateRating so that the bindings on
     * 127 and 398 refresh.
     */
    private var rating: Int = 0

    /**
     * Set when setExperience restores a draft rating, which makes markRatingChanged ignore
     * changes. onPostRatingSuccess clears it once firstRun is false.
     */
    var ratingUpdated: Boolean = false

    /**
     * Colour from the TAP_TO_RATE section's tagColorData, with sushi_yellow_400 used when that
     * gives no colour.
     */
    @get:Bindable
    var tagColor: Int = 0
        set(tagColor) {
            field = tagColor
            notifyPropertyChanged(391)
        }

    /**
     * Its click lambda ignores both arguments. Loading, completion and failure states come from
     * tagHandler's listener set up in init.
     */
    val tagAdapter = TagAdapter { _, _ -> }

    val tagHandler: TagEventHandler

    var userTag: UserTag? = null

    /**
     * The review field's listeners, which the binding sets on it: the merged r0 looks up the #tag being
     * typed among the users and counts the edit as a change of the review; the merged c_2 stores the
     * count shown against the limit and whether the review may be sent.
     */
    var reviewCallback: r0? = r0(this, 0)
    var tagCallback: c_2? = c_2(this, 0)

    /** Told before each count change is stored (the merged c_2's copy of [tagCallback] calls it; nothing sets it yet). */
    var ratingInterface: RatingInterface? = null

    interface RatingInterface {
        fun onRatingChanged()
    }

    /** Whether the awarded-review strip shows; the merged c_2's copy of [tagCallback] lets a review with it be sent. */
    var awardedReviewDataVisible: Boolean = false

    /** The typed review's length. */
    val contentLength: Int
        get() = reviewText?.length ?: 0

    /** A count change is a change of the review, as a text edit is. */
    fun handleListener() = markRatingChanged()

    @get:Bindable
    var photoSnippet: V2ImageTextSnippetDataType10? = null
        set(value) {
            field = value
            notifyPropertyChanged(362)
        }
    @get:Bindable
    var reviewSnippet: V2ImageTextSnippetDataType10? = null
        set(value) {
            field = value
            notifyPropertyChanged(443)
        }
    /**
     * Assigned on every processSections call, nested calls included. After a load it therefore
     * holds the last list that was visited. saveDraft searches it for the TAP_TO_RATE colour.
     */
    var sectionItems: List<ReviewSectionItem>? = null
    var experienceType: String? = null
    @get:Bindable
    var reviewCount: Int = 0

    fun getRating(): Int {
        return rating
    }

    /**
     * Clears the failure flag and sets emptyReviewsVisible when the rating is 0. It always writes
     * the rating into reviewState and then asks markRatingChanged to count the change. The screen
     * rating and ReviewState's rating state move only when the value differs. For example,
     * setRating(4) while rating is already 4 updates reviewState.rating but calls neither
     * updateRating nor updateRatingState. An event is tracked either way.
     */
    fun setRating(rating: Int) {
        loadFailed = false
        emptyReviewsVisible = rating == 0
        reviewState?.rating = rating.toDouble()
        markRatingChanged()
        if (this.rating != rating) {
            updateRating(rating)
            reviewState?.updateRatingState(rating, this.experienceType)
        }
        MediaKit.communicator!!
        ReviewPageTrackerImpl.trackEvent(
            "ResRatingSelected",
            reviewState?.resId?.toString() ?: "",
            "write_review_page",
            "",
            "",
            experienceType ?: "",
            rating.toString()
        )
    }

    /**
     * Filled by onPostRatingSuccess as name and locality joined by the separator string, or as
     * empty text when either part is missing.
     */
    @get:Bindable
    var nameAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(429)
        }

    /**
     * Prefilled from the REVIEW_TEXT section's title on each load.
     */
    @get:Bindable
    var reviewText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(106)
        }
    @get:Bindable
    var reviewSubtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(108)
        }
    /**
     * VISIBLE only when the REVIEW_TEXT subtitle is non-blank. mediaVisibility follows the same
     * rule for the MEDIA subtitle.
     */
    @get:Bindable
    var textVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(109)
        }
    @get:Bindable
    var reviewHint: String? = ResourceUtils.getString(R.string.write_detailed_review_here)
        set(value) {
            field = value
            notifyPropertyChanged(107)
        }
    @get:Bindable
    var mediaTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(291)
        }
    @get:Bindable
    var mediaSubtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(292)
        }
    @get:Bindable
    var mediaVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(293)
        }
    @get:Bindable
    var reviewSnippetVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(444)
        }
    @get:Bindable
    var photoSnippetVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(363)
        }
    /**
     * Photo limits come from the SUBMIT_BUTTON section, defaulting to 100 for the maximum and 1
     * for the minimum when it is missing or gives none.
     */
    var maxPhotos: Int = 100
        private set
    var minPhotos: Int = 1
        private set

    /**
     * Posted when a TOAST section of type review arrives. photoToastLiveData gets toasts of type
     * photo.
     */
    private val reviewToastLiveData =
        MutableLiveData<ReviewToastSectionItemData>()
    val reviewToastSource: LiveData<ReviewToastSectionItemData> = reviewToastLiveData

    private val photoToastLiveData =
        MutableLiveData<ReviewToastSectionItemData>()
    val photoToastSource: LiveData<ReviewToastSectionItemData> = photoToastLiveData

    /**
     * A SingleLiveEvent, so the page-load action from a successful response reaches the observer
     * once.
     */
    private val pageloadActionEvent =
        SingleLiveEvent<ActionItemData?>()
    fun getPageloadActionEvent(): LiveData<ActionItemData?> {
        return pageloadActionEvent
    }

    /**
     * Starts as an empty list. selectedPhotos and onPhotoRemoved both work on this list object
     * directly.
     */
    private val photosLiveData =
        MutableLiveData<ArrayList<Photo>?>(ArrayList())
    val photosSource: LiveData<ArrayList<Photo>?> = photosLiveData

    val closeEvent: SingleLiveEvent<Unit> =
        SingleLiveEvent<Unit>()
    val closeEventSource: LiveData<*> get() = closeEvent

    private val stateLiveData = MutableLiveData<Any?>()

    /**
     * Posted once per successful load with the TAG_QUESTION groups collected by processSections.
     */
    private val tagSelectionsLiveData =
        MutableLiveData<List<ReviewTagSelectionData>>()
    val tagSelectionsSource: LiveData<List<ReviewTagSelectionData>> = tagSelectionsLiveData

    /**
     * Created in init and pointed back at this object. onDestroy detaches it and sets it to null.
     */
    var reviewState: ReviewState?
        private set

    /**
     * Mirrors reviewState.draft. The setter notifies nothing, so each place that assigns it calls
     * notifyPropertyChanged(468) itself.
     */
    var draft: Draft? = null
        @Bindable get() {
            return field
        }


    /**
     * Re-reads the draft from ReviewState and resets the shown rating to ReviewState's initial
     * rating, truncated to an Int; null gives 0.
     */
    override fun refreshDraft() {
        draft = reviewState?.draft
        notifyPropertyChanged(468)
        updateRating(reviewState?.initialRating?.toInt() ?: 0)
    }

    override fun onAddMediaClicked() {
        openPhotoGallery()
    }

    /**
     * Restores the draft's rating only on the first run, and only when it is nonzero and differs
     * from the shown rating. For example, with a draft rating of 4.0, a rating of 0 and firstRun
     * true, it calls setRating(4), which records no change because firstRun is still true, then
     * sets ratingUpdated. firstRun becomes false on every call.
     */
    fun setExperience(experience: String) {
        this.experienceType = experience
        // The review is sent with the experience set last.
        reviewState?.experienceType = experience
        draft = reviewState?.draft
        notifyPropertyChanged(468)

        if (reviewState?.draft?.rating != null && reviewState?.draft?.rating != 0F) {
            if (reviewState?.draft?.rating!!.toInt() != rating && firstRun) {
                setRating(reviewState?.draft?.rating?.toInt() ?: 0)
                ratingUpdated = true
            }
        }
        firstRun = false
    }

    /**
     * Any experience other than "delivery", null included, is reported as dining_review. resId
     * falls back to 0 without a ReviewState.
     */
    fun trackAction(actionType: String) {
        val resId = reviewState?.resId ?: 0
        val identifier = if (experienceType == "delivery") "delivery_review" else "dining_review"
        if (MediaKit.communicator != null) ReviewPageTrackerImpl.trackReviewAction(
            null,
            actionType,
            identifier,
            resId,
            rating
        )
    }

    fun trackDraftPopupLoaded() {
        val resId = reviewState?.resId ?: 0
        if (MediaKit.communicator != null) ReviewPageTrackerImpl.trackEvent(
            "ReviewDraftPopUpLoaded", resId.toString(), rating.toString(),
            "", "", experienceType ?: ""
        )
    }

    /**
     * Ignores changes during the first run and after a restored rating. Otherwise it marks the
     * review as changed, which canSubmitReview requires.
     */
    fun markRatingChanged() {
        if (firstRun || ratingUpdated) {
            return
        }
        hasChanges = true
    }

    override fun clearPendingChange() {
        hasChanges = false
    }

    /**
     * Unregisters ReviewState from the UploadManager, then breaks the two-way link between
     * ReviewState and this object, then detaches the fetcher's observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (reviewState != null) {
            MediaKit.communicator!!
            UploadManager.getInstance().removeListener(reviewState!!)
        }
        reviewState?.viewModel = null
        reviewState = null
        galleryPhotosFetcher.photosObservable.deleteObserver(galleryPhotosFetcher)
    }

    /**
     * Runs before a load. It shows the loading state, disables submit and clears the tag text
     * along with its shared bindings.
     */
    override fun resetReviewState() {
        emptyReviewsVisible = false
        isLoading = true
        submitEnabled = false
        noReviews = false
        tagText = null
    }

    /**
     * processSections runs before setExperience. As a result, a server rating set from TAP_TO_RATE
     * can be replaced by the draft's rating on the first load.
     */
    override fun onPostRatingSuccess(response: PostRatingResponseData) {
        title =
            ResourceUtils.getString(if (reviewState != null && reviewState!!.draft != null && reviewState!!.draft!!.revId != 0) R.string.edit_review else R.string.ncv_add_review)
        val tagSelections = ArrayList<ReviewTagSelectionData>()
        isLoading = false

        val eventItemData = response.pageloadAction
        if (eventItemData != null) {
            pageloadActionEvent.postValue(eventItemData)
        }

        processSections(tagSelections, response.items)
        notifyPropertyChanged(470)

        tagSelectionsLiveData.postValue(tagSelections)
        try {
            // A null experience type throws at the !! operator. That exception, and any
            // NullPointerException from inside setExperience, is logged with the resId and does
            // not end the load.
            setExperience(reviewState?.experienceType!!)
        } catch (exception: NullPointerException) {
            CrashLogger.logMessage(
                exception.localizedMessage + "resId-" + reviewState?.resId?.toString()
            )
        }
        // If setExperience completed, firstRun is false here, so a ratingUpdated flag set during
        // this same load is cleared and later edits count. If it threw first, firstRun stays true
        // and the flag is left as it was.
        if (!firstRun) {
            ratingUpdated = false
        }
        // For example, name "Cafe" and locality "Indiranagar" give the formatted pair, but an
        // empty locality gives "".
        nameAddress =
            if (TextUtils.isEmpty(reviewState?.name) || TextUtils.isEmpty(reviewState?.locality)) "" else ResourceUtils.getFormattedString(
                R.string.name_address_separator,
                reviewState?.name,
                reviewState?.locality
            )
        listener?.onPageDataLoaded(title, nameAddress ?: "", response.items)
        if (MediaKit.communicator != null) {
            ReviewPageTrackerImpl.trackEvent("review_write_page_success", "write_review_page")
        }
    }

    /**
     * Reports an empty title, an empty address and no sections to the listener so the fragment can
     * show the failure.
     */
    override fun onLoadFailed() {
        noReviews = false
        isLoading = false
        loadFailed = true
        listener?.onPageDataLoaded("", "", null)
    }

    /**
     * Walks the server sections, recursing into REVIEW_CREATION and TAG_QUESTIONS children with
     * the same tagSelections list, so tag questions at any depth end up in one list. A null list
     * returns at once and leaves the fields unchanged.
     */
    fun processSections(
        tagSelections: ArrayList<ReviewTagSelectionData>,
        sections: List<ReviewSectionItem>?
    ) {
        if (sections == null) {
            return
        }
        sectionItems = sections
        // These flags are recomputed on every call, nested ones too. Each therefore reflects the
        // last list visited rather than the whole tree.
        hasTapToRate = sections.firstOrNull { it.type == "TAP_TO_RATE" } != null
        val emptyReviewsSection = sections.firstOrNull { it.type == "EMPTY_REVIEWS_SECTION" }
        emptyReviewsVisible = emptyReviewsSection != null
        noReviews = emptyReviewsSection == null
        hasMedia = sections.firstOrNull { it.type == "MEDIA" } != null
        hasReviewText = sections.firstOrNull { it.type == "REVIEW_TEXT" } != null
        for (section in sections) {
            when (section.type) {
                "TAP_TO_RATE" -> {
                    // A missing section data or rating gives 0. The tag text and colour are
                    // replaced on each TAP_TO_RATE section.
                    val ratingSectionData = section.data as RatingItemData?
                    val rating = ratingSectionData?.raing
                    updateRating(rating ?: 0)
                    tagText = ratingSectionData?.tagText?.text
                    tagColor = getColorFromData(
                        ResourceUtils.getContext(),
                        ratingSectionData?.tagColorData
                    ) ?: ResourceUtils.getColor(R.color.sushi_yellow_400)
                }
                "REVIEW_CREATION" -> processSections(tagSelections, section.items)
                "TAG_QUESTIONS" -> processSections(tagSelections, section.items)
                "TAG_QUESTION" -> {
                    // Gathers only the TAG children of the question. A question without data is
                    // dropped even when it has tags.
                    val data =
                        section.data as TagQuestionItemData?
                    val tags = ArrayList<ReviewTagItemData>()

                    if (section.items != null) {
                        for (s in section.items!!) {
                            if ("TAG" == s.type) {
                                tags.add(s.data as ReviewTagItemData)
                            }
                        }
                    }

                    if (data != null) {
                        tagSelections.add(ReviewTagSelectionData(data, tags))
                    }
                }
                "MEDIA" -> {
                    val mediaItemData = section.data as MediaItemData?
                    mediaTitle = mediaItemData?.title
                    mediaSubtitle = mediaItemData?.subtitle
                    mediaVisibility =
                        if (!mediaItemData?.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                "REVIEW_TEXT" -> {
                    val reviewTextData = section.data as ReviewTextSectionItemData?
                    reviewText = reviewTextData?.title
                    reviewSubtitle = reviewTextData?.subtitle
                    reviewHint = reviewTextData?.hint
                    textVisibility =
                        if (!reviewTextData?.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                "SUBMIT_BUTTON" -> {
                    // A button with null or empty text leaves submit disabled but still stores the
                    // colour and photo limits.
                    val submitButtonData =
                        section.data as SubmitButtonItemData?
                    submitEnabled = !TextUtils.isEmpty(submitButtonData?.text)
                    submitText = submitButtonData?.text
                    submitBtnColor = submitButtonData?.color ?: ColorData("red", "400")
                    minPhotos = submitButtonData?.minPhotos ?: 1
                    maxPhotos = submitButtonData?.maxPhotos ?: 100
                    notifyPropertyChanged(94)
                }
                "UNRATED_O2_ORDERS" -> {
                    // Children of any other type are skipped, and data of another class becomes
                    // null through as?. The listener is called even when the list is empty.
                    val orders = ArrayList<DeliveryOrderItemRendererData>()

                    if (section.items != null) {
                        for (order in section.items!!) {
                            if ("UNRATED_O2_ORDER" == order?.type) {
                                orders.add(DeliveryOrderItemRendererData(order?.data as? DeliveryOrderItemData))
                            }
                        }
                    }

                    listener?.showUnratedOrders(orders)
                }
                "TOAST" -> {
                    val reviewToastSectionItemData =
                        section.data as ReviewToastSectionItemData?
                    if (reviewToastSectionItemData != null) {
                        // Forces the button to the medium size before it goes into the snippet.
                        // Toast types other than review and photo are ignored.
                        val buttonData = reviewToastSectionItemData.buttonData
                        buttonData?.size = "medium"
                        if ("review" == reviewToastSectionItemData.type) {
                            reviewSnippet = V2ImageTextSnippetDataType10(
                                title = reviewToastSectionItemData.title,
                                imageData = reviewToastSectionItemData.imageData,
                                topRightButton = reviewToastSectionItemData.buttonData,
                                containerColor = reviewToastSectionItemData.bgColor,
                                clickAction = reviewToastSectionItemData.clickAction
                            )
                            reviewSnippetVisibility = View.VISIBLE
                            reviewToastLiveData.postValue(reviewToastSectionItemData)
                        } else if ("photo" == reviewToastSectionItemData.type) {
                            photoSnippet = V2ImageTextSnippetDataType10(
                                title = reviewToastSectionItemData.title,
                                imageData = reviewToastSectionItemData.imageData,
                                topRightButton = reviewToastSectionItemData.buttonData,
                                containerColor = reviewToastSectionItemData.bgColor,
                                clickAction = reviewToastSectionItemData.clickAction
                            )
                            photoSnippetVisibility = View.VISIBLE
                            photoToastLiveData.postValue(reviewToastSectionItemData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list held by photosLiveData itself, not a copy, so changes to the result change
     * the stored list. A fresh empty list is returned only when the value is null.
     */
    val selectedPhotos: ArrayList<Photo>
        get() {
            var photos = ArrayList<Photo>()
            if (photosLiveData.value != null) photos = photosLiveData.value!!
            return photos
        }

    /**
     * Removes the photo from the stored list and assigns the same list back, which makes LiveData
     * notify its observers. setValue must be called on the main thread.
     */
    override fun onPhotoRemoved(photo: Photo, position: Int) {
        val photos = photosLiveData.value
        photos?.remove(photo)
        photosLiveData.value = photos
    }

    /**
     * Leaves photosLiveData unchanged and only reports the current list to the listener.
     */
    override fun onPhotoSelected(photo: Photo, position: Int) {
        if (MediaKit.communicator != null) ReviewPageTrackerImpl.trackPhotoSelected(
            photo.isSelected,
            "delivery_dining_flow", reviewState?.resId, null, reviewState?.rating,
            photo.imageUri, position, photo.isPreloaded
        )
        listener?.onPhotoSelectionChanged(selectedPhotos)
        Jumbo.sendEvent(
            "review_preview_selected_photos",
            "write_review",
            "button",
            "",
            "button_tap"
        )
    }

    /**
     * True only when all of the following hold: the review is editable; it is not empty, failed or
     * loading; ReviewState accepts the text and tags; and a change has been recorded.
     */
    fun canSubmitReview(
        reviewText: String?,
        reviewTags: HashMap<String, ArrayList<ReviewTagItemData?>?>
    ): Boolean {
        return (!(!isEditable || emptyReviewsVisible || loadFailed || isLoading)
                && reviewState?.canSubmit(reviewText, false, reviewTags) == true
                && hasChanges)
    }

    fun openPhotoGallery() {
        listener?.openPhotoPicker(selectedPhotos)
        MediaKit.communicator!!
        val resId = reviewState?.resId ?: 0
        ReviewPageTrackerImpl.trackEvent(
            "ReviewPageAddMediaTapped", resId.toString(),
            "", "", "", experienceType ?: ""
        )
        Jumbo.sendEvent("review_select_photos", "write_review", "button", "", "button_tap")
    }

    override fun onGalleryRequested() {
        openPhotoGallery()
    }

    /**
     * Does nothing after a failed load or once reviewState is gone. Both the draft and the
     * Editable being a SpannableStringBuilder are required past this point; the casts and !! throw
     * otherwise.
     */
    fun saveDraft(
        reviewText: Editable,
        textBoldSpans: HashMap<StyleSpan, Int>,
        checkedPills: HashMap<String, ArrayList<ReviewTagItemData?>?>
    ) {
        if (loadFailed || reviewState == null) {
            return
        }
        val photos = selectedPhotos
        val experience = this.experienceType
        val tagColorData = sectionItems?.firstOrNull { it.type == "TAP_TO_RATE" }?.data as? RatingItemData
        val ratingTagColorData = tagColorData?.tagColorData ?: ColorData("yellow", "400")

        val reviewBuilder = reviewText as SpannableStringBuilder
        val processedText = MediaKitCommonLib.getFormattedReviewText(reviewBuilder, textBoldSpans)

        val resId = reviewState!!.draft!!.resid.toInt()
        // Counts only non-empty pill lists, so a map such as {"q1": []} gives false.
        val hasReviewTags = checkedPills.isNotEmpty() &&
                checkedPills.entries.any { it.value != null && it.value!!.size > 0 }

        // With no text, no photos, no tags and a rating of 0, the draft is sent as null with the
        // code used for this case instead of being saved.
        if (TextUtils.isEmpty(processedText) && ListUtils.isEmpty(photos) && !hasReviewTags && !(reviewState!!.rating > 0.0)) {
            MediaKit.communicator!!
            UploadManager.getInstance().updateDraft(
                resId,
                null,
                1523,
                BasePreferencesManager.getUserId().toString(),
                experience
            )
        } else {
            // Maps each bold span found in textBoldSpans to its index value and its covered text.
            // For example, "great food" with "great" bold and mapped to 0 gives {0: "great"}. The
            // LinkedHashMap keeps span order.
            val a = SpannableStringBuilder(reviewBuilder)
            val spans = a.getSpans(0, a.length, StyleSpan::class.java)
            val reviewTextSpannables = LinkedHashMap<Int, String>()
            if (textBoldSpans.isNotEmpty()) {
                for (span in spans) {
                    if (textBoldSpans.containsKey(span)) {
                        reviewTextSpannables.put(
                            textBoldSpans.getValue(span),
                            a.subSequence(a.getSpanStart(span), a.getSpanEnd(span)).toString()
                        )
                    }
                }
            }
            reviewState!!.draft!!.timestamp = Calendar.getInstance().getTimeInMillis()
            reviewState!!.draft!!.setRating(reviewState!!.rating.toFloat())
            reviewState!!.draft!!.setText(processedText)
            reviewState!!.draft!!.setTagReviewMap(reviewTextSpannables)
            reviewState!!.draft!!.setReviewTags(checkedPills)
            reviewState!!.draft!!.experience = experience
            reviewState!!.draft!!.ratingColorData = ratingTagColorData

            // Each photo becomes a device-type SelectedPhoto named by its caption. No photos
            // clears the draft's list.
            if (!ListUtils.isEmpty(photos)) {
                val finalPhotos = ArrayList<SelectedPhoto>(photos.size)
                for (i in photos.indices) {
                    val photo = photos.get(i)
                    val finalPhoto =
                        SelectedPhoto(photo.imageUri, "TYPE_DEVICE", null, null)
                    finalPhoto.name = photo.caption
                    finalPhotos.add(finalPhoto)
                }
                reviewState!!.draft!!.setSelectedPhotos(finalPhotos)
            } else {
                reviewState!!.draft!!.setSelectedPhotos(null)
            }

            val draftToSave = reviewState!!.draft!!
            MediaKit.communicator!!
            val database = BasePreferencesManager.getUserId().toString()
            // Looks up a stored draft for this restaurant, user and experience. A stored resid
            // above 0 selects the update code; otherwise the insert code is used.
            val existingDraft = DraftDBWrapper(ZomatoApp.instance).getDraft(
                resId,
                BasePreferencesManager.getUserId(),
                draftToSave.experience
            )
            if (existingDraft.resid > 0L) {
                UploadManager.getInstance().updateDraft(
                    resId,
                    draftToSave,
                    1521,
                    database,
                    draftToSave.experience
                )
            } else {
                UploadManager.getInstance().updateDraft(
                    resId,
                    draftToSave,
                    1520,
                    database,
                    draftToSave.experience
                )
            }
        }
    }

    /**
     * Stores the rating and refreshes the bindings that depend on it, which are shared with
     * tagText's setter.
     */
    private fun updateRating(rating: Int) {
        this.rating = rating
        notifyPropertyChanged(127)
        notifyPropertyChanged(398)
    }

    companion object {
        /**
         * A res_id of 0 in the bundle means no restaurant was passed.
         */
        const val NO_FLAG = 0

    }

    init {
        ViewUtils.getRectangleDrawable(
            ResourceUtils.getColor(R.color.sushi_grey_100),
            ResourceUtils.getColor(R.color.sushi_color_disabled2),
            ResourceUtils.getDimension(R.dimen.corner_radius_base),
            ResourceUtils.getDimension(R.dimen.half_dp).toInt()
        )
        // Reports a tag count of 1 while loading, on completion and on failure, and the real pill
        // count once tags load. It also moves the adapter to states 0, 1 and 2 for start,
        // completion and failure.
        tagHandler = TagEventHandler(object : TagEventHandler.TagEventListener {
            override fun onStart() {
                listener?.updateTagCount(1)
                tagAdapter.setState(0)
            }

            override fun onTagsLoaded(selectedPills: ArrayList<RvUserTag>) {
                listener?.updateTagCount(selectedPills.size)
                tagAdapter.setData(selectedPills)
            }

            override fun onCompleted() {
                listener?.updateTagCount(1)
                tagAdapter.setState(1)
            }

            override fun onFailed() {
                listener?.updateTagCount(1)
                tagAdapter.setState(2)
            }
        })

        reviewState = ReviewState()
        reviewState!!.viewModel = this
        reviewState!!.bundle = bundle
        reviewState!!.triggerPage = bundle.getString("trigger_page", "")
        MediaKit.communicator!!
        MediaKit.communicator!!
        ReviewPageTrackerImpl.trackEvent(
            "CreationReviewPageLoad",
            reviewState!!.resId.toString(), reviewState!!.triggerPage ?: "", ""
        )
        // A bundled draft is used as-is only when its experience equals the bundle's
        // experience_type. Its photos are rebuilt as selected Photo objects, and draftCopy keeps
        // an unedited copy.
        reviewState!!.draft = bundle.getSerializable("draft") as Draft?
        reviewState!!.experienceType = bundle.getString("experience_type")
        if (reviewState!!.draft != null && reviewState!!.draft!!.experience == reviewState!!.experienceType) {
            reviewState!!.isDraft = true
            val selectedPhotos = reviewState!!.draft!!.selectedPhotos
            if (!ListUtils.isEmpty(selectedPhotos)) {
                reviewState!!.photos = ArrayList<Photo>(selectedPhotos.size)
                for (i in selectedPhotos.indices) {
                    val s = selectedPhotos.get(i)
                    val p = Photo(s.imageUri)
                    p.caption = s.name
                    p.isSelected = true
                    reviewState!!.photos!!.add(p)
                }
            }
            reviewState!!.draft!!.rating
            reviewState!!.draftCopy = reviewState!!.draft!!.copy()
        } else {
            // When there is no matching bundled draft, the res_id comes from the bundle, falling
            // back to the bundled draft's resid when it is 0.
            reviewState!!.resId = bundle.getInt("res_id")
            if (reviewState!!.resId == NO_FLAG) {
                if (reviewState!!.draft != null) reviewState!!.resId =
                    reviewState!!.draft!!.resid.toInt()
            }

            if (!TextUtils.isEmpty(reviewState!!.experienceType)) {
                // The draft is fetched only when an experience type is given. A stored draft for a
                // different restaurant is replaced by a new one built from the bundled
                // user_review, or a blank one when that is missing.
                reviewState!!.draft = MediaKit.communicator!!.getDraft(
                    reviewState!!.resId,
                    reviewState!!.experienceType
                )
                val reviewKey = UUID.randomUUID().toString()
                val timestamp = MediaKitCommonLib.getFriendlyTime(System.currentTimeMillis() / 1000)
                val review = bundle.getSerializable("user_review") as Review?
                if (reviewState!!.draft!!.resid != reviewState!!.resId.toLong()) {
                    val reviewId: Int
                    val reviewText: String?
                    val reviewTagMap: Map<Int, String>?
                    if (review != null) {
                        reviewText = review.reviewText
                        reviewId = review.reviewId
                        reviewTagMap = review.reviewTagMap
                    } else {
                        reviewId = 0
                        reviewText = ""
                        reviewTagMap = null
                    }
                    reviewState!!.revId = reviewId

                    reviewState!!.draft = Draft(
                        reviewState!!.name,
                        reviewState!!.resId.toLong(),
                        timestamp,
                        reviewState!!.initialRating.toFloat(),
                        reviewText
                    )
                    reviewState!!.draft!!.revId = reviewId
                    reviewState!!.draft!!.setTagReviewMap(reviewTagMap)
                    reviewState!!.draft!!.setResThumbUrl(reviewState!!.thumbUrl)
                    reviewState!!.draft!!.setLocality(reviewState!!.locality)
                } else {
                    reviewState!!.isDraft = true
                }
                // Keeps an existing unique key and generates a UUID only when the key is empty.
                // The friendly time is always refreshed.
                if (TextUtils.isEmpty(reviewState!!.draft!!.reviewUniqueKey)) reviewState!!.draft!!.reviewUniqueKey =
                    reviewKey
                if (reviewState!!.experienceType != null) reviewState!!.draft!!.experience =
                    reviewState!!.experienceType
                reviewState!!.draft!!.setFriendly(timestamp)
            }
        }

        // For any draft in use, the restaurant id, name, thumbnail, locality, rating and
        // experience come from the draft, overriding earlier values.
        if (reviewState!!.isDraft) {
            reviewState!!.resId = reviewState!!.draft!!.resid.toInt()
            reviewState!!.name = reviewState!!.draft!!.name
            reviewState!!.thumbUrl = reviewState!!.draft!!.getResThumbUrl()
            reviewState!!.locality = reviewState!!.draft!!.getLocality()
            reviewState!!.initialRating = reviewState!!.draft!!.rating.toDouble()
            reviewState!!.rating = reviewState!!.initialRating
            reviewState!!.experienceType = reviewState!!.draft!!.experience
        }

        // Shows the initial rating truncated to an Int, publishes the draft, then tells
        // ReviewState the rating and the experienceType field. setExperience has not run yet at
        // this point, so that field is still null.
        updateRating(reviewState?.initialRating?.toInt() ?: 0)

        draft = reviewState?.draft
        notifyPropertyChanged(468)
        reviewState?.updateRatingState(rating, experienceType)
    }

    /**
     * The tag pills are the RecyclerView content, laid out in a LinearLayoutManager with no scroll
     * listener.
     */
    override fun createAdapter(): RecyclerView.Adapter<*>? {
        return tagAdapter
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener? {
        return null
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }
}
