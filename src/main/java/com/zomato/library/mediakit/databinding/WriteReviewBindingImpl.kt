/*
 * Binds a WriteReviewViewModel to the write-review screen and keeps its views in step with the
 * model's observable fields. The views arrive as one array built by mapIncludedBindings, and the
 * constructor casts each slot into the base class fields. Field changes from onChangeViewModel, a
 * new model from setViewModel, and invalidateAll each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the model values whose bits
 * are set, and writes them to the views that use them. The included separator binding gets the
 * same lifecycle owner, invalidation and flush, and one ReviewCallbacks instance sends
 * cancel-button clicks to onClick.
 */
package com.zomato.library.mediakit.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.camera.camera2.interop.c_2
import androidx.camera.camera2.internal.r0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.generated.callback.ReviewCallbacks
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.views.ReviewRefreshListener
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * Each os index must match the slot mapIncludedBindings gave that view, because a wrong index
 * casts the wrong view or throws ClassCastException. For example, slot 29 is also registered in
 * sViewsWithIds for R.id.scroll_view, and here it is cast to ScrollView.
 */
class WriteReviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : WriteReviewBinding(bindingComponent, view,
        os[17] as ConstraintLayout?,
        os[24] as LinearLayout?,
        os[21] as LinearLayout?,
        os[16] as ZTextView?,
        os[5] as ConstraintLayout?,
        os[18] as NitroTagEditText?,
        os[4] as LinearLayout?,
        os[9] as LinearLayout?,
        os[10] as ConstraintLayout?,
        os[11] as ZTextView?,
        os[12] as ZTextView?,
        os[13] as ZV2ImageTextSnippetType10?,
        os[6] as ZStarRatingBar?,
        os[7] as ZTextView?,
        os[19] as RecyclerView?,
        os[34] as ZTouchInterceptRecyclerView?,
        os[2] as ZTextView?,
        os[20] as ZV2ImageTextSnippetType10?,
        os[28] as ConstraintLayout?,
        os[30] as FrameLayout?,
        os[29] as ScrollView?,
        os[14] as ZTextView?,
        os[22] as ZButton?,
        os[8] as LinearLayout?,
        os[3] as IconFont?,
        os[31] as ZGalleryPhotoRow?
), ReviewCallbacks.ClickHandler {

    /**
     * Holds one bit per model field from 0x1 to 0x200000000, plus 0x400000000 as the full-refresh
     * bit. The -1 start value sets every bit, but init then calls invalidateAll, which replaces it
     * with 0x400000000 alone.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 1 and receives the view model's title.
     */
    val headerText: ZTextView

    /**
     * Taken from slot 15 and shows the "count/max" text built in executeBindings.
     */
    val charCountText: ZTextView

    /**
     * Taken from slot 23; it is visible unless the model reports noReviews.
     */
    val photoRowContainer: FrameLayout

    /**
     * Taken from slot 25 and receives the load-failed state, the content type and the refresh
     * listener.
     */
    val noContentView: NoContentView

    /**
     * Taken from slot 26 as an included layout binding, not a plain view. Its root's visibility
     * follows the tap-to-rate state.
     */
    val separatorBinding: WriteReviewSeparatorBinding

    /**
     * Created once in init and set on cancelButton as its click listener, so cancel clicks reach
     * onClick.
     */
    val clickCallback: ReviewCallbacks

    /**
     * Used when the layout is inflated. mapIncludedBindings walks the root view into 35 slots,
     * filling include slots from sIncludes and id-only views from sViewsWithIds, and the primary
     * constructor reads that array.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view,
        WriteReviewBinding.mapIncludedBindings(
            bindingComponent, view, 35, sIncludes, sViewsWithIds
        )
    )

    /**
     * Clears the tag on each bound view, since data binding uses those tags only to locate views
     * while mapping. This must run before setRootTag and invalidateAll.
     */
    init {
        reviewTextContainer.setTag(null)
        this.emptyReviewsContainer.setTag(null)
        this.submitContainer.setTag(null)
        this.reviewSubtitleText.setTag(null)
        this.tapToRateContainer.setTag(null)
        this.reviewEditText.setTag(null)
        this.bottomContainer.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        headerText = os[1] as ZTextView
        headerText.setTag(null)
        charCountText = os[15] as ZTextView
        charCountText.setTag(null)
        photoRowContainer = os[23] as FrameLayout
        photoRowContainer.setTag(null)
        noContentView = os[25] as NoContentView
        noContentView.setTag(null)
        separatorBinding = os[26] as WriteReviewSeparatorBinding
        // Makes the separator binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(separatorBinding)
        this.noReviewsContainer.setTag(null)
        this.mediaContainer.setTag(null)
        this.mediaTitleText.setTag(null)
        this.mediaSubtitleText.setTag(null)
        this.photoSnippetView.setTag(null)
        this.ratingBar.setTag(null)
        this.tagTextView.setTag(null)
        this.toolbar.setTag(null)
        this.nameAddressText.setTag(null)
        this.reviewSnippetView.setTag(null)
        this.reviewTextView.setTag(null)
        this.submitButton.setTag(null)
        this.editContainer.setTag(null)
        this.cancelButton.setTag(null)
        // Ties the root view to this binding, so the binding can later be looked up from the view.
        setRootTag(view)
        // Passes this binding as the handler with id 1. executeBindings sets this object as
        // cancelButton's listener, which leads to onClick.
        clickCallback = ReviewCallbacks(this, 1)
        // Runs last so that the first executeBindings writes every view once all fields above are
        // assigned.
        invalidateAll()
    }

    /**
     * Returns true while any local bit is pending or the separator binding still has work. The
     * flags are read under the lock because setters running on other threads write them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only bit 0x400000000, which is part of every mask in executeBindings. So everything is
     * re-read, including the one-time setup guarded by that bit alone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 17179869184L
        }
        // Invalidates the separator too, so its executePendingBindings call at the end of
        // executeBindings rebinds it fully.
        separatorBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Local id 0 is the view model registered by updateRegistration(0, ...) in setViewModel. Any
     * other id returns false, which means no rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        viewModel: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(viewModel as WriteReviewViewModel?, fieldId)
        }
        return false
    }

    /**
     * Maps each model field id to a single dirty bit and returns true so a rebind is scheduled. An
     * unknown id returns false, and the change is ignored.
     */
    private fun onChangeViewModel(
        viewModel: WriteReviewViewModel?,
        fieldId: Int
    ): Boolean {
        // Field id 0 reports that every property changed. Its bit 0x1 is in every read mask, so
        // the whole layout refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        // Bit 0x2 appears only in mask 0x400000003 in executeBindings. So a change to field 454
        // re-reads the title and sets headerText, and nothing else.
        if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        if (fieldId == 429) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        if (fieldId == 439) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        // Fields 291, 292 and 293 set bits 0x800, 0x1000 and 0x2000. These feed mediaTitleText,
        // mediaSubtitleText and mediaSubtitleText's visibility respectively.
        if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        if (fieldId == 363) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        if (fieldId == 489) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        if (fieldId == 468) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        if (fieldId == 472) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800000L
            }
            return true
        }
        if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            return true
        }
        if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            return true
        }
        if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000000L
            }
            return true
        }
        if (fieldId == 565) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000000L
            }
            return true
        }
        if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000000L
            }
            return true
        }
        if (fieldId == 564) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000000L
            }
            return true
        }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000000L
            }
            return true
        }
        if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000000L
            }
            return true
        }
        if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000000L
            }
            return true
        }
        // 0x200000000 is the highest field bit. Only mask 0x600000001 reads it, which rebuilds
        // noContentView's refresh listener.
        if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000000L
            }
            return true
        }
        // A field id with no bit here is not tracked, so its change never reaches the views.
        return false
    }

    /**
     * Forwards the owner so the included separator binding observes with the same lifecycle as
     * this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        separatorBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 653, the id setViewModel also passes to notifyPropertyChanged. Any
     * other id returns false so the caller can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (653 == variableId) {
            setViewModel(variable as WriteReviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * updateRegistration(0, ...) moves the field listener from the old model to the new one, so
     * the old model's changes stop marking this binding dirty. Bit 0x1 refreshes every view from
     * the new model. With null, the texts become null, visibility ints stay 0 (View.VISIBLE), and
     * the derived visibilities become GONE, except the photo row, which stays visible.
     */
    override fun setViewModel(viewModel: WriteReviewViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(653)
        // Only schedules executeBindings and does not run it here.
        super.requestRebind()
    }

    // Handles clicks on the cancel button
    override fun onClick(view: View?, index: Int) {
        // Reads the model at click time, so a null model or a null actionListener makes the click
        // do nothing. The index is ignored, because 1 is the only callback id created.
        val viewModel = this.viewModel
        if (viewModel != null) {
            val actionListener = viewModel.actionListener
            actionListener?.onCloseClicked(false)
        }
    }

    /**
     * Runs in two phases. First it reads the model values whose dirty bits are set, then it calls
     * each view setter whose mask matches. Unchanged views are left alone.
     */
    override fun executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Uses a local copy so a setViewModel call during the pass does not swap the model
        // halfway.
        val viewModel = this.viewModel
        // These defaults apply when the model is null or a value's bit is not set. A visibility of
        // 0 equals View.VISIBLE.
        var viewModelTagText: String? = null
        var viewModelTextVisibility = 0
        var viewModelMediaVisibility = 0
        var viewModelReviewSubtitle: String? = null
        var viewModelEmptyReviewsVisibility = 0
        var viewModelReviewHint: String? = null
        var viewModelHasMediaVisibility = 0
        var viewModelHasTagText = false
        var viewModelDraft: Draft? = null
        var viewModelReviewCallback: r0? = null
        var viewModelTagCallback: c_2? = null
        var viewModelUserTag: UserTag? = null
        var viewModelSubmitContainerVisibility = 0
        var viewModelReviewSnippetVisibility = 0
        var viewModelLoadFailed = false
        var viewModelCharCountVisibility = 0
        var viewModelCharCountText: String? = null
        var viewModelRatingColor = 0
        var viewModelNameAddress: String? = null
        var viewModelRefreshListener: ReviewRefreshListener? = null
        var viewModelTagColor = 0
        var viewModelMediaSubtitle: String? = null
        var viewModelRating = 0
        var viewModelReviewText: String? = null
        var viewModelIsEditable = false
        var viewModelPhotoSnippet: V2ImageTextSnippetDataType10? = null
        var viewModelTapToRateVisibility = 0
        var viewModelNoContentViewType = 0
        var viewModelTitle: String? = null
        var viewModelReviewTextVisibility = 0
        var viewModelPhotoRowVisibility = 0
        var viewModelNoReviewsVisibility = 0
        var viewModelReviewSnippet: V2ImageTextSnippetDataType10? = null
        var viewModelPhotoSnippetVisibility = 0
        var viewModelSubmitText: String? = null
        var viewModelMediaTitle: String? = null
        // 0x7ffffffff covers bits 0 through 34, so any pending bit starts the read phase.
        if (dirtyFlags and 0x7ffffffffL != 0L) {
            // Each mask is 0x400000000 (full refresh), 0x1 (new model) and one field bit. Here
            // that bit is 0x40, which field 397 sets.
            if (dirtyFlags and 0x400000041L != 0L && viewModel != null) {
                viewModelTagText = viewModel.tagText
            }
            if (dirtyFlags and 0x400100001L != 0L && viewModel != null) {
                viewModelTextVisibility = viewModel.textVisibility
            }
            if (dirtyFlags and 0x400002001L != 0L && viewModel != null) {
                viewModelMediaVisibility = viewModel.mediaVisibility
            }
            if (dirtyFlags and 0x400080001L != 0L && viewModel != null) {
                viewModelReviewSubtitle = viewModel.reviewSubtitle
            }
            // Boolean-derived visibilities are computed even with a null model. In that case the
            // value is false, which gives GONE.
            val emptyReviewsFlags = dirtyFlags and 0x440000001L
            if (emptyReviewsFlags != 0L) {
                val emptyReviewsVisible = if (viewModel != null) viewModel.emptyReviewsVisible else false
                if (emptyReviewsFlags != 0L) {
                    // Records the branch taken; these high bits are not read again
                    dirtyFlags = dirtyFlags or (if (emptyReviewsVisible) 17592186044416L else 8796093022208L)
                }
                viewModelEmptyReviewsVisibility = if (!emptyReviewsVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x401000001L != 0L && viewModel != null) {
                viewModelReviewHint = viewModel.reviewHint
            }
            val hasMediaFlags = dirtyFlags and 0x400000401L
            if (hasMediaFlags != 0L) {
                val hasMedia = if (viewModel != null) viewModel.hasMedia else false
                if (hasMediaFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasMedia) 1099511627776L else 549755813888L)
                }
                viewModelHasMediaVisibility = if (!hasMedia) View.GONE else View.VISIBLE
            }
            // A null or empty tagText gives false, which hides tagTextView. This value is
            // recomputed under bit 0x100, which field 399 sets.
            viewModelHasTagText =
                if (dirtyFlags and 0x400000101L != 0L && viewModel != null) !TextUtils.isEmpty(viewModel.tagText) else false
            if (dirtyFlags and 0x400400001L != 0L && viewModel != null) {
                viewModelDraft = viewModel.draft
            }
            // Both callbacks are read only on a full refresh or a new model, because no field bit
            // covers them.
            if (dirtyFlags and 0x400000001L != 0L && viewModel != null) {
                viewModelReviewCallback = viewModel.reviewCallback
                viewModelTagCallback = viewModel.tagCallback
            }
            if (dirtyFlags and 0x400800001L != 0L && viewModel != null) {
                viewModelUserTag = viewModel.userTag
            }
            val submitEnabledFlags = dirtyFlags and 0x408000001L
            if (submitEnabledFlags != 0L) {
                val submitEnabled = if (viewModel != null) viewModel.submitEnabled else false
                if (submitEnabledFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (submitEnabled) 4398046511104L else 2199023255552L)
                }
                viewModelSubmitContainerVisibility = if (!submitEnabled) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x402000001L != 0L && viewModel != null) {
                viewModelReviewSnippetVisibility = viewModel.reviewSnippetVisibility
            }
            if (dirtyFlags and 0x480000001L != 0L && viewModel != null) {
                viewModelLoadFailed = viewModel.loadFailed
            }
            val charCountFlags = dirtyFlags and 0x400040001L
            if (charCountFlags != 0L) {
                // Shown only with a non-null model that has tags enabled and is not editable. For
                // example, isTagsEnabled true with isEditable true gives GONE.
                val showCharCount = viewModel != null && viewModel.isTagsEnabled && !viewModel.isEditable
                if (charCountFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showCharCount) 1125899906842624L else 562949953421312L)
                }
                viewModelCharCountVisibility = if (!showCharCount) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x400020001L != 0L && viewModel != null) {
                // Joins the two values with a slash. For example, reviewCount 12 and maxPhotos 50
                // give "12/50".
                viewModelCharCountText = "${viewModel.reviewCount}/${viewModel.maxPhotos}"
            }
            // Ratings 1 to 4 each pick their own color. Any other value, such as 0 or 6, falls to
            // sushi_rating_5.
            if (dirtyFlags and 0x400000081L != 0L && viewModel != null) {
                val rating = viewModel.getRating()
                viewModelRatingColor = ResourceUtils.getColor(
                    when (rating) {
                        1 -> R.color.sushi_rating_1
                        2 -> R.color.sushi_rating_2
                        3 -> R.color.sushi_rating_3
                        4 -> R.color.sushi_rating_4
                        else -> R.color.sushi_rating_5
                    }
                )
            }
            if (dirtyFlags and 0x400000005L != 0L && viewModel != null) {
                viewModelNameAddress = viewModel.nameAddress
            }
            if (dirtyFlags and 0x600000001L != 0L && viewModel != null) {
                // Builds a new listener around the current model on each matching pass. Bit
                // 0x200000000 comes from field 331.
                viewModelRefreshListener = ReviewRefreshListener(viewModel, 1)
            }
            if (dirtyFlags and 0x400000011L != 0L && viewModel != null) {
                viewModelTagColor = viewModel.tagColor
            }
            if (dirtyFlags and 0x400001001L != 0L && viewModel != null) {
                viewModelMediaSubtitle = viewModel.mediaSubtitle
            }
            if (dirtyFlags and 0x400000021L != 0L && viewModel != null) {
                viewModelRating = viewModel.getRating()
            }
            if (dirtyFlags and 0x400010001L != 0L && viewModel != null) {
                viewModelReviewText = viewModel.reviewText
            }
            if (dirtyFlags and 0x410000001L != 0L && viewModel != null) {
                viewModelIsEditable = viewModel.isEditable
            }
            if (dirtyFlags and 0x400008001L != 0L && viewModel != null) {
                viewModelPhotoSnippet = viewModel.photoSnippet
            }
            val tapToRateFlags = dirtyFlags and 0x400000009L
            if (tapToRateFlags != 0L) {
                val hasTapToRate = if (viewModel != null) viewModel.hasTapToRate else false
                if (tapToRateFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasTapToRate) 70368744177664L else 35184372088832L)
                }
                viewModelTapToRateVisibility = if (!hasTapToRate) View.GONE else View.VISIBLE
            }
            // Gives 1 whenever its bits are set and the model is non-null, and 0 otherwise. No
            // model property is read for it.
            viewModelNoContentViewType = if (dirtyFlags and 0x500000001L != 0L && viewModel != null) 1 else 0
            if (dirtyFlags and 0x400000003L != 0L && viewModel != null) {
                viewModelTitle = viewModel.title
            }
            val reviewTextFlags = dirtyFlags and 0x400200001L
            if (reviewTextFlags != 0L) {
                val hasReviewText = if (viewModel != null) viewModel.hasReviewText else false
                if (reviewTextFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasReviewText) 281474976710656L else 140737488355328L)
                }
                viewModelReviewTextVisibility = if (!hasReviewText) View.GONE else View.VISIBLE
            }
            val noReviewsFlags = dirtyFlags and 0x400000201L
            if (noReviewsFlags != 0L) {
                val noReviews = if (viewModel != null) viewModel.noReviews else false
                if (noReviewsFlags != 0L) {
                    // A single noReviews value drives two opposite visibilities. true hides the
                    // photo row and shows the no-reviews and edit containers, and false does the
                    // reverse.
                    dirtyFlags = if (noReviews) {
                        dirtyFlags or 0x1000000000L or 274877906944L
                    } else {
                        dirtyFlags or 0x800000000L or 137438953472L
                    }
                }
                viewModelPhotoRowVisibility = if (noReviews) View.GONE else View.VISIBLE
                viewModelNoReviewsVisibility = if (noReviews) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x404000001L != 0L && viewModel != null) {
                viewModelReviewSnippet = viewModel.reviewSnippet
            }
            if (dirtyFlags and 0x400004001L != 0L && viewModel != null) {
                viewModelPhotoSnippetVisibility = viewModel.photoSnippetVisibility
            }
            if (dirtyFlags and 0x420000001L != 0L && viewModel != null) {
                // A null submitText falls back to the submit__review string resource.
                viewModelSubmitText = viewModel.submitText ?: ResourceUtils.getString(R.string.submit__review)
            }
            if (dirtyFlags and 0x400000801L != 0L && viewModel != null) {
                viewModelMediaTitle = viewModel.mediaTitle
            }
        }
        // Write phase: each setter below uses the same mask as the read of its value, so it never
        // writes a default that was not meant for it.
        if (dirtyFlags and 0x400200001L != 0L) {
            reviewTextContainer.setVisibility(viewModelReviewTextVisibility)
        }
        if (dirtyFlags and 0x440000001L != 0L) {
            emptyReviewsContainer.setVisibility(viewModelEmptyReviewsVisibility)
        }
        if (dirtyFlags and 0x408000001L != 0L) {
            submitContainer.setVisibility(viewModelSubmitContainerVisibility)
        }
        if (dirtyFlags and 0x400080001L != 0L) {
            TextViewBindingAdapter.setText(reviewSubtitleText, viewModelReviewSubtitle)
        }
        if (dirtyFlags and 0x400100001L != 0L) {
            reviewSubtitleText.setVisibility(viewModelTextVisibility)
        }
        if (dirtyFlags and 0x400000009L != 0L) {
            tapToRateContainer.setVisibility(viewModelTapToRateVisibility)
            // The separator's root follows the tap-to-rate container, so both show or hide
            // together.
            separatorBinding.getRoot().setVisibility(viewModelTapToRateVisibility)
        }
        // Listeners and the toolbar's model are rebound only on a full refresh or a new model.
        if (dirtyFlags and 0x400000001L != 0L) {
            reviewEditText.setOnCharacterCountChangeListener(viewModelTagCallback)
            reviewEditText.setOnQueryChangeListener(viewModelReviewCallback)
            ViewModelBindings.bindViewModel(toolbar, viewModel)
        }
        if (dirtyFlags and 0x400400001L != 0L) reviewEditText.setReviewText(viewModelDraft)
        if (dirtyFlags and 0x400800001L != 0L) reviewEditText.setTag(viewModelUserTag)
        if (dirtyFlags and 0x401000001L != 0L) reviewEditText.setHint(viewModelReviewHint)
        // This block is guarded by the full-refresh bit alone, so it runs after invalidateAll but
        // not after setViewModel or any field change.
        if (dirtyFlags and 0x400000000L != 0L) {
            reviewEditText.setUnderlineColorInFocus(
                ResourceUtils.getColor(R.color.sushi_teal_500)
            )
            reviewEditText.setUnderlineColorNormal(
                ResourceUtils.getColor(R.color.sushi_grey_400)
            )
            this.cancelButton.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x400000003L != 0L) TextViewBindingAdapter.setText(this.headerText, viewModelTitle)
        if (dirtyFlags and 0x400020001L != 0L) TextViewBindingAdapter.setText(charCountText, viewModelCharCountText)
        if (dirtyFlags and 0x400040001L != 0L) charCountText.setVisibility(viewModelCharCountVisibility)
        // editContainer shares the no-reviews visibility, so it shows exactly when the photo row
        // is hidden.
        if (dirtyFlags and 0x400000201L != 0L) {
            photoRowContainer.setVisibility(viewModelPhotoRowVisibility)
            noReviewsContainer.setVisibility(viewModelNoReviewsVisibility)
            this.editContainer.setVisibility(viewModelNoReviewsVisibility)
        }
        if (dirtyFlags and 0x480000001L != 0L) NoContentView.bindLoadFailed(noContentView, viewModelLoadFailed)
        if (dirtyFlags and 0x500000001L != 0L) noContentView.setNoContentViewType(viewModelNoContentViewType)
        if (dirtyFlags and 0x600000001L != 0L) noContentView.setOnRefreshListener(viewModelRefreshListener)
        if (dirtyFlags and 0x400000401L != 0L) mediaContainer.setVisibility(viewModelHasMediaVisibility)
        if (dirtyFlags and 0x400000801L != 0L) TextViewBindingAdapter.setText(mediaTitleText, viewModelMediaTitle)
        if (dirtyFlags and 0x400001001L != 0L) TextViewBindingAdapter.setText(mediaSubtitleText, viewModelMediaSubtitle)
        if (dirtyFlags and 0x400002001L != 0L) mediaSubtitleText.setVisibility(viewModelMediaVisibility)
        if (dirtyFlags and 0x400004001L != 0L) photoSnippetView.setVisibility(viewModelPhotoSnippetVisibility)
        if (dirtyFlags and 0x400008001L != 0L) photoSnippetView.setData(viewModelPhotoSnippet)
        if (dirtyFlags and 0x400000011L != 0L) ratingBar.setFilledColor(viewModelTagColor)
        if (dirtyFlags and 0x400000021L != 0L) ratingBar.setRating(viewModelRating)
        if (dirtyFlags and 0x400000041L != 0L) TextViewBindingAdapter.setText(tagTextView, viewModelTagText)
        if (dirtyFlags and 0x400000081L != 0L) tagTextView.setTextColor(viewModelRatingColor)
        if (dirtyFlags and 0x400000101L != 0L) tagTextView.setVisibility(if (viewModelHasTagText) View.VISIBLE else View.GONE)
        if (dirtyFlags and 0x400000005L != 0L) TextViewBindingAdapter.setText(nameAddressText, viewModelNameAddress)
        if (dirtyFlags and 0x402000001L != 0L) reviewSnippetView.setVisibility(viewModelReviewSnippetVisibility)
        if (dirtyFlags and 0x404000001L != 0L) reviewSnippetView.setData(viewModelReviewSnippet)
        if (dirtyFlags and 0x400010001L != 0L) TextViewBindingAdapter.setText(reviewTextView, viewModelReviewText)
        // The submit button's enabled state follows isEditable, which field 570 marks dirty.
        if (dirtyFlags and 0x410000001L != 0L) submitButton.setEnabled(viewModelIsEditable)
        if (dirtyFlags and 0x420000001L != 0L) TextViewBindingAdapter.setText(submitButton, viewModelSubmitText)
        // Flushes the separator binding last, so its own pending changes apply in the same pass.
        separatorBinding.executePendingBindings()
    }

    /**
     * Static layout tables that the secondary constructor passes to mapIncludedBindings.
     */
    companion object {
        val sIncludes: WriteReviewBinding.Includes
        val sViewsWithIds: SparseIntArray
        init {
            sIncludes =
                WriteReviewBinding.Includes(35)
            // Sets up 35 slots and pairs slot 26, which the constructor reads as separatorBinding,
            // with the write_review_separator_layout layout.
            sIncludes.a(
                    4,
                    intArrayOf(26),
                    intArrayOf(R.layout.write_review_separator_layout),
                    arrayOf("write_review_separator_layout"))
            // Maps view ids to array slots for views found by id rather than by tag. For example,
            // R.id.zgallery_photo_row goes to slot 31, which the constructor casts to
            // ZGalleryPhotoRow.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.toolbar_write_review, 27)
                put(R.id.rootContainerView, 28)
                put(R.id.scroll_view, 29)
                put(R.id.scroll_container, 30)
                put(R.id.zgallery_photo_row, 31)
                put(R.id.commentSectionContainer, 32)
                put(R.id.shadowUp, 33)
                put(R.id.recyclerViewItems, 34)
            }
        }
    }
}
