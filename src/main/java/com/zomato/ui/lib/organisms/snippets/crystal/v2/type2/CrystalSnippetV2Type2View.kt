/*
 * Shows one crystal-style snippet from a CrystalSnippetDataType2 in an inflated layout: a left
 * image with overlay, a title, tag and subtitle, a right icon and image, a subtitle2 or rating
 * row, and up to three buttons. setData stores the data in snippetData, then sets each part's
 * visibility, size, padding and listener depending on which fields are non-null. The root click
 * listener is installed once in the constructor and reads snippetData when tapped, so it always
 * acts on the last bound data. The root click and the right button's callbacks go through the
 * optional interaction and do nothing when it is null. Most absent parts are hidden and have their
 * listeners cleared, so a rebound view drops the state of its previous data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.snippets.CancelMembershipSnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.MultiTypeClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ImageTextType19Helper
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ClickRouter
import com.google.android.play.core.appupdate.d_2
import com.zomato.crystal.view.ClickDispatcher
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineButtonData
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.ImageUtils

/**
 * A ConstraintLayout that RecyclerBindable binds through setData. The interaction receives
 * snippet, tooltip and right-button events.
 */
class CrystalSnippetV2Type2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetV2Type2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), RecyclerBindable<CrystalSnippetDataType2> {
    /**
     * These spacing and size values are read from resources once, at construction, and reused on
     * every bind.
     */
    private val femtoSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val nanoSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val microSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val iconTextSize =
            resources.getDimension(R.dimen.size_5)
    private val miniSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val macroSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconSize: Int =
            resources.getDimensionPixelSize(R.dimen.size_38)

    private val leftImageSize = resources.getDimensionPixelSize(R.dimen.size_48)

    private val onlyButton: ZButton
    private val spaceView: Space
    private val spaceView2: Space
    private val firstButton: ZButton
    private val middleButton: ZButton
    private val secondButton: ZButton

    private val verticalSeparator: View
    private val verticalSeparator2: View
    private val buttonLayout1: View
    private val buttonLayout2: View
    private val leftImageContainer: FrameLayout
    private val imageGradient: View
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView

    private val titleTagView: ZTag
    private val subtitleView: ZTextView
    private val rightIconView: ZIconFontTextView
    private val bgImageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView

    private val llContainer: ConstraintLayout
    private val subtitle2View: ZTextView
    private val ratingView: RatingSnippetItem
    private val subtitleRatingContainer: LinearLayout
    private val textLayout: ConstraintLayout
    private val overlayIconView: ZIconFontTextView
    private val secondButtonLoader: ZProgressView

    /**
     * Holds the last non-null data passed to setData. Both the root click listener and currentData
     * read it.
     */
    private var snippetData: CrystalSnippetDataType2? = null
    /**
     * Reassigned on every bind that has a right icon: macroSpacing when the icon has a border,
     * femtoSpacing when it does not. The value set in init is only a starting value.
     */
    private var iconPadding: Int = 0

    companion object {
        /**
         * Used as zero padding, as the fallback icon text colour (0 is a fully transparent colour
         * int) and as the list index of the first border colour.
         */
        const val ZERO_CONSTANT = 0
    }

    init {
        iconPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        // The layout must be inflated into this view before any findViewById below, or the lookups
        // would not find the child views.
        View.inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)

        onlyButton = findViewById(R.id.only_button)
        spaceView = findViewById(R.id.space_view)
        spaceView2 = findViewById(R.id.space_view_2)
        firstButton = findViewById(R.id.first_button)
        middleButton = findViewById(R.id.middle_button)
        secondButton = findViewById(R.id.second_button)

        verticalSeparator = findViewById(R.id.vertical_separator)
        verticalSeparator2 = findViewById(R.id.vertical_separator_2)
        leftImageContainer = findViewById(R.id.left_image_container)
        imageGradient = findViewById(R.id.image_gradient)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)

        titleTagView = findViewById(R.id.title_tag)
        subtitleView = findViewById(R.id.subtitle)
        rightIconView = findViewById(R.id.right_icon)
        bgImageView = findViewById(R.id.bg_image)
        rightImageView = findViewById(R.id.right_image)

        llContainer = findViewById(R.id.ll_container)
        subtitle2View = findViewById(R.id.subtitle2)
        ratingView = findViewById(R.id.rating_view)
        subtitleRatingContainer = findViewById(R.id.subtitle_rating_container)
        textLayout = findViewById(R.id.text_layout)
        overlayIconView = findViewById(R.id.overlay_icon)
        secondButtonLoader = findViewById(R.id.second_button_loader)

        buttonLayout1 = findViewById(R.id.button_layout_1)
        buttonLayout2 = findViewById(R.id.button_layout_2)

        // A debounced root click, 300 ms. If the data has a clickAction and an interaction exists,
        // the click is reported and handling stops. Otherwise a TooltipActionData on the left
        // image's click action shows a tooltip anchored to leftImageContainer.
        setOnClickListener(object : DebouncedOnClickListener(300L) {
            override fun onDebouncedClick(v: View?) {
                if (v != null) {
                    val clickAction = snippetData?.clickAction
                    if (clickAction != null) {
                        interaction?.let {
                            it.onCrystalSnippetV2Type2Clicked(clickAction)
                            return
                        }
                    }

                    val tooltipData = snippetData?.leftImage?.clickAction?.actionData as? TooltipActionData
                    if (tooltipData != null) {
                        interaction?.showTooltip(tooltipData, leftImageContainer.id, leftImageContainer)
                    }
                }
            }
        })
    }

    /**
     * A null type returns early and leaves the button's current padding, possibly from an earlier
     * bind, unchanged. "text" buttons get no padding. Any other type gets micro horizontal and
     * macro vertical padding.
     */
    fun applyButtonPadding(button: ZButton, type: String?) {
        if (type == null) {
            return
        }
        when (type) {
            "text" -> {
                button.setPadding(ZERO_CONSTANT, ZERO_CONSTANT, ZERO_CONSTANT, ZERO_CONSTANT)
            }
            else -> {
                val micro = ViewUtils.getDimenPixelSize(R.dimen.sushi_spacing_micro, context)
                val macro = ViewUtils.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
                button.setPadding(micro, macro, micro, macro)
            }
        }
    }

    /**
     * Null data returns at once, so the previous bindings and snippetData stay in place. Each
     * block below sets one part of the layout, and later blocks can override visibility set by
     * earlier ones.
     */
    override fun setData(data: CrystalSnippetDataType2?) {
        if (data == null) {
            return
        }

        this.snippetData = data

        // TimelineHelper sets up the image itself. The block below then sizes the gradient and
        // sets the image background.
        TimelineHelper.setLeftImage(context, data.leftImage, null, imageView,
                leftImageContainer, leftImageSize)

        if (data.leftImage != null) {
            // The gradient is sized to the image's inner area: the declared height (dp to px)
            // minus the border on both sides. For example, 48dp gives 96px on a 2x screen, and a
            // 1dp border removes 2px per side, giving a 92px square.
            val parentWidth = (data.leftImage?.height?.let { ViewUtils.dpToPx(it) } ?: leftImageSize)
            val border = data.leftImage?.border?.width?.let { ViewUtils.floatDpToPx(it) * 2 } ?: 0
            val size = parentWidth - border
            leftImageContainer.visibility = View.VISIBLE

            (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = size
                height = size
            }

            // Clears the background when no bgColor resolves, so a colour from earlier data does
            // not remain.
            ViewUtils.getColorFromData(context,
                data.leftImage?.bgColor)?.let {
                imageView.setBackgroundColor(it)
            } ?: run {
                imageView.background = null
            }
        } else {
            leftImageContainer.visibility = View.GONE
        }
        // The container's top always lines up with the text block. -1 is ConstraintLayout's unset
        // value. For example, title "A" with no subtitle ties the bottom to textLayout, which
        // centres the image on a single line. With a subtitle, or with a blank title, only the top
        // is constrained.
        leftImageContainer.layoutParams = (leftImageContainer.layoutParams as? LayoutParams)?.apply {
            topToTop = textLayout.id

            val textStr = data.title?.text
            val subtitleStr = data.subtitle?.text

            // Bottom aligns with the text block only for a title without subtitle
            bottomToBottom = when {
                textStr.isNullOrBlank() -> -1
                subtitleStr.isNullOrBlank() -> textLayout.id
                else -> -1
            }
        }

        TimelineHelper.setOverlayIcon(overlayIconView, data.leftImage,
            imageGradient)

        // Shows the gap beside the left image. The image is clickable only when its own
        // clickAction exists. When leftImage is null, the image's previous listener is not cleared
        // here.
        if (data.leftImage != null) {
            spaceView.visibility = View.VISIBLE

            if (data.leftImage?.clickAction != null) {
                imageView.setOnClickListener(ClickDispatcher(10, this, data))
            } else {
                imageView.setOnClickListener(null)
            }
        } else {
            spaceView.visibility = View.GONE
        }

        // The title uses type 24 and the theme's primary text colour. A null title hides the view.
        data.title?.run {
            ViewUtils.setTextData(titleView, ZTextData.create(
                24, this, textColorAttr = android.R.attr.textColorPrimary))
        } ?: run {
            titleView.visibility = View.GONE
        }
        data.titleTag?.run {
            titleTagView.visibility = View.VISIBLE
            titleTagView.setZTagDataWithVisibility(
                ZTagData.fromTagData(
                    this
                )
            )
            // The tag background uses a colour from the helper, falling back to white. It has
            // corner radius microSpacing and a stroke of the tag's borderColor (white if
            // unresolved), with width dimen_point_seven.
            ViewUtils.setRoundedBackgroundWithStroke(titleTagView,
                ImageTextType19Helper.getTagBgColor(context, "getContext(...)", this, context) ?: run {
                    resources.getColor(R.color.sushi_white)
                },
                microSpacing.toFloat(),
                ViewUtils.getColorFromData(context,
                    borderColor) ?: resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
            )
            titleTagView.setPadding(miniSpacing, nanoSpacing,
                miniSpacing, nanoSpacing)
        } ?: run {
            titleTagView.visibility = View.GONE
        }

        // The subtitle uses type 21 in grey 700. A null subtitle hides the view.
        data.subtitle?.run {
            ViewUtils.setTextData(
                subtitleView, ZTextData.create(
                21, this, textColorRes = R.color.sushi_grey_700
            ))
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        data.rightIconData?.let { iconData ->
            rightIconView.visibility = View.VISIBLE
            rightIconView.text = iconData.code
            // An unresolvable icon colour falls back to 0, which draws the glyph transparent.
            val textColor = rightIconView.context?.let {
                ViewUtils.resolveColorData(it, iconData.color) } ?: ZERO_CONSTANT
            rightIconView.setTextColor(textColor)
            rightIconView.setOnClickListener(WriteReviewClickListener(3, this, iconData))
            val bgColor = resources.getColor(R.color.sushi_white)
            val bgColorRadius = femtoSpacing.toFloat()
            // The stroke comes from the border width (dp to px), defaulting to femtoSpacing. Its
            // colour is the first entry of the border colour list, defaulting to white.
            val stroke = iconData.border?.width?.let { ViewUtils.dpToPx(it.toInt()) } ?: femtoSpacing
            val strokeColor = ViewUtils.getColorFromData(
                context,
                iconData.border?.colors?.let {
                    ListUtils.getItemAt(
                        ZERO_CONSTANT,
                        it
                    )
                }
            ) ?: resources.getColor(R.color.sushi_white)
            ViewUtils.setRoundedBorderBackground(rightIconView, bgColor, bgColorRadius,
                stroke, strokeColor)

            iconPadding = macroSpacing

            // A bordered icon gets a fixed iconSize square with iconTextSize text and macro
            // padding. Without a border, the text size is read from iconPadding while it still
            // holds macroSpacing, and only then does the padding become femtoSpacing. Swapping
            // those two lines would change the text size.
            if (iconData.border != null) {
                rightIconView.layoutParams = rightIconView.layoutParams.apply {
                    height = iconSize
                    width = iconSize
                }
                rightIconView.textSize = iconTextSize
            } else {
                rightIconView.layoutParams = rightIconView.layoutParams.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                }
                rightIconView.textSize = iconPadding.toFloat()
                iconPadding = femtoSpacing
            }

            rightIconView.setPadding(iconPadding, iconPadding,
                iconPadding, iconPadding)

        } ?: run {
            rightIconView.visibility = View.GONE
        }

        // With no middle or right button, the single-button row (buttonLayout1) is used and
        // buttonLayout2 is hidden. Otherwise buttonLayout2 shows up to three buttons.
        if (data.middleButton == null && data.rightButton == null) {
            buttonLayout1.visibility = View.VISIBLE
            buttonLayout2.visibility = View.GONE
            data.leftButton?.run {
                onlyButton.visibility = View.VISIBLE
                ZButton.setButtonData(onlyButton, this)
                applyButtonPadding(onlyButton, this.type)

                // spaceView is widened to the left image's width (dp to px, default
                // leftImageSize), which indents the button to line up with the text column.
                if (data.leftImage != null) {
                    spaceView.layoutParams.width = data.leftImage?.width?.let { ViewUtils.dpToPx(it) } ?: leftImageSize
                    spaceView.visibility = View.VISIBLE
                } else {
                    spaceView.visibility = View.GONE
                }

                onlyButton.setOnClickListener(MultiTypeClickListener(this,
                    this@CrystalSnippetV2Type2View,
                    data))
            } ?: run {
                onlyButton.visibility = View.GONE
                onlyButton.setOnClickListener(null)
            }
        } else {
            buttonLayout1.visibility = View.GONE
            buttonLayout2.visibility = View.VISIBLE

            data.leftButton?.let {
                firstButton.visibility = View.VISIBLE
                ZButton.setButtonData(firstButton, it)
                applyButtonPadding(firstButton, it.type)

                firstButton.setOnClickListener(CancelMembershipSnippetClickListener(this, 8,
                    data, it))
            } ?: run {
                firstButton.visibility = View.GONE
                firstButton.setOnClickListener(null)
            }

            data.middleButton?.let {
                middleButton.visibility = View.VISIBLE
                ZButton.setButtonData(middleButton, it)
                applyButtonPadding(middleButton, it.type)
                middleButton.setOnClickListener(ClickRouter(this,
                    7, data, it))
            } ?: run {
                middleButton.visibility = View.GONE
                middleButton.setOnClickListener(null)
            }

            // onRightButtonShown is called on every bind that has a right button, not only the
            // first one.
            data.rightButton?.let {
                secondButton.visibility = View.VISIBLE
                ZButton.setButtonData(secondButton, data.rightButton)
                applyButtonPadding(secondButton, data.rightButton?.type)

                interaction?.onRightButtonShown()

                // There is no debounce delay. The interaction gets the bound data along with the
                // button and its loader, so it can show progress on that button. Click tracking
                // runs afterwards, even without an interaction, unless the button disables it.
                secondButton.setOnClickListener(object : DebouncedClickListener(
                    0L) {
                    override fun onViewClicked(v: View?) {
                        interaction?.onRightButtonClicked(
                            data,
                            TimelineButtonData(
                                secondButton, secondButtonLoader, null))
                        data.rightButton?.run {
                            if (!disableClickTracking()) {
                                d_2.u_2?.getTrackingProvider()
                                    ?.trackClick(data.rightButton)
                            }
                        }
                    }
                })
            } ?: run {
                secondButton.visibility = View.GONE
                secondButton.setOnClickListener(null)
            }

            if (data.showButtonSeparator == true) {
                verticalSeparator.visibility = View.VISIBLE
                verticalSeparator2.visibility = View.VISIBLE
            } else {
                verticalSeparator.visibility = View.GONE
                verticalSeparator2.visibility = View.GONE
            }

            if (data.leftImage != null) {
                // Gives the two-or-three-button row the same indent as the single-button row when
                // a left image exists.
                spaceView2.layoutParams.width = data.leftImage?.width?.let { ViewUtils.dpToPx(it) } ?: leftImageSize
                spaceView2.visibility = View.VISIBLE
            } else {
                spaceView2.visibility = View.GONE
            }
        }

        data.bgImage?.run {
            bgImageView.visibility = View.VISIBLE
            ViewUtils.setImageData(bgImageView, this)
        } ?: run {
            bgImageView.visibility = View.GONE
        }

        TimelineHelper.setRightImage(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                    rightImageView, data.rightImage)

        // subtitle2 is drawn with type 13 in grey 800.
        data.subtitle2?.run {
            llContainer.visibility = View.VISIBLE
            subtitle2View.visibility = View.VISIBLE
            ViewUtils.setTextData(subtitle2View, ZTextData.create(
                13, data.subtitle2, textColorRes = R.color.sushi_grey_800))
        } ?: run {
            llContainer.visibility = View.GONE
            subtitle2View.visibility = View.GONE
        }

        // The rating is passed as a one-element list at small size. llContainer's visibility set
        // in this block and the one above is overwritten by the title/subtitle check further down.
        data.ratingSnippet?.run {
            llContainer.visibility = View.VISIBLE
            ratingView.visibility = View.VISIBLE

            ratingView.setRatingSnippetData(RATING_DIMEN_TYPES.SMALL
                ,
                arrayListOf(this))
        } ?: run {
            llContainer.visibility = View.GONE
            ratingView.visibility = View.GONE
        }

        // The row holding subtitle2 and the rating shows if either one is present.
        if (data.subtitle2 != null
            || data.ratingSnippet != null) {
            subtitleRatingContainer.visibility = View.VISIBLE
        } else {
            subtitleRatingContainer.visibility = View.GONE
        }

        // This is the last write to llContainer's visibility, so it depends only on whether a
        // title or subtitle exists.
        if (data.subtitle != null || data.title != null) {
            llContainer.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        } else {
            llContainer.visibility = View.GONE
            textLayout.visibility = View.GONE
        }

        // This uses the same condition that chose buttonLayout2. With two or three buttons,
        // llContainer gets sushi_spacing_base as its final margin argument. Otherwise that margin
        // is reset to 0, so a rebound view does not keep the old spacing.
        if (data.rightButton != null || data.middleButton != null) {
            ViewUtils.setMargins(llContainer, null, null, null,
                resources.getDimension(
                    R.dimen.sushi_spacing_base).toInt())
        } else  {
            ViewUtils.setMargins(llContainer, null, null, null, 0)
        }

        // Touch feedback is shown only when the snippet has its own clickAction, which matches the
        // first branch of the root click listener.
        if (snippetData?.clickAction != null) {
            ImageUtils.addClickFeedback(this)
        } else {
            ImageUtils.removeClickFeedback(this)
        }
    }

    /** The data last bound. */
    val currentData: CrystalSnippetDataType2?
        get() = snippetData
}
