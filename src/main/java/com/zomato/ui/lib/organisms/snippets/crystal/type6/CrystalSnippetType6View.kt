/*
 * Binds one CrystalSnippetDataType6 item into an inflated row that shows a title, a subtitle, left
 * and top-left images, right icons, a tag, two buttons, an audio player and a bottom message
 * bubble with a two-triangle pointer. setData hides or fills each part from the item and stores
 * the item in snippetData only at the end. The bottom-button listener and onDetachedFromWindow
 * read that stored item later. The pulse on the composite icon's highlight lives in animatorSet:
 * setData starts it, and a rebind without animation or a detach cancels it and resets the scale to
 * 1. User actions and impressions go to the optional interaction listener, together with the bound
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.google.ar.sceneform.rendering.m
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.intDpToPx
import com.zomato.ui.atomiclib.utils.resolveColorFromColorData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setCornerRadiusAndStroke
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageWithAspectRatio
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerCallbacks
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.applyClickableBackground
import com.zomato.ui.lib.utils.removeClickableBackground
import kotlin.math.sqrt

/**
 * The view is reused across binds, so most parts that setData fills in one branch are hidden or
 * reset in the other. This keeps a recycled row from keeping the previous item's content.
 */
class CrystalSnippetType6View : LinearLayoutCompat, RecyclerBindable<CrystalSnippetDataType6> {
    /**
     * Assigned only as the last step of setData, so while a bind is running this still holds the
     * previous item.
     */
    var snippetData: CrystalSnippetDataType6? = null

    /**
     * The pulse that is running now on rightIconHighlight. It is kept so that a later bind without
     * animation, or a detach, can cancel it.
     */
    private var animatorSet: AnimatorSet? = null
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so inflation
        // must stay above the findViewById properties below or they would find nothing.
        View.inflate(context, R.layout.layout_crystal_snippet_type_6, this)
    }

    val animationView: ZLottieAnimationView = findViewById(R.id.animation_view)
    val audioFab: AudioFab = findViewById(R.id.audio_fab)
    val bottomContainer: FrameLayout = findViewById(R.id.bottom_container)
    val bottomContainerText: ZTextView = findViewById(R.id.bottom_container_text)
    val leftContainer: FrameLayout = findViewById(R.id.left_container)
    val leftFooterImage: ZRoundedImageView = findViewById(R.id.left_footer_image)
    val leftIcon: ZIconFontTextView = findViewById(R.id.left_icon)
    val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    val secondaryRightIcon: ZIconFontTextView = findViewById(R.id.right_icon_1)
    val rightIconContainer: FrameLayout = findViewById(R.id.right_icon_1_container)
    val rightIconHighlight: View = findViewById(R.id.right_icon_1_highlight)
    val rightTag: ZTextView = findViewById(R.id.right_tag)
    val subtitleText: ZTextView = findViewById(R.id.subtitle)
    val titleText: ZTextView = findViewById(R.id.title)
    val titleSubtitleContainer: ConstraintLayout = findViewById(R.id.title_subtitle_container)
    val topLeftImage: ZRoundedImageView = findViewById(R.id.top_left_image)
    val topRightButton: ZButton = findViewById(R.id.top_right_button)
    val triangleViewAbove: View = findViewById(R.id.triangle_view_above)
    val triangleViewBelow: View = findViewById(R.id.triangle_view_below)

    /**
     * Mutable because the right-icon branch of setData sets it each time before using it:
     * highlightPadding for a bordered icon, borderWidth otherwise.
     */
    private var iconPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val borderWidth: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    private val iconTextSize: Float = resources.getDimension(R.dimen.size_8)
    /**
     * A pixel size that is applied as a pixel text size, and only to a right icon with no border.
     */
    private val fallbackIconTextSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    private val highlightPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_38)

    private val bottomButton: ZButton = findViewById(R.id.bottom_button)

    private val maxImageSize: Int = resources.getDimensionPixelSize(R.dimen.size_48)

    /**
     * The pulse keyframes go 1 → 0.5 → 1, so each cycle shrinks the highlight to half size and
     * restores it.
     */
    private val normalScale = 1f
    private val pulseScale = 0.5f

    /**
     * The AnimatorSet applies this to each child animator. With the default repeat count of 3,
     * each animator plays 4 times, so the pulse runs for 4 × 1250 = 5000 ms.
     */
    private val animationDuration = 1250L

    private val defaultRepeatCount = 3

    /**
     * Handed to audioFab.setupData. It may be null, and setData still sets up the fab if
     * lifecycleOwner is present.
     */
    val audioPlayerVM: AudioPlayerCallbacks?

    val lifecycleOwner: LifecycleOwner?

    val interaction: CrystalSnippetType6Listener?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        audioPlayerVM: AudioPlayerCallbacks? = null,
        lifecycleOwner: LifecycleOwner? = null,
        interaction: CrystalSnippetType6Listener? = null,
    ) : super(context, attrs, defStyleAttr) {
        // The class has no primary constructor, so the property initializers above (inflation and
        // view lookups) have already run by the time these assignments execute.
        this.audioPlayerVM = audioPlayerVM
        this.lifecycleOwner = lifecycleOwner
        this.interaction = interaction

        // The listener reads snippetData when the click happens, not when it is registered, so it
        // acts on the latest bound item. Before the first setData, or when the button has no
        // clickAction, a click does nothing.
        bottomButton.setOnClickListener {
            snippetData?.bottomButton?.clickAction?.let { interaction?.onCtaButtonClicked(it, snippetData) }
        }
    }

    /**
     * Shows the bubble and both triangles only when the container's title text is non-empty. A
     * null container, or an empty or null title, hides all three.
     */
    private fun setupBottomContainer(container: BottomMessageContainer?) {
        val mContainer = bottomContainer
        val mTriangleAboveContainer = triangleViewAbove
        val mTriangleBelowContainer = triangleViewBelow

        container?.takeIf { !it.title?.text.isNullOrEmpty() }?.let { container ->
            mContainer.visibility = View.VISIBLE
            mTriangleBelowContainer.visibility = View.VISIBLE
            mTriangleAboveContainer.visibility = View.VISIBLE
            // Moves the lower triangle down by sushi_spacing_micro. The upper triangle's offset is
            // then computed from this value.
            mTriangleBelowContainer.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)

            val belowTriangleTranslationY = mTriangleBelowContainer.translationY
            // The upper triangle is pushed down by the border width along its diagonal
            val aboveTriangleTranslationY = (
                if (container.border?.width != null) {
                    // For example, if the border width converts to 2 px and the lower offset is 8
                    // px, the upper offset is 2 × 1.414 + 8 ≈ 10.83 px. With no width given,
                    // sushi_spacing_nano takes the place of the 2 px.
                    floatDpToPx(container.border?.width!!).toFloat()
                } else {
                    resources.getDimension(R.dimen.sushi_spacing_nano)
                }
                ) * sqrt(2f) + belowTriangleTranslationY

            mTriangleAboveContainer.translationY = aboveTriangleTranslationY

            // The lower triangle takes the first border color and the upper triangle takes the
            // background color. If the data has no such color, that triangle's background is not
            // touched and keeps whatever color it already had.
            container.border?.colors?.firstOrNull()?.let { color ->
                mTriangleBelowContainer.setBackgroundColor(
                    getColorFromColorData(context, color) ?: resources.getColor(R.color.sushi_green_400),
                )
            }

            container.bgColor?.let { bgColor ->
                mTriangleAboveContainer.setBackgroundColor(
                    getColorFromColorData(context, bgColor) ?: resources.getColor(R.color.sushi_green_100),
                )
            }

            // The text color is fixed to sushi_green_400 here, and only the title content comes
            // from the data.
            bottomContainerText.apply {
                setZTextData(
                    ZTextData.Companion.create(
                        22,
                        container.title,
                        color = R.color.sushi_green_400,
                    ),
                )
            }

            // Fills the bubble with the background color (fallback green_100), rounds it by
            // sushi_spacing_mini and strokes it with the first border color (fallback green_300).
            // The stroke width is the dp border width converted to pixels, or sushi_spacing_pico
            // when none is given.
            mContainer.setCornerRadiusAndStroke(
                getColorFromColorData(context, container.bgColor)
                    ?: resources.getColor(R.color.sushi_green_100),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                getColorFromColorData(context, container.border?.colors?.firstOrNull())
                    ?: resources.getColor(R.color.sushi_green_300),
                if (container.border?.width != null) {
                    floatDpToPx(container.border?.width!!)
                } else {
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                },
            )
        } ?: run {
            // All three views are hidden together, so a pointer never shows without its bubble.
            mContainer.visibility = View.GONE
            mTriangleBelowContainer.visibility = View.GONE
            mTriangleAboveContainer.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only audio subtitle media is paused, because only that case makes audioFab visible in
        // setData.
        if (snippetData?.subtitle_media?.type == "audio") {
            audioFab.audioPlayerCallbacks?.pause()
        }
        // Cancelling an animator leaves the view at whatever scale it had reached, so the scale is
        // set back to 1 explicitly. Otherwise the reused view could appear shrunk.
        rightIconHighlight.scaleX = normalScale
        rightIconHighlight.scaleY = normalScale
        animatorSet?.cancel()
    }

    override fun setData(t: CrystalSnippetDataType6?) {
        // A null item leaves every view, and snippetData, exactly as the previous bind left them.
        if (t == null) return
        titleText.apply {
            setTextData(
                ZTextData.Companion.create(
                    24,
                    t.title,
                    color = R.color.sushi_grey_800,
                ),
            )
        }

        // The left icon wins over the left image when both are present. An icon gives
        // sushi_spacing_base, an image alone gives sushi_spacing_macro, and neither gives 0. The
        // other three sides are always forced to 0.
        titleSubtitleContainer.updatePadding(left = when {
            t.leftIconData != null -> resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            t.leftImage != null -> resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            else -> 0
        }, top = 0, right = 0, bottom = 0)

        bottomButton.setButtonData(t.bottomButton, R.dimen.sushi_spacing_micro)

        subtitleText.setZTextData(
            ZTextData.Companion.create(
                24,
                t.subtitle,
                color = R.color.sushi_grey_800,
            ),
        )

        // TimelineHelper receives the image data, the Lottie view, the image view, their container
        // and maxImageSize (the size_48 dimension) to set up the left media.
        TimelineHelper.setLeftImage(
            context,
            t.leftImage,
            animationView,
            leftImage,
            leftContainer,
            maxImageSize,
        )

        // The size comes from the data in dp, converted with toInt first, so 20.7 becomes 20 dp. A
        // missing height falls back to sushi_spacing_base and a missing width to size_56. If the
        // layout params are not ConstraintLayout params, the image is hidden instead.
        t.topLeftImage?.let {
            topLeftImage.visibility = View.VISIBLE
            topLeftImage.setImage(it)

            (topLeftImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (it.height != null) {
                    height = intDpToPx(it.height!!.toInt())
                } else {
                    height = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                if (it.width != null) {
                    width = intDpToPx(it.width!!.toInt())
                } else {
                    width = resources.getDimensionPixelOffset(R.dimen.size_56)
                }
            } ?: run { topLeftImage.visibility = View.GONE }
        } ?: run {
            topLeftImage.visibility = View.GONE
        }

        // White, used as the fill color behind both right-side icons.
        val leftContainerColor = resources.getColor(R.color.sushi_white)

        t.rightIconData?.let { iconData ->
            rightIcon.visibility = View.VISIBLE
            rightIcon.text = iconData.code
            // If the context is null or the color does not resolve, the text color becomes 0,
            // which is fully transparent in ARGB.
            rightIcon.setTextColor(rightIcon.context?.let { resolveColorFromColorData(it, iconData.color) } ?: 0)
            rightIcon.setOnClickListener { interaction?.onActionIconClicked(iconData, t) }

            // The border width is the data's dp width converted to pixels, or the field
            // borderWidth (sushi_spacing_femto). The border color is the first data color, read
            // with getItemSafely so an empty list gives null and falls back to white.
            rightIcon.setBackgroundWithBorder(
                leftContainerColor,
                borderWidth.toFloat(),
                iconData.border?.width?.let { intDpToPx(it.toInt()) } ?: borderWidth,
                getColorFromColorData(
                    context,
                    iconData.border?.colors?.let { getItemSafely(0, it) },
                ) ?: resources.getColor(R.color.sushi_white),
            )

            // A bordered icon is forced into an iconSize (size_38) square and its glyph is
            // auto-sized to fit. A borderless icon wraps its content at the fixed fallback pixel
            // size.
            if (iconData.border != null) {
                val params = rightIcon.layoutParams
                params.width = iconSize
                params.height = iconSize
                rightIcon.layoutParams = params

                rightIcon.textSize = iconTextSize
                iconPadding = highlightPadding

                // The last argument, 0, is TypedValue.COMPLEX_UNIT_PX. So the bounds and the step
                // of 1 are in pixels, and the upper bound is the pixel size of ZTextView's
                // text-size dimension for 24.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    rightIcon,
                    m.b(ZTextView.Companion, 20, context.resources),
                    context.resources.getDimensionPixelOffset(ZTextView.Companion.getTextSizeDimen(24)),
                    1,
                    0,
                )
            } else {
                val params = rightIcon.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightIcon.layoutParams = params

                rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, fallbackIconTextSize.toFloat())
                iconPadding = borderWidth
            }

            // Uses the padding chosen by whichever branch just ran, so a value left over from an
            // earlier bind is never applied.
            rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        } ?: run {
            rightIcon.visibility = View.GONE
        }

        // The composite icon sits in its own container, together with an optional highlight view
        // behind it that can pulse.
        val compositeIconData = t.rightCompositeIconData
        if (compositeIconData != null) {
            rightIconContainer.visibility = View.VISIBLE
            secondaryRightIcon.setIconData(compositeIconData.iconData)
            secondaryRightIcon.setOnClickListener {
                interaction?.onCompositeIconClicked(
                    compositeIconData.clickAction,
                    t,
                )
            }

            // The border width comes from the icon's dp width, falling back to sushi_spacing_pico.
            // The color comes from its first border color, falling back to sushi_grey_200. The
            // fill is the same white as the plain right icon.
            secondaryRightIcon.setBackgroundWithBorder(
                leftContainerColor,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                compositeIconData.iconData?.border?.width
                    ?.let { intDpToPx(it.toInt()) }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                getColorFromColorData(
                    context,
                    compositeIconData.iconData?.border?.colors?.let { getItemSafely(0, it) },
                ) ?: resources.getColor(R.color.sushi_grey_200),
            )

            secondaryRightIcon.setPadding(highlightPadding, highlightPadding, highlightPadding, highlightPadding)
            secondaryRightIcon.textSize = iconTextSize

            val highlightData = compositeIconData.highlightConfigData
            // The highlight shows only when shouldHide is explicitly false. A null value counts as
            // hidden. The result is a dimension resource id: nano top and bottom margins around a
            // shown highlight, femto otherwise.
            val highlightMargin = highlightData?.takeIf { it.shouldHide == false }?.let { highlight ->
                rightIconHighlight.visibility = View.VISIBLE

                val drawable = rightIconHighlight.background
                // The tint comes from the highlight's bgColor, and sushi_red_500 is used when it
                // does not resolve.
                DrawableCompat.setTint(
                    drawable,
                    ZColorData.Companion.fromColorData(
                        highlight.bgColor,
                        default = R.color.sushi_red_500,
                    ).getColor(context),
                )
                R.dimen.sushi_spacing_nano
            } ?: run {
                rightIconHighlight.visibility = View.GONE
                R.dimen.sushi_spacing_femto
            }

            secondaryRightIcon.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                highlightMargin,
                R.dimen.sushi_spacing_femto,
                highlightMargin,
            )

            // The container's right margin grows to sushi_spacing_macro only when the plain right
            // icon is also shown, which keeps the two icons apart.
            rightIconContainer.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                if (t.rightIconData != null) {
                    R.dimen.sushi_spacing_macro
                } else {
                    R.dimen.sushi_spacing_femto
                },
                R.dimen.sushi_spacing_femto,
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                secondaryRightIcon,
                m.b(ZTextView.Companion, 20, context.resources),
                context.resources.getDimensionPixelOffset(ZTextView.Companion.getTextSizeDimen(24)),
                1,
                0,
            )

            // Checking visibility ties the pulse to the highlight branch above. A highlight with
            // shouldAnimate set but shouldHide not false never animates.
            val shouldTriggerAnimation =
                highlightData?.shouldAnimate == true && rightIconHighlight.visibility == View.VISIBLE
            if (shouldTriggerAnimation) {
                scaleXAnimator = ObjectAnimator.ofFloat(
                    rightIconHighlight,
                    View.SCALE_X,
                    normalScale,
                    pulseScale,
                    normalScale,
                )
                scaleYAnimator = ObjectAnimator.ofFloat(
                    rightIconHighlight,
                    View.SCALE_Y,
                    normalScale,
                    pulseScale,
                    normalScale,
                )

                // The count of repeats comes from the data, with 3 as the default. A value of
                // ValueAnimator.INFINITE (-1) keeps pulsing until a rebind or a detach cancels it.
                scaleXAnimator?.repeatCount =
                    compositeIconData.highlightConfigData?.animRepeatCount ?: defaultRepeatCount
                scaleYAnimator?.repeatCount =
                    compositeIconData.highlightConfigData?.animRepeatCount ?: defaultRepeatCount

                // Both axes are played together under one set, so a single cancel stops the whole
                // pulse.
                animatorSet = AnimatorSet().apply {
                    duration = animationDuration
                    playTogether(scaleXAnimator, scaleYAnimator)
                    start()
                }
            } else {
                // Stops any pulse left over from the previous item on this reused view and
                // restores full size.
                animatorSet?.cancel()
                rightIconHighlight.scaleX = normalScale
                rightIconHighlight.scaleY = normalScale
            }
        } else {
            rightIconContainer.visibility = View.GONE
            // The container is hidden, so only the running pulse needs stopping here.
            animatorSet?.cancel()
        }

        t.leftIconData?.let {
            leftIcon.visibility = View.VISIBLE
            leftIcon.setIconData(it)

            // Clears the left container's background whenever an icon is shown in it.
            leftContainer.background = null
        } ?: run {
            leftIcon.visibility = View.GONE
        }

        t.rightTag?.let { tag ->
            rightTag.visibility = View.VISIBLE

            // This local value shadows the field of the same name. The micro spacing serves as the
            // second setCornerRadiusAndStroke argument and, truncated to Int, as the tag's
            // vertical padding.
            val borderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()

            // The fill falls back to white when the tag gives no background color, and the stroke
            // to sushi_green_500. The stroke width is sushi_spacing_pico.
            rightTag.setCornerRadiusAndStroke(
                tag.getBackgroundColor(context)
                    ?: resources.getColor(R.color.sushi_white),
                borderWidth,
                getColorFromColorData(
                    context,
                    tag.borderColor,
                ) ?: resources.getColor(R.color.sushi_green_500),
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            )

            rightTag.apply {
                setTextData(
                    ZTextData.Companion.create(
                        35,
                        t.rightTag?.tagText,
                    ),
                )
            }

            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            val verticalPadding = borderWidth.toInt()

            rightTag.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
            )
        } ?: run {
            rightTag.visibility = View.GONE
        }

        // The whole row is clickable only when the item has a clickAction. The listener captures
        // t, not snippetData.
        t.clickAction?.let { clickAction ->
            applyClickableBackground()
            isClickable = true
            setOnClickListener { interaction?.onClickAction(clickAction, t) }
        } ?: run {
            removeClickableBackground()
            setOnClickListener(null)
            // View.setOnClickListener makes the view clickable even when given null, so
            // isClickable must be cleared after it, not before.
            isClickable = false
        }

        // A missing aspect ratio defaults to 1, giving a square image.
        leftFooterImage.setImageWithAspectRatio(t.leftFooterImage, t.leftFooterImage?.aspectRatio ?: 1f)

        ZButton.bindButtonData(topRightButton, t.topRightButton)
        // Only the left padding is overridden, to sushi_spacing_base. The other sides keep what
        // bindButtonData set.
        topRightButton.setPadding(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            topRightButton.paddingTop,
            topRightButton.paddingRight,
            topRightButton.paddingBottom,
        )

        // The listener is replaced on every bind and cleared when there is no clickAction, so a
        // recycled row never fires the previous item's top action.
        t.topRightButton?.clickAction?.let { clickAction ->
            topRightButton.setOnClickListener { interaction?.onTopActionClicked(clickAction, t) }
        } ?: run {
            topRightButton.setOnClickListener(null)
        }

        // Audio needs four things: media of type "audio", mediaData that is an AudioMediaData, a
        // non-blank url, and a lifecycleOwner passed to the constructor. If any is missing, the
        // fab is hidden.
        val audioMediaData = t.subtitle_media?.takeIf {
            it.type == "audio"
        }?.mediaData as? AudioMediaData

        val playableAudioData = audioMediaData?.takeIf { !it.url.isNullOrBlank() }
        if (playableAudioData != null && lifecycleOwner != null) {
            audioFab.visibility = View.VISIBLE
            audioFab.setupData(playableAudioData, audioPlayerVM, lifecycleOwner)
        } else {
            audioFab.visibility = View.GONE
        }

        setupBottomContainer(t.bottomMessageContainer)

        // An impression is reported only when an impression action exists, the item is not yet
        // tracked, and disableImpressionTracking() is not true (null counts as enabled). This
        // method reads isTracked but never sets it.
        t.impressionAction?.let { action ->
            if (!t.isTracked && t.disableImpressionTracking() != true) {
                interaction?.onSnippetImpression(action)
            }
        }

        // Stored last, so the bottom-button listener and onDetachedFromWindow see this item only
        // after every view has been bound.
        snippetData = t
    }

    companion object {
        const val MAX_ZERO_CONSTANT = 0
    }
}
