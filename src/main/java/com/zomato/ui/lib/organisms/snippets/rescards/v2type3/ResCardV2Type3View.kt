/*
 * Renders a restaurant card inside a shimmer-capable layout, and lets a host recycler rebind it
 * and toggle its loader through payloads. The view references are looked up once in
 * onViewInflated, so every bind and update call must come after inflation. setBaseData stores the
 * card data in currentData and then binds every region of the card. The click listeners and
 * animation callbacks registered at inflation read currentData, so they always act on the most
 * recently bound item. restaurantInteraction is cast at click time to the narrower listener types,
 * and a callback is dropped silently when the cast fails.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.createRoundedBackground
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenInPx
import com.zomato.ui.atomiclib.utils.getItemAtIndex
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.initDisplayMetrics
import com.zomato.ui.atomiclib.utils.resolveBgColor
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.BaseShimmerLayout
import com.zomato.ui.atomiclib.utils.rv.data.RvPayloadData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadius
import com.zomato.ui.atomiclib.utils.setMarginRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedCornerOutline
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.updateImageSize
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetAnimationHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.utils.ImageUtils

import kotlin.math.abs

/**
 * A card view whose layout comes from getLayoutId and whose placeholder comes from getShimmerView.
 * The fields below are assigned during inflation and then reused for every bind.
 */
open class ResCardV2Type3View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
    ) : BaseShimmerLayout(ctx, attrs, defStyle) {
    /**
     * Receives card events. Each click handler casts this to ResCardInteractionListener or
     * ToggleInteraction, so an implementation without the matching interface gets no callback. It
     * is set through setHelperInteraction.
     */
    var restaurantInteraction: RestaurantInteraction? = null
    /**
     * The data last passed to setBaseData. The click and animation listeners, applyPayload and
     * updateMediaPage read or write it. Because applyPayload and the animation callbacks write
     * into this object, that state survives a later rebind with the same object.
     */
    var currentData: V2RestaurantCardDataType3? = null
    /**
     * Assigned on every setBaseData call from the context's system service. It stays null if the
     * service cannot be cast.
     */
    var accessibilityManager: AccessibilityManager? = null

    /**
     * Created in onViewInflated. getAnimationPauserListener checks isInitialized before touching
     * it, because it can be called before inflation.
     */
    lateinit var helper: ZResCardBaseHelper

    protected lateinit var container: ConstraintLayout
    private lateinit var bottomOverlayView: View
    private lateinit var topOverlayView: View
    private lateinit var bottomSeparator: ZSeparator
    private lateinit var bottomSubtitle1Container: LinearLayout
    private lateinit var bottomSubtitle1: StaticTextView
    private lateinit var bottomSubtitle1PrefixImage: ZRoundedImageView
    private lateinit var topContainer: FrameLayout
    private lateinit var topContainerTitle: StaticTextView
    lateinit var topLeftMediaContainer: View
    private lateinit var topTagContainer: LinearLayout
    private lateinit var topLeftContainerTitle: StaticTextView
    private lateinit var topLeftContainerRightTitle: StaticTextView
    private lateinit var topLeftContainerSubtitle: StaticTextView
    private lateinit var title: StaticTextView
    private lateinit var subtitle3: StaticTextView
    lateinit var circularIconView: StaticIconView
    private lateinit var circularIconClickableView: View
    lateinit var ratingSnippetItem: RatingSnippetItem
    lateinit var highlightedLabel: StaticTextView
    lateinit var curvedTv: CurvedTextViewType1
    private lateinit var topRightButton: ZButton
    private lateinit var progressBar: ZProgressLoader
    lateinit var topRightLottie: ZLottieAnimationView

    /**
     * Resolves all child views and registers the listeners once. The listeners hold no data of
     * their own; they read currentData when they fire.
     */
    override fun onViewInflated(view: View) {
        highlightedLabel = findViewById(R.id.highlighted_labal)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomOverlayView = findViewById(R.id.bottom_overlay_view)
        topOverlayView = findViewById(R.id.top_overlay_view)
        curvedTv = findViewById(R.id.curved_tv)
        title = findViewById(R.id.title)
        container = findViewById(R.id.container)
        circularIconView = findViewById(R.id.right_circle_icon)
        circularIconClickableView = findViewById(R.id.right_circle_icon_clickable_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        // These four lookups search inside topLeftMediaContainer, so that container must already
        // be resolved on the line above.
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        ratingSnippetItem = view.findViewById(R.id.ratingSnippet)
        topRightButton = view.findViewById(R.id.top_right_button)
        progressBar = view.findViewById(R.id.v2_3_progress_bar)
        bottomSubtitle1Container = view.findViewById(R.id.bottom_subtitle_1_container)
        bottomSubtitle1 = view.findViewById(R.id.bottom_subtitle_1)
        bottomSubtitle1PrefixImage = view.findViewById(R.id.bottom_subtitle_1_prefix_image)
        // The elevation and the shadow colours set below give the card its shadow. getShimmerView
        // repeats the same values, so the placeholder and the real card look alike.
        container.elevation = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        container.setShadowColors(
            ContextCompat.getColor(container.context, R.color.color_transparent),
            ContextCompat.getColor(container.context, R.color.sushi_grey_600)
        )
        // Forwards the button data that was bound last. If nothing is bound yet, the listener
        // receives null.
        topRightButton.setOnClickListener {
            (restaurantInteraction as? ResCardInteractionListener)?.onTopRightButtonClicked(currentData?.topRightButton)
        }

        // Debounced so that rapid taps do not start several toggle handlings. A tap does nothing
        // while no data or no rightToggleButton is bound.
        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                currentData?.let {
                    it.rightToggleButton?.let {
                        SnippetAnimationHelper.handleToggleClick(
                            it,
                            restaurantInteraction as? ToggleInteraction,
                            it.uniqueId
                        )
                    }
                }
            }
        })
        // Stores a numeric state on currentData when the lottie starts, ends or is cancelled, so
        // the bound data keeps the animation's progress. Repeats leave that state unchanged.
        topRightLottie.addAnimationListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }

            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

        })
        // Passes the tapped view along with the bound id and icon data. updateProgressVisibility
        // turns off clickability while the loader shows.
        circularIconClickableView.setOnClickListener {
            (restaurantInteraction as? ResCardInteractionListener)?.onTopRightCircularIconClicked(
                currentData?.id,
                it,
                currentData?.circularIconData
            )
        }

        // The helper takes this view and binds the shared card parts in setBaseData. It must exist
        // before setBaseData or setHelperInteraction is called.
        helper = ZResCardBaseHelper(this)
        // Applies a state-driven scale animation. Turning off clipChildren lets children draw
        // outside this view's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
        initDisplayMetrics(context)
    }

    /**
     * Maps any page index onto the carousel by modulo. For example, with 3 items, position 7 gives
     * 1, and an empty or missing carousel always gives 0.
     */
    fun wrapToCarousel(mediaCarouselPosition: Int): Int {
        // An empty carousel is treated like a single page to avoid a division by zero.
        val size = currentData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return mediaCarouselPosition % size
    }

    /**
     * Records the loader flag on the data as well as on screen. A later setBaseData with the same
     * data then restores the same loader state through updateProgressVisibility.
     */
    open fun applyPayload(payload: RvPayloadData) {
        currentData?.showProgressLoader = payload.showLoader
        updateProgressVisibility(payload.showLoader)
    }

    /**
     * Returns null until inflation has created the helper. Otherwise it returns the pauser of the
     * helper's view switcher.
     */
    open fun getAnimationPauserListener(): AnimationPauserListener? =
        if (::helper.isInitialized) helper.viewSwitcher.value.getPauserListener() else null

    /**
     * Builds the default text styles and image size used by helper.bindData. The image width is
     * the screen width minus the side page spacing on both sides, and the height is that width
     * divided by the image aspect ratio, which defaults to 1.65. For example, a 1080 px screen
     * with 48 px side spacing gives a width of 984 and a height of 596 after truncation.
     */
    fun getResCardDefaultConfigData(): ResCardDefaultConfigData {
        val globalContentWidth = getScreenWidth()
        val contentWidth = globalContentWidth - 2 * getDimenInPx(R.dimen.sushi_spacing_page_side, context)
        val aspectRatio = currentData?.imageData?.aspectRatio ?: 1.65f
        val contentHeight = contentWidth / aspectRatio
        return ResCardDefaultConfigData(
            title = ZTextData.create(
                36,
                currentData?.title,
                maxLines = 1
            ),
            subtitle1 = ZTextData.create(
                23,
                currentData?.subtitle,
                textColor = R.color.sushi_grey_800,
                maxLines = 2
            ),
            subtitle2 = ZTextData.create(
                23,
                currentData?.subtitle2,
                textColor = R.color.sushi_grey_800
            ),
            cornerRadius = resources.getDimension((R.dimen.dimen_20)),
            simpleImageDimension = SimpleImageDimension(contentWidth.toInt(), contentHeight.toInt()),
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_res_card_v2_type3
    }

    /**
     * Builds a grey rounded placeholder whose height is 0.6 of the screen width, so a 1080 px
     * screen gives 648 px. It copies the card's corner radius, shadow colours and elevation.
     */
    override fun getShimmerView(): View {
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (getScreenWidth() * 0.6).toInt())
            id = R.id.ghost_view
            val backgroundColor = ContextCompat.getColor(context, R.color.sushi_grey_100)
            background = createRoundedBackground(resources.getDimension(R.dimen.dimen_20), backgroundColor, this)
            setShadowColors(
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600)
            )
            setMarginRes(start = R.dimen.sushi_spacing_base, end = R.dimen.sushi_spacing_base)
            this.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        }
    }

    /**
     * Shows the tag overlay for the carousel page at position, which defaults to 0 when null. A
     * position more than one page away from currentSelectedPage returns early without touching any
     * view. For example, with selected page 2, position 4 is skipped but position 3 is bound.
     */
    fun updateMediaPage(animate: Boolean, position: Int?) {
        val _position = position ?: 0
        val currentSelectedPage = currentData?.currentSelectedPage ?: 0
        if (abs(_position - currentSelectedPage) > 1) {
            // We do not update page otherwise for off screen snippets.
            return
        }
        // Wraps the position into the carousel before looking up the item. When no item comes
        // back, the block below is skipped and the visibility stays as before.
        val data = currentData?.mediaCarousel?.let { getItemAtIndex(wrapToCarousel(_position), it) }
        data?.let {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topRightContainer = data.topRightContainer
            if (topRightContainer != null) {
                topTagContainer.visibility = View.VISIBLE
                val topContainerTitleData = ZTextData.create(
                    11,
                    topRightContainer.titleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = topRightContainer.titleData?.maxLines ?: 1,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val topContainerRightTitleData = ZTextData.create(
                    11,
                    topRightContainer.rightTitleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = topRightContainer.rightTitleData?.maxLines ?: 1
                )
                val topContainerSubtitleData = ZTextData.create(
                    1,
                    topRightContainer.subtitleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = topRightContainer.subtitleData?.maxLines ?: 1
                )
                val cornerRadius = getDimenInPx(R.dimen.sushi_spacing_mini, context).toFloat()
                // The tag background comes from the page's bgColor. If that does not resolve, it
                // falls back to a translucent black, and then to a colour resource.
                val backgroundColor = context.resolveColor(topRightContainer.bgColor) ?: context.resolveColor(
                    ColorData("black", "500", null, null, 0.3)
                ) ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background)
                // The eight entries are the x and y radii of the four corners, so every corner
                // gets the same rounding.
                val cornerRadiiArray = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
                val borderThickness = getDimenInPx(R.dimen.sushi_spacing_pico, context)
                // The border colour uses the same three-step fallback, here from the page's
                // borderColor to a translucent white and then to grey.
                val borderColor = context.resolveColor(topRightContainer.borderColor) ?: context.resolveColor(
                    ColorData("white", "500", null, null, 0.8)
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
                topTagContainer.setBackgroundWithCornerRadii(
                    backgroundColor,
                    cornerRadiiArray,
                    borderColor,
                    borderThickness
                )
                topTagContainer.setPadding(
                    getDimenInPx(R.dimen.dimen_5, context),
                    getDimenInPx(R.dimen.size_3, context),
                    getDimenInPx(R.dimen.dimen_5, context),
                    getDimenInPx(R.dimen.size_3, context)
                )
                StaticViewBinder.setTextData(
                    topLeftContainerTitle,
                    topContainerTitleData
                )
                StaticViewBinder.setTextData(
                    topLeftContainerRightTitle,
                    topContainerRightTitleData
                )
                StaticViewBinder.setTextData(
                    topLeftContainerSubtitle,
                    topContainerSubtitleData
                )
            } else {
                topTagContainer.visibility = View.GONE
            }
        }
        // Runs after the page binding and overrides it, so a null or empty carousel always hides
        // both the media container and the tag container.
        if (currentData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        // Only an animated page change requests a new layout of the tag container.
        if (animate) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * The circular icon is visible only when no loader shows and the data has icon data. Its click
     * target stops accepting clicks while loading.
     */
    fun updateProgressVisibility(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        circularIconView.visibility =
            if (!show && currentData?.circularIconData != null) View.VISIBLE else View.GONE
        circularIconClickableView.isClickable = !show
    }

    /**
     * Asks the listener to show the tooltip anchored on the circular icon. It does nothing unless
     * show is true, data is bound and that data carries tooltip data.
     */
    fun showTooltip(show: Boolean) {
        if (!show) return
        currentData?.let {
            val tooltipData = it.toolTipDataContainer ?: return
            (restaurantInteraction as? ResCardInteractionListener)?.showToolTip(
                it.id,
                circularIconView,
                tooltipData
            )
        }
    }

    /**
     * Binds data to every part of the card. A null value is stored in currentData and the method
     * then returns, so the views keep whatever was shown before. The rating size is set before
     * helper.bindData, so the helper sees it.
     */
    fun setBaseData(data: V2RestaurantCardDataType3?) {
        this.currentData = data
        data ?: return
        data.ratingSize = RATING_DIMEN_TYPES.RES_CARD_SIZE
        helper.bindData(data, secondaryClickAction = data.secondaryClickAction, configData = getResCardDefaultConfigData())
        bottomSeparator.setSeparatorData(data.bottomSeparator)
        title.maxLines = 2
        // Rounds the top overlay's outline with the same 20-dimen radius that the card's default
        // config uses.
        setRoundedCornerOutline(resources.getDimension(R.dimen.dimen_20), 0, topOverlayView)
        // The top banner appears only when its title data exists. A resolvable bgColor paints it,
        // and otherwise its background is cleared.
        currentData?.topContainer?.titleData?.let {
            topContainer.visibility = View.VISIBLE
            setRoundedCornerOutline(getDimenInPx(R.dimen.dimen_20, context).toFloat(), 0, topContainer)
            context.resolveBgColor(currentData?.topContainer?.bgColor)?.let {
                topContainer.setBackgroundColor(it.toInt())
            } ?: run {
                topContainer.background = null
            }
            // Transparency is subtracted from full opacity. For example, a transparency of 0.3
            // gives an alpha of 0.7, and a missing value keeps the banner opaque.
            topContainer.alpha = 1 - (currentData?.topContainer?.transparency ?: 0f)
            StaticViewBinder.setTextData(
                topContainerTitle,
                ZTextData.create(
                    32,
                    it,
                    textColor = R.color.sushi_white
                )
            )
            topContainerTitle.compoundDrawablePadding = getDimenInPx(R.dimen.sushi_spacing_mini, context)
        } ?: run {
            topContainer.visibility = View.GONE
        }
        StaticViewBinder.setTextData(
            highlightedLabel,
            ZTextData.create(
                21,
                data.highlightedLabel,
                textColor = R.color.sushi_white,
                bgColor = R.color.sushi_green_600
            )
        )
        StaticViewBinder.setTextData(
            subtitle3,
            ZTextData.create(
                2,
                data.subtitle3,
                textColor = R.color.sushi_white
            )
        )
        // Runs after subtitle3 is bound, so the bottom overlay takes on whatever visibility that
        // binding left on subtitle3.
        bottomOverlayView.visibility = subtitle3.visibility

        highlightedLabel.compoundDrawablePadding = getDimenInPx(R.dimen.dimen_4, context)
        // The title's top margin depends on whether rating data is present. A negative micro
        // spacing pulls it up under the rating, and page-side spacing is used when there is no
        // rating.
        if(data.ratingSnippetItemData == null) {
            title.setMarginRes(top = R.dimen.sushi_spacing_page_side)
        } else {
            title.setMarginRes(top = R.dimen.sushi_spacing_micro_negative)
        }
        highlightedLabel.translationY = resources.getDimension(R.dimen.sushi_spacing_nano)
        // Binds the tag for the currently selected page without animation. Passing the selected
        // page itself always passes the distance check.
        updateMediaPage(false, currentData?.currentSelectedPage)
        data.circularIconData?.let {
            StaticViewBinder.setIconData(
                circularIconView,
                it,
                ContextCompat.getColor(circularIconView.context, R.color.sushi_white)
            )
            val backgroundColor = circularIconView.context.resolveColor(it.bgColor) ?: 0
            // Uses the border radius converted from dp when one is set. Otherwise it uses half the
            // icon's layout height, which makes a circle; for example, a 40 px height gives a
            // radius of 20.
            val cornerRadius = it.border?.radius?.dpToPx() ?: (circularIconView.layoutParams.height / 2f)
            val strokeColor = circularIconView.context.resolveColor(it.border?.colors?.firstOrNull()) ?: 0
            val strokeWidth = it.border?.width?.toInt() ?: getDimenInPx(R.dimen.sushi_spacing_nano, circularIconView.context)
            circularIconView.setBackgroundWithCornerRadius(
                backgroundColor,
                cornerRadius,
                strokeColor,
                strokeWidth,
                null
            )
        } ?: run {
            // With no icon data, the icon is hidden here. The clickable overlay then copies that
            // visibility on the next line.
            circularIconView.visibility = View.GONE
        }
        circularIconClickableView.visibility = circularIconView.visibility
        // Applied after the icon binding, so a pending loader hides the icon and blocks its clicks
        // even when icon data exists.
        updateProgressVisibility(currentData?.showProgressLoader == true)

        SnippetAnimationHelper.bindToggleLottie(
            topRightLottie,
            currentData
        )

        // Writes a default type into the data itself, so a button without a type is bound as
        // "solid" from then on.
        if (data.topRightButton?.type == null) {
            data.topRightButton?.type = "solid"
        }
        topRightButton.bindButtonData(data.topRightButton, R.dimen.sushi_spacing_mini)
        topRightButton.setPaddingRes(R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini)
        accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // The bottom subtitle row shows only with data, and its prefix image is sized to 16 by 16
        // before updateImageSize adjusts it from the image data.
        data.bottomSubtitle1?.let {
            bottomSubtitle1Container.visibility = View.VISIBLE
            ImageUtils.setImageWithDimensions(
                bottomSubtitle1PrefixImage,
                it.prefixImage,
                R.dimen.dimen_16,
                R.dimen.dimen_16
            )
            bottomSubtitle1PrefixImage.updateImageSize(it.prefixImage, null)
            StaticViewBinder.setTextData(
                bottomSubtitle1,
                ZTextData.create(
                    11,
                    it,
                    textColor = R.color.sushi_grey_600
                )
            )
        } ?: run {
            bottomSubtitle1Container.visibility = View.GONE
        }

    }

    /**
     * Takes the content description from the data bound last, so it should be called after
     * setBaseData. It also needs the helper, which is created during inflation.
     */
    fun setHelperInteraction(interaction: RestaurantInteraction?) {
        contentDescription = currentData?.contentDescription?.accessibilityTextToRead
        this.restaurantInteraction = interaction
        helper.setInteraction(interaction)
    }

    /**
     * The callbacks this card can raise beyond the base restaurant handler. The view reaches them
     * only when restaurantInteraction implements this interface.
     */
    interface ResCardInteractionListener : RestaurantInteractionHandler {
        fun onTopRightButtonClicked(buttonData: ButtonData?)
        fun onTopRightCircularIconClicked(id: String?, view: View, data: IconData?)

        fun showToolTip(id: String?, anchorView: View?,toolTipData: ZTooltipDataContainer)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
