/*
 * Runs one of six deferred jobs, chosen by type, each casting target to the object it acts on.
 * value is an int whose meaning depends on the branch: the enabled use-case value, a target id, an
 * adapter position, a bottom padding, a carousel position or a scroll position. Each branch
 * touches only its target. The adapter branch also changes the adapter's load-more state and may
 * append a footer.
 */
package androidx.camera.view

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.camera2.internal.setHidden
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.util.Assert
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetLayout
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselType11View
import com.zomato.zimageloader.ZImageLoader

class MultiTaskViewRunnable(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val type: Int
) : Runnable {

    /**
     * Builds the carousel preload job of type 4, with value as the current position.
     */
    constructor(value: Int, carousel: ResCardCarouselType11View?) : this(carousel, value, 4)

    override fun run() {
        when (type) {
            0 -> {
                // mEnabledUseCases is private in the served camera-view, so it is set reflectively.
                CameraController::class.java.setHidden("mEnabledUseCases", target as CameraController, value)
            }
            1 -> {
                val localStore = target as LocalStore
                val targetData = localStore.queryDataByTarget[value]
                // value is the target id; releasing an id that has no stored target data fails
                // this assertion before any reference is removed.
                Assert.hardAssert(targetData != null, "Tried to release nonexistent target: %s", value)
                // Every document reference held for the id is dropped from the view references and
                // from persistence before the target itself is removed. Both lookup maps are then
                // cleared for it.
                for (key in localStore.localViewReferences.removeReferencesForId(value)) {
                    localStore.persistence.referenceDelegate.removeReference(key)
                }
                localStore.persistence.referenceDelegate.removeTarget(targetData)
                localStore.queryDataByTarget.remove(value)
                localStore.targetIdByTarget.remove(targetData.target)
            }
            2 -> {
                val adapter = target as UniversalAdapter
                // value is a bound position, and load-more fires when it is within threshold items
                // of the end; the threshold defaults to 4 without a callback. Example: 20 items,
                // position 16 and threshold 4 give 20 - 16 = 4, which triggers.
                val threshold = adapter.loadMoreCallback?.getThreshold() ?: 4
                val loadMoreCallback = adapter.loadMoreCallback
                if (loadMoreCallback != null &&
                    adapter.itemCount - value <= threshold &&
                    loadMoreCallback.hasMoreData() &&
                    adapter.loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.FINISHED
                ) {
                    // The state moves to STARTED before onLoadMore, so further binds near the end
                    // skip the request until the state is FINISHED again.
                    adapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    loadMoreCallback.onLoadMore(null)
                }
                val footerProvider = adapter.footerProvider
                if (footerProvider != null &&
                    adapter.itemCount - value <= threshold &&
                    footerProvider.shouldShowFooter() &&
                    adapter.footerProvider != null
                ) {
                    val itemCount = adapter.itemCount
                    // Checking the last item keeps more than one footer from being appended at the
                    // end; an empty adapter counts as having no footer.
                    val hasFooter = itemCount > 0 && adapter.getItem(itemCount - 1) is UniversalFooterViewRenderer.FooterData
                    if (!hasFooter && !adapter.isFooterDisabled()) {
                        adapter.footerProvider?.getFooterData()?.let { footerData ->
                            HelperAdapter.appendItem(adapter, footerData)
                        }
                    }
                }
            }
            3 -> {
                val header = target as HeaderSnippetLayout
                // Only FrameLayout params are resized to targetRect, with the edges truncated by
                // toInt; other params keep their size but still get the padding below.
                val params = header.contentView.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    val rect = header.targetRect
                    val left = rect.left
                    params.width = (rect.right - left).toInt()
                    val top = rect.top
                    params.height = (rect.bottom - top).toInt()
                    params.leftMargin = left.toInt()
                    params.topMargin = top.toInt()
                }
                val contentView = header.contentView
                // value becomes the bottom padding, and requestLayout applies both changes.
                contentView.setPadding(0, 0, 0, value)
                contentView.requestLayout()
            }
            4 -> {
                val carousel = target as ResCardCarouselType11View
                // Preloads the images next to the current position.
                for (position in listOf(value - 1, value + 1)) {
                    // Missing carousel data, a missing item or media that is not an image skips
                    // only that neighbour.
                    val mediaCarousel = carousel.carouselData?.mediaCarousel ?: continue
                    val snippetData = ListUtils2.getItemAt(carousel.getRealPosition(position), mediaCarousel) as MediaSnippetType1Data?
                        ?: continue
                    val imageData = snippetData.mediaContent?.mediaData as? ImageData ?: continue
                    ZImageLoader.precacheImage(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                }
            }
            else -> {
                (target as LinearLayoutManager?)?.scrollToPositionWithOffset(value, -1)
            }
        }
    }
}
