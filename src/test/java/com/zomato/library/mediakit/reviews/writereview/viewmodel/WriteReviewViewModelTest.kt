/*
 * Drives WriteReviewViewModel with a fake WriteReviewView that records each callback as a line of
 * text in calls, so tests can assert both state and the exact callback order. model gives the view
 * model two hint tags, Taste and Quantity, and stores its limit argument in selectedPosition, with
 * -1 by default. The first test covers when a typed tag may be added; the second covers picked
 * tags leaving the hint list, the limit, and removal by text.
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tag search's rules: a typed tag is offered only when new, picked ones leave the suggestions, and the limit holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WriteReviewViewModelTest {

    private val calls = ArrayList<String>()

    private val view = object : WriteReviewView {
        override fun onTagAdded(title: String, tagText: String, searchText: String, type: String, tagId: Int, edited: Boolean) { calls += "added $tagText $tagId" }
        override fun onTagRemoved(tagId: Int, title: String, type: String, tagText: String) { calls += "removed $tagText" }
        override fun deselectAt(position: Int) { calls += "deselect $position" }
        override fun showTagLimitError() { calls += "limit" }
        override fun clearSearchInput() { calls += "clear" }
        override fun refreshTags() {}
    }

    private fun model(limit: Int = -1) = WriteReviewViewModel(view).apply {
        tagSelectionData = ReviewTagSelectionData(TagQuestionItemData("Liked", "liked"), arrayListOf(ReviewTagItemData(1, "Taste"), ReviewTagItemData(2, "Quantity")))
        selectedPosition = limit
    }

    @Test
    fun aTypedTagIsAddedOnlyWhenNoPickedOrSuggestedTagHasItsText() {
        val vm = model()
        // Taste is refused although typed in lower case, since a suggested tag already has that
        // text.
        vm.searchText = "taste"
        vm.suggestedTags = arrayListOf(ReviewTagItemData(1, "Taste"))
        vm.refreshSuggestions()
        assertFalse(vm.canAddTag)

        vm.searchText = "crispy"
        vm.refreshSuggestions()
        assertTrue(vm.canAddTag)
        vm.submitTag()
        // A typed tag is added with id -1, and the search input is cleared afterwards.
        assertEquals(listOf("added crispy -1", "clear"), calls)
        // Once the tag is added, the hint text is a single space.
        assertEquals(" ", vm.computeHintText())

        vm.searchText = "CRISPY"
        vm.refreshSuggestions()
        // The comparison ignores case, so CRISPY matches the tag crispy that was just added.
        assertFalse(vm.canAddTag)
    }

    @Test
    fun pickedTagsLeaveTheHintTagsAndTheLimitStopsMore() {
        val vm = model(limit = 1)
        vm.setSelectedTags(arrayListOf(ReviewTagItemData(1, "Taste")))
        // Picking Taste leaves only Quantity among the visible hint tags.
        assertEquals(listOf("Quantity"), vm.visibleTags.map { it.text })

        vm.searchText = "crispy"
        vm.refreshSuggestions()
        vm.submitTag()
        // With the limit at 1 and one tag already picked, submitting asks the view to deselect
        // position 1 and show the limit error, and adds nothing.
        assertEquals(listOf("deselect 1", "limit"), calls)
        assertEquals(1, vm.selectedTags.size)

        // Lowercase taste still removes the picked Taste, and the view is told the text as passed
        // in.
        vm.removeTag(ReviewTagItemData(1, "taste"))
        assertTrue(vm.selectedTags.isEmpty())
        assertEquals("removed taste", calls.last())
    }
}
