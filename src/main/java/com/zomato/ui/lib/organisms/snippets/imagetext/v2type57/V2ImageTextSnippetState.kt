package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewStubProxy
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.databinding.LayoutMediaCarouselBinding
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl

/**
 * What a [V2ImageTextSnippetView] shows now: its bound data, its media (the single [image] or the
 * carousel inflated from [mediaStub]) and the page shown, and the interaction its taps go to.
 */
class V2ImageTextSnippetState(
    val root: V2ImageTextSnippetView,
    val image: ZRoundedImageView,
    val mediaStub: ViewStubProxy,
    val outerActionContainer: LinearLayout,
) {
    val context: Context get() = root.context
    val rootView: View get() = root

    var data: V2ImageTextSnippetDataType57? = null
    var interaction: RestaurantInteraction? = null
    var mediaCarouselBinding: LayoutMediaCarouselBinding? = null
    val resCardHelper = ResCardHelper(root)

    private val carouselListener = V2ImageTextCarouselListener(this)
    private var showsCarousel = false
    private var mediaIndex = 0

    /** Shows [items] in the carousel, on the data's carousel state (made on the first bind). */
    fun setMediaCarousel(items: List<MediaSnippetType1Data>) {
        val binding = mediaCarouselBinding ?: return
        binding.root.visibility = View.VISIBLE
        val carouselData = data?.carouselData ?: ZCarouselGalleryRvData(id = data?.id, shouldAutoScroll = true).also {
            data?.carouselData = it
        }
        carouselData.items = items.map {
            ZCarouselGalleryRvDataItem(imageData = it.mediaContent?.mediaData as? ImageData, clickAction = it.clickAction)
        }
        binding.carousel.listener = carouselListener
        binding.carousel.setData(carouselData)
        updateMediaState(true, binding.carousel.getCurrentPosition())
    }

    /** Records whether the carousel or the single image shows, and which media item. */
    fun updateMediaState(isCarousel: Boolean, index: Int) {
        showsCarousel = isCarousel
        mediaIndex = index
    }

    /** The media item shown now: the carousel's page, or the single image's index. */
    fun getCurrentItemIndex(): Int =
        if (showsCarousel) mediaCarouselBinding?.carousel?.getCurrentPosition() ?: mediaIndex else mediaIndex

    fun hideOuterRight() {
        outerActionContainer.visibility = View.GONE
    }

    /** The shared res-card part of the card: texts, image size, tap, bottom switcher. */
    class ResCardHelper(view: View) {
        private val base = ZResCardBaseHelper(view)
        val viewSwitcher = ViewSwitcher(base)

        fun setInteraction(interaction: RestaurantInteraction?) = base.setInteraction(interaction)

        fun bindData(data: ZResCardBaseData?, clickAction: ActionItemData? = null, configData: ResCardDefaultConfigData? = null) =
            base.bindData(data, clickAction, configData)
    }

    class ViewSwitcher(private val base: ZResCardBaseHelper) {
        fun getAnimationPauserListener(): AnimationPauserListener = base.viewSwitcher.value.getAnimationPauserListener()
        fun getWindowAwareVHImpl(): WindowAwareVHImpl = base.viewSwitcher.value.getWindowAwareVHImpl()
    }
}
