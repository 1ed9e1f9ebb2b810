/*
 * Holds the tag-picking state for writing a review: the typed query, fetched suggestions, the tags
 * shown and the tags chosen. A ReviewTagFetcher built in init reports start, success and error,
 * which set the loading flags and store fetched tags. submitTag, removeTag, setSelectedTags and
 * each fetch success call refreshSuggestions, which rebuilds visibleTags and canAddTag; the
 * mutating methods then recompute hint and notify bound listeners and the WriteReviewView.
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.ReviewTagFetcher
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class WriteReviewViewModel(val viewInteraction: WriteReviewView) :
    ViewModel() {
    val tagFetcher: ReviewTagFetcher


    var title: String? = null

    var searchText: String? = null

    var suggestedTags: ArrayList<ReviewTagItemData>? = null

    var loading: Boolean = false

    var hasError: Boolean = false

    var tagsLoaded: Boolean = true

    val visibleTags: ArrayList<ReviewTagItemData> = ArrayList()

    val selectedTags: ArrayList<ReviewTagItemData> = ArrayList()

    // Maximum number of selectable tags; -1 means no limit
    var selectedPosition: Int = -1

    /**
     * Queries shorter than this make isQueryLongEnough fail, and refreshSuggestions then shows the
     * hint tags instead of fetched ones.
     */
    var minQueryLength: Int = 2

    var minTagLength: Int = 2

    var maxTagLength: Int = 24

    var hint: String? = null

    var canAddTag: Boolean = false

    var tagSelectionData: ReviewTagSelectionData? = null

    init {
        this.tagFetcher = ReviewTagFetcher(object : ReviewTagFetcher.ReviewTagFetchCallback {
            // Clears canAddTag and hasError before raising loading, so a new fetch hides any
            // earlier error and blocks adding until results arrive.
            override fun onStart() {
                canAddTag = false
                notifyPropertyChanged(511)
                hasError = false
                notifyPropertyChanged(500)
                loading = true
                notifyPropertyChanged(488)
                tagsLoaded = false
                notifyPropertyChanged(527)
            }

            override fun onSuccess(items: List<ReviewSectionItem>?) {
                val tags = ArrayList<ReviewTagItemData>()
                if (items != null) {
                    for (s in items) {
                        // Only items typed TAG are kept, each copied as a new ReviewTagItemData
                        // with its id, text and postKey; a null list yields empty suggestions.
                        if ("TAG" == s.getType()) {
                            val data = s.getData()
                            val tag = data as ReviewTagItemData
                            tags.add(ReviewTagItemData(tag.tagId, tag.text, tag.postKey))
                        }
                    }
                }
                this@WriteReviewViewModel.suggestedTags = tags
                refreshSuggestions()
                loading = false
                notifyPropertyChanged(488)
                tagsLoaded = true
                notifyPropertyChanged(527)
            }

            override fun onError() {
                loading = false
                notifyPropertyChanged(488)
                hasError = true
                notifyPropertyChanged(500)
                tagsLoaded = false
                notifyPropertyChanged(527)
            }
        })
    }

    fun addSelectedTag(tagData: ReviewTagItemData, edited: Boolean) {
        // A tag already held by equals is not stored twice, yet the view is told of the add each
        // time; null fields reach it as empty text or id 0.
        if (!selectedTags.contains(tagData)) {
            selectedTags.add(tagData)
        }
        viewInteraction.onTagAdded(
            tagSelectionData?.title ?: "",
            tagData.text ?: "",
            searchText ?: "",
            tagSelectionData?.type ?: "",
            tagData.tagId ?: 0,
            edited
        )
    }

    fun isQueryLongEnough(): Boolean {
        // A null query counts as length 0; with minQueryLength 2, "a" fails and "ab" passes.
        return (if (searchText == null) 0 else searchText!!.length) >= minQueryLength
    }

    fun findMatchingTag(tagData: ReviewTagItemData): ReviewTagItemData? {
        for (item in selectedTags) {
            // Matches by id only when the argument's id is not -1, else by case-insensitive text;
            // so a typed tag (-1, "Spicy") finds a selected "spicy".
            if (item.tagId == tagData.tagId && tagData.tagId != -1 || item.text?.equals(
                    tagData.text,
                    ignoreCase = true
                ) == true
            ) {
                return item
            }
        }
        return null
    }

    fun computeHintText(): String {
        if (selectedTags.size > 0) {
            return " "
        }
        return tagSelectionData?.hintText ?: ResourceUtils.m(R.string.search_tag)
    }

    fun submitTag() {
        // Once selectedTags reaches the limit, the typed tag is not added and the view shows the
        // limit error.
        if (selectedPosition != -1 && selectedTags.size >= selectedPosition) {
            if (selectedPosition > 0) {
                viewInteraction.deselectAt(selectedPosition)
            }
            viewInteraction.showTagLimitError()
            return
        }

        // Typed tags get id -1, so later matching against them uses text only.
        if (canAddTag) {
            searchText?.let { tag ->
                addSelectedTag(ReviewTagItemData(-1, tag, null), false)
                viewInteraction.clearSearchInput()
                notifyPropertyChanged(471)
                refreshSuggestions()
                viewInteraction.refreshTags()
                hint = computeHintText()
                notifyPropertyChanged(218)
            }
        }
    }

    fun removeTag(tagData: ReviewTagItemData) {
        // Removes the stored instance found by findMatchingTag, so an argument equal only by id or
        // text still removes it; with no match nothing happens or is reported.
        val tag = findMatchingTag(tagData) ?: return
        selectedTags.remove(tag)
        notifyPropertyChanged(471)
        refreshSuggestions()
        notifyChange()
        viewInteraction.refreshTags()
        hint = computeHintText()
        notifyPropertyChanged(218)
        viewInteraction.onTagRemoved(
            tagData.tagId ?: 0,
            tagSelectionData?.title ?: "",
            tagSelectionData?.type ?: "",
            tagData.text ?: ""
        )
    }

    fun setSelectedTags(selectedTags: ArrayList<ReviewTagItemData>) {
        this.selectedTags.clear()
        this.selectedTags.addAll(selectedTags)
        notifyPropertyChanged(471)
        refreshSuggestions()
        hint = computeHintText()
        notifyPropertyChanged(218)
    }

    fun refreshSuggestions() {
        // A query below minQueryLength shows tagSelectionData's hintTags, else the fetched
        // suggestedTags; either is copied so removals never touch the source list.
        val suggestions = if ((if (searchText == null) 0 else searchText!!.length) < minQueryLength) (if (tagSelectionData == null) null else tagSelectionData!!.hintTags) else suggestedTags

        val orderedSuggestions =
            if (suggestions == null) ArrayList<ReviewTagItemData>() else ArrayList<ReviewTagItemData>(
                suggestions
            )

        // addEnabled ends true if the long-enough query equals a selected tag or any suggestion's
        // text, ignoring case, and then blocks canAddTag. Example: query "pie" with suggestion
        // "Pie" gives canAddTag false; query "pi" gives true.
        var addEnabled =
            isQueryLongEnough() && findMatchingTag(ReviewTagItemData(-1, searchText, null)) != null
        // Walks from the end so removals do not shift the indices still to visit.
        for (i in orderedSuggestions.indices.reversed()) {
            val item = orderedSuggestions[i]
            if (isQueryLongEnough()) {
                addEnabled = addEnabled or item.text.equals(searchText, ignoreCase = true)
            }

            if (!(findMatchingTag(item) == null)) {
                orderedSuggestions.remove(item)
            }
        }
        visibleTags.clear()
        visibleTags.addAll(orderedSuggestions)
        canAddTag = !addEnabled && isQueryLongEnough()
        notifyPropertyChanged(511)
        notifyPropertyChanged(466)
    }

    companion object
}
