/*
 * Builds a tag section's views in code and lets WriteReviewViewModel drive them. Typing reaches
 * the view model through a ReviewTextWatcher, and the view model answers both through the
 * WriteReviewView calls and through property-change callbacks. Every path ends in render, which
 * redraws the hint, the add button and both chip rows from the view model's current state. setData
 * resets the section for a new selection and clears the picked tags.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.Observable
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.viewmodel.ReviewTextWatcher
import com.zomato.library.mediakit.reviews.writereview.viewmodel.WriteReviewViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A review section that offers tags: its question, a search box whose query fetches matching
 * tags, the suggested tags (its hint tags before a query), the tags picked, and an add button for
 * a typed tag that matches none. [type] and [selectedTags] are what the page submits.
 */
open class ReviewTagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), WriteReviewView {

    var type: String? = null

    val viewModel = WriteReviewViewModel(this)

    /**
     * A getter, not a copy: each read returns the view model's current list, so render and
     * deselectAt see the picks the view model makes.
     */
    val selectedTags: ArrayList<ReviewTagItemData> get() = viewModel.selectedTags

    val titleView = ZTextView(context)
    val searchInput = EditText(context)
    /**
     * Hidden until render finds canAddTag set; a tap goes to submitTag.
     */
    val addButton = ZButton(context).apply {
        setText(R.string.review_tag_add)
        visibility = GONE
        setOnClickListener { viewModel.submitTag() }
    }
    val selectedContainer = LinearLayout(context)
    val suggestionsContainer = LinearLayout(context)

    init {
        orientation = VERTICAL
        // The order of these calls is the on-screen order, top to bottom.
        addView(titleView)
        addView(selectedContainer)
        addView(searchInput)
        addView(addButton)
        addView(suggestionsContainer)
        searchInput.addTextChangedListener(ReviewTextWatcher(viewModel))
        // The view model tells of its suggestions, add state and hint through its bindable ids.
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Redraws everything on any property change, whatever its id.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = render()
        })
    }

    fun setData(selection: ReviewTagSelectionData) {
        type = selection.type
        titleView.text = selection.title
        viewModel.tagSelectionData = selection
        // A null maxTags stores -1, which render reads as no pick limit.
        viewModel.selectedPosition = selection.data.maxTags ?: -1
        // Clears earlier picks each time setData runs.
        viewModel.setSelectedTags(ArrayList())
        render()
    }

    /** A query long enough is searched on the server; a shorter one shows the hint tags again. */
    override fun refreshTags() {
        val query = viewModel.searchText
        // A null searchText shows the hint tags even when the length check passes.
        if (viewModel.isQueryLongEnough() && query != null) viewModel.tagFetcher.fetch(query, type)
        else viewModel.refreshSuggestions()
        render()
    }

    /**
     * Ignores its arguments; the view model already holds the new state, so a redraw is enough.
     */
    override fun onTagAdded(title: String, tagText: String, searchText: String, type: String, tagId: Int, edited: Boolean) = render()

    override fun onTagRemoved(tagId: Int, title: String, type: String, tagText: String) = render()

    override fun deselectAt(position: Int) {
        // An out-of-range position does nothing.
        val tag = selectedTags.getOrNull(position) ?: return
        viewModel.removeTag(tag)
    }

    override fun showTagLimitError() {
        Toast.makeText(context, R.string.review_tag_limit, Toast.LENGTH_SHORT).show()
    }

    override fun clearSearchInput() {
        searchInput.setText("")
    }

    private fun render() {
        searchInput.hint = viewModel.hint ?: viewModel.computeHintText()
        addButton.visibility = if (viewModel.canAddTag) VISIBLE else GONE
        chips(selectedContainer, selectedTags, true) { viewModel.removeTag(it) }
        chips(suggestionsContainer, viewModel.visibleTags, false) { tag ->
            if (viewModel.selectedPosition != -1 && selectedTags.size >= viewModel.selectedPosition) {
                showTagLimitError()
            } else {
                viewModel.addSelectedTag(tag, false)
                // Emptying the box and rebuilding the suggestions keeps the list from reflecting
                // the finished query.
                clearSearchInput()
                viewModel.refreshSuggestions()
            }
        }
    }

    /**
     * Drops and remakes every chip on each call; an empty list hides the whole row.
     */
    private fun chips(container: LinearLayout, tags: List<ReviewTagItemData>, selected: Boolean, onClick: (ReviewTagItemData) -> Unit) {
        container.removeAllViews()
        ArrayList(tags).forEach { tag ->
            container.addView(ZTextView(context).apply {
                text = tag.text
                isSelected = selected
                setPadding(16, 8, 16, 8)
                setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
                setBackgroundColor(if (selected) Color.rgb(0xCB, 0x20, 0x2D) else Color.rgb(0xF2, 0xF2, 0xF2))
                setOnClickListener { onClick(tag) }
            })
        }
        container.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }
}
