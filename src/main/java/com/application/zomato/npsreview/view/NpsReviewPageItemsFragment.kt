/*
 * Builds one survey page from its arguments: newInstance packs the survey id, page number,
 * sections and last-page flag into a Bundle, and onViewCreated reads them back. Each RATING
 * section becomes a rating scale wired to an NpsRatingViewModel that holds the host activity's
 * view model. Each TAG_QUESTION section becomes a tags view with its TAG items as hints. A next or
 * submit button comes last. Section data is turned into its typed class by a Gson round trip.
 */
package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel
import com.google.gson.Gson
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.atom.ZButton

/** One page of the survey: a rating scale for each rating section, and the button to the next page. */
class NpsReviewPageItemsFragment : Fragment() {

    lateinit var binding: NpsReviewPageItemsFragmentBinding
    /**
     * Built with the fragment; the next button submits through it.
     */
    val callbacks = NpsReviewPageCallbacks(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.nps_review_page_items_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing survey id becomes an empty string and a missing page number 0.
        val surveyId = args.getString(ARG_SURVEY_ID).orEmpty()
        val pageNumber = args.getInt(ARG_PAGE)
        @Suppress("UNCHECKED_CAST")
        val sections = args.getSerializable(ARG_SECTIONS) as? ArrayList<ReviewSectionItem> ?: ArrayList()
        // Without an NpsReviewActivity host this returns before anything is added, leaving the
        // page with no items and no button.
        val page = (activity as? NpsReviewActivity)?.viewModel ?: return
        // A touch on the page hides the keyboard (the tag question's search).
        view.setOnTouchListener(ViewTouchHandler(this, 0))
        val gson = Gson()
        sections.filter { it.type == TYPE_RATING }.forEach { section ->
            val data = gson.fromJson(gson.toJsonTree(section.data), RatingPageItemData::class.java) ?: return@forEach
            val scale = RatingScaleItemView(requireContext())
            binding.itemsContainer.addView(scale, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            scale.setData(data)
            scale.setInteraction(NpsRatingViewModel(surveyId, pageNumber, false, page))
            // Each scale adds its own listener to the container's tree observer, which runs on
            // every layout pass until it is removed.
            binding.itemsContainer.viewTreeObserver.addOnGlobalLayoutListener(RatingScaleLayoutListener(this, scale))
        }
        // A tag question: its search and picked tags, which the page submits by the question's type.
        sections.filter { it.type == TYPE_TAG_QUESTION }.forEach { section ->
            val question = gson.fromJson(gson.toJsonTree(section.data), com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData::class.java) ?: return@forEach
            // Only items typed "TAG" become hints, and an item whose data converts to null is
            // dropped by mapNotNull.
            val hintTags = section.items.orEmpty().filter { it.type == "TAG" }
                .mapNotNull { gson.fromJson(gson.toJsonTree(it.data), com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData::class.java) }
            val tags = com.zomato.library.mediakit.reviews.writereview.view.ReviewTagsView(requireContext())
            binding.itemsContainer.addView(tags, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            tags.setData(com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData(question, ArrayList(hintTags)))
        }
        val next = ZButton(requireContext()).apply {
            id = R.id.nps_next_button
            // The last page's button reads submit, every other page's next.
            text = getString(if (args.getBoolean(ARG_LAST_PAGE)) R.string.nps_submit else R.string.nps_next)
            setOnClickListener { callbacks.submitPage(HashMap()) }
        }
        // Added after all sections, so it is always the container's last child.
        binding.itemsContainer.addView(next)
    }

    companion object {
        /** Scrolls the page so that [view], a row of its items, shows at the top. */
        @JvmStatic
        fun scrollToView(scrollView: android.widget.ScrollView, view: View) {
            // view.top is measured inside the view's parent, so this lands on the row only when
            // the row's parent is the scroll view's content.
            scrollView.smoothScrollTo(0, view.top)
        }

        const val TYPE_RATING = "RATING"
        const val TYPE_TAG_QUESTION = "TAG_QUESTION"
        private const val ARG_SURVEY_ID = "survey_id"
        private const val ARG_PAGE = "page"
        private const val ARG_SECTIONS = "sections"
        private const val ARG_LAST_PAGE = "last_page"

        fun newInstance(sections: List<ReviewSectionItem>, surveyId: String, pageNumber: Int, lastPage: Boolean) =
            NpsReviewPageItemsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SURVEY_ID, surveyId)
                    putInt(ARG_PAGE, pageNumber)
                    // The list is copied into an ArrayList, which is Serializable, so
                    // onViewCreated can cast it back from the Bundle.
                    putSerializable(ARG_SECTIONS, ArrayList(sections))
                    putBoolean(ARG_LAST_PAGE, lastPage)
                }
            }
    }
}
