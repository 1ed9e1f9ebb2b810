package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.databinding.WriteReviewBinding
import com.zomato.library.mediakit.photos.photos.GalleryPhotosFetcher
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The write-review screen: it makes its [WriteReviewViewModel] from its arguments (res_id,
 * experience_type, draft, trigger_page, user_review) and hears the page's events from it.
 */
class WriteReviewFragment : Fragment() {

    /** What the view model tells its screen. */
    interface WriteReviewActionListener {
        fun onPageDataLoaded(title: String, nameAddress: String, items: List<ReviewSectionItem>?)
        fun showUnratedOrders(orders: ArrayList<DeliveryOrderItemRendererData>)
        fun onPhotoSelectionChanged(photos: ArrayList<Photo>)
        fun openPhotoPicker(selectedPhotos: ArrayList<Photo>)
        fun updateTagCount(count: Int)
        /** The page's close button: [force] leaves at once, else unsaved changes are asked about first. */
        fun onCloseClicked(force: Boolean)
        /** The review can't be sent: [message] says why. */
        fun showError(message: String?)
        /** The review is queued for upload. */
        fun onReviewSaved()
    }

    /** Runs the page's posted steps on the main thread. */
    val handler: Handler? = Handler(Looper.getMainLooper())

    /** The tags picked so far, by tag question, as the draft keeps them. */
    fun collectReviewTags(): HashMap<String, ArrayList<ReviewTagItemData?>?> {
        val tags = HashMap<String, ArrayList<ReviewTagItemData?>?>()
        viewModel?.reviewState?.draft?.reviewTags?.forEach { (question, list) -> tags[question] = ArrayList(list) }
        return tags
    }

    /** Shows [data]'s title in the page's toast card [toastSnippet] for a few seconds. */
    fun showReviewToast(toastSnippet: ZTextView, data: ReviewToastSectionItemData) {
        ViewUtils2.setTextData(toastSnippet, data.title)
        toastSnippet.visibility = View.VISIBLE
        toastSnippet.postDelayed({ toastSnippet.visibility = View.GONE }, 3000L)
    }

    var viewModel: WriteReviewViewModel? = null
        private set

    /** The page's list adapter, once the page's list is set up. */
    var adapter: UniversalAdapter? = null

    /** The page's views, once they are bound. */
    var binding: WriteReviewBinding? = null

    /** What the page's alert buttons run. */
    val interaction = ReviewWriteActionInteraction(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WriteReviewViewModel(arguments ?: Bundle(), actionListener, GalleryPhotosFetcher())
    }

    /** The page's views: fragment_write_review, bound to the view model through the mediakit mapper. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<WriteReviewBinding>(inflater, R.layout.fragment_write_review, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.submitButton.setOnClickListener(ViewClickHandler(this, 18))
        // A tapped star rates the review: the view model loads that rating's page.
        binding.ratingBar.listener = object : ZStarRatingBar.StarRatingListener {
            override fun onRatingSelected(rating: Int): Boolean {
                viewModel?.setRating(rating)
                return true
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        viewModel?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** A submitted review leaves nothing unsaved on the page. */
        @JvmStatic
        fun markSubmitted(fragment: WriteReviewFragment) {
            fragment.viewModel?.clearPendingChange()
        }
    }

    private val actionListener = object : WriteReviewActionListener {
        override fun onPageDataLoaded(title: String, nameAddress: String, items: List<ReviewSectionItem>?) {
            activity?.title = title
        }

        override fun showUnratedOrders(orders: ArrayList<DeliveryOrderItemRendererData>) {
        }

        override fun onPhotoSelectionChanged(photos: ArrayList<Photo>) {
        }

        override fun openPhotoPicker(selectedPhotos: ArrayList<Photo>) {
        }

        override fun updateTagCount(count: Int) {
        }

        override fun onCloseClicked(force: Boolean) {
            if (force) activity?.finish() else activity?.onBackPressed()
        }

        override fun showError(message: String?) {
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }

        override fun onReviewSaved() {
            activity?.finish()
        }
    }

    /** Runs an action the page's view model hands up (a deeplink, a sheet) through the host's click-action handling. */
    fun handleActionItemData(actionItemData: ActionItemData?) {
        actionItemData ?: return
        com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(context, actionItemData)
    }
}
