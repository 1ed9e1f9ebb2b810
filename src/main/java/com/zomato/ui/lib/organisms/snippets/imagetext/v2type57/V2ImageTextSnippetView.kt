/*
 * Renders the type-57 image-text snippet as a FrameLayout. The constructor inflates the bound
 * layout, builds a V2ImageTextSnippetState from its image, media stub and outer action container,
 * and gives the interaction to both the state and its resCardHelper. setData then stores the data
 * on the view and the state and sizes the res card image. If there is more than one media item, it
 * inflates or reuses the carousel stub. Otherwise it shows the first image item in the static
 * image view. Last, it binds the gradient, texts, rating and top-left tag. The two getters hand
 * out objects owned by resCardHelper's viewSwitcher.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.databinding.LayoutMediaCarouselBinding
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57Binding
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.utils.ImageUtils

/**
 * As a RecyclerBindable the view can be rebound with different data, which is why setData sets
 * visibility explicitly in both branches of the image, carousel and tag logic.
 */
class V2ImageTextSnippetView : FrameLayout, RecyclerBindable<V2ImageTextSnippetDataType57> {

    /**
     * Keeps the last value given to setData, null included, while state.data keeps the previous
     * non-null value when null is passed.
     */
    @JvmField
    var data: V2ImageTextSnippetDataType57? = null
    val interactionListener: RestaurantInteraction?
    val binding: LayoutV2ImageTextSnippetType57Binding
    val state: V2ImageTextSnippetState

    constructor(context: Context, interaction: RestaurantInteraction?) : this(context, null, 0, interaction)

    constructor(context: Context, attrs: AttributeSet?, interaction: RestaurantInteraction?) : this(context, attrs, 0, interaction)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int,
        interaction: RestaurantInteraction?
    ) : super(context, attrs, defStyle) {
        interactionListener = interaction
        // Attaching to this FrameLayout makes the inflated layout its child; every view used later
        // comes from this binding.
        binding = DataBindingUtil.inflate<LayoutV2ImageTextSnippetType57Binding>(
            LayoutInflater.from(context), R.layout.layout_v2_image_text_snippet_type_57, this, true, null
        )

        val image = binding.image
        val mediaStub: ViewStubProxy = binding.mediaStub
        val outerActionContainer = binding.outerRightActionContainer
        // The state is created only after inflation because it takes views from the binding.
        state = V2ImageTextSnippetState(this, image, mediaStub, outerActionContainer)

        clipToPadding = false
        clipChildren = false

        val v2type1CornerRadius = ViewUtils2.getDimension(R.dimen.v2_type1_corner_radius, context)

        // The eight radii are four x/y pairs: the first and last pairs are zero and the two middle
        // pairs use the v2 type1 radius.
        ViewUtils2.setRoundedBackground(
            binding.tag,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(
                0f, 0f,
                v2type1CornerRadius, v2type1CornerRadius,
                v2type1CornerRadius, v2type1CornerRadius,
                0f, 0f
            ),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            ViewUtils2.getDimension(R.dimen.sushi_spacing_femto, context)
        )


        val resCardHelper = state.resCardHelper

        resCardHelper.setInteraction(interaction)
        // The carousel listener reads the interaction from the state, so it must be set here as
        // well as on the helper.
        state.interaction = interaction
    }

    fun getAnimationPauserListener(): AnimationPauserListener =
        state.resCardHelper.viewSwitcher.getAnimationPauserListener()

    fun getWindowAwareVHImpl(): WindowAwareVHImpl =
        state.resCardHelper.viewSwitcher.getWindowAwareVHImpl()

    override fun setData(data: V2ImageTextSnippetDataType57?) {
        this.data = data
        // Null data leaves the views and state as the previous bind left them.
        if (data == null) return

        state.data = data
        val resCardHelper = state.resCardHelper
        val secondaryClickAction = data.secondaryClickAction
        // Width is the screen width minus page side spacing on both sides. For example, a 1080 px
        // screen with 48 px spacing gives 984, and the default 1.65 aspect ratio then gives a
        // height of 984 / 1.65 ≈ 596.4, truncated to 596.
        val imageWidth = ViewUtils2.getScreenWidth() -
                2 * ViewUtils2.getDimension(R.dimen.sushi_spacing_page_side, state.context)
        val imageHeight = imageWidth / (state.data?.imageData?.aspectRatio ?: 1.65f)
        // The subtitle is supplied twice, once capped at two lines and once with no line limit.
        val configData = ResCardDefaultConfigData(
            ZTextData.create(type = 36, data = state.data?.title, maxLines = 1),
            ZTextData.create(type = 23, data = state.data?.subtitle, color = R.color.sushi_grey_800, maxLines = 2),
            ZTextData.create(type = 23, data = state.data?.subtitle, color = R.color.sushi_grey_800),
            imageDimension = SimpleImageDimension(imageWidth.toInt(), imageHeight.toInt())
        )
        resCardHelper.bindData(data, clickAction = secondaryClickAction, configData = configData)

        // The carousel is only used when there is more than one media item
        val carouselItems = state.data?.mediaCarousel
        // A list of exactly one item also yields null here, so it goes down the static image path.
        val mediaCarousel = if (!carouselItems.isNullOrEmpty() && carouselItems.size > 1) carouselItems else null

        val image = state.image
        val mediaStub = state.mediaStub
        val carouselShown = if (mediaCarousel != null) {
            image.visibility = View.GONE
            // The inflate listener is set before inflating so it receives the state and items when
            // the layout appears. If viewStub is null, result is null and the static image is
            // shown instead.
            val result: Any? = if (!mediaStub.isInflated) {
                mediaStub.setOnInflateListener(MediaCarouselInflateListener(state, mediaCarousel))
                mediaStub.viewStub?.inflate()
            } else {
                // The binding is looked up from the stub only once and then cached in the state
                // for later binds.
                if (state.mediaCarouselBinding == null) {
                    state.mediaCarouselBinding = mediaStub.binding as? LayoutMediaCarouselBinding
                }
                state.setMediaCarousel(mediaCarousel)
                // Unit makes result non-null, so an already inflated carousel counts as shown.
                Unit
            }
            result != null
        } else {
            false
        }

        if (!carouselShown) {
            image.visibility = View.VISIBLE
            // This hides a carousel inflated by an earlier bind when the new data has one item or
            // none.
            if (mediaStub.isInflated) {
                mediaStub.root?.visibility = View.GONE
            }
            val firstMedia = ListUtils2.getOrNull(0, state.data?.mediaCarousel)
            // The first item is read from the full list. For a non-image type, no image is set and
            // updateMediaState is not called.
            firstMedia?.takeIf { it.mediaContent?.type == "image" }?.let { media ->
                ViewUtils2.setImageData(
                    image,
                    ZImageData.create(media.mediaContent?.mediaData as? ImageData),
                    null
                )
                state.updateMediaState(false, 0)
            }
        }

        ViewUtils2.setGradientBackground(
            binding.gradientView,
            intArrayOf(
                R.color.sushi_black, R.color.color_black_alpha_eighty, R.color.color_black_alpha_sixty,
                R.color.color_transparent
            )
        )
        ViewUtils2.setTextData(
            binding.title,
            ZTextData.create(type = 44, data = data.title, color = R.color.sushi_white)
        )
        ViewUtils2.setTextData(
            binding.subtitle,
            ZTextData.create(type = 22, data = data.subtitle, color = R.color.sushi_white)
        )
        binding.rating.setRatingSnippetItemWithVisibility(data.ratingData)

        val topLeftTag = data.topLeftTag
        val tagContainer = binding.topLeftTagContainer
        // Hiding the container clears any tag left by an earlier bind.
        if (topLeftTag == null) {
            tagContainer.visibility = View.GONE
        } else {
            tagContainer.visibility = View.VISIBLE
            val tagTextData = ZTextData.create(
                type = 23,
                data = this.data?.topLeftTag?.tagText,
                color = R.color.sushi_white
            )
            val tagView = binding.tag
            ViewUtils2.bindTextData(tagView, tagTextData)
            val gradientColorData = topLeftTag.gradientColorData
            // The tag view stays visible only if the gradient exists, its first colour resolves
            // and the corner view has a background. For example, a tag with text but no
            // gradientColorData ends with the container visible and tagView gone.
            var tagTinted = false
            if (gradientColorData != null) {
                // The first and last radius pairs are square and the two middle pairs use the
                // micro spacing.
                val squareRadius = context.resources.getDimension(R.dimen.dimen_0)
                val roundRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                tagView.visibility = View.VISIBLE
                ImageUtils.setGradientColorData(
                    tagView,
                    gradientColorData,
                    floatArrayOf(
                        squareRadius, squareRadius,
                        roundRadius, roundRadius,
                        roundRadius, roundRadius,
                        squareRadius, squareRadius
                    ),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                // The corner view takes the first colour of the tag gradient
                val firstColor = ViewUtils2.getColorFromData(context, gradientColorData.colors?.firstOrNull())
                if (firstColor != null) {
                    val background = binding.tagCornerView.background
                    if (background != null) {
                        background.setTint(firstColor)
                        tagTinted = true
                    }
                }
            }
            if (!tagTinted) {
                tagView.visibility = View.GONE
            }
        }
    }
}
