package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.GalleryPhotosFetcher
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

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
    }

    /** The page's review field and its toast card. */
    class Binding(val tagEditText: NitroTagEditText? = null, val toastSnippet: ZTextView? = null)

    var binding: Binding? = null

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

    /** What the page's alert buttons run. */
    val interaction = ReviewWriteActionInteraction(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WriteReviewViewModel(arguments ?: Bundle(), actionListener, GalleryPhotosFetcher())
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
    }
}
