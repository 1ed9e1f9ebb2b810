/*
 * Renders a horizontal card with a circular image on the left, a title and an optional subtitle,
 * and a button on the right, all filled from V2ImageTextSnippetDataType37 in setData. setData
 * stores the data, fills each child, wires the button to the interaction callback and picks one of
 * three backgrounds, each with its own padding. onDrawForeground reads the stored data afterwards
 * and, when it has a border, hands the shared paint, path, bounds and corner arrays to drawBorder.
 * setData fills those corners with the chosen radius, so the border follows the same rounding as
 * the background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.drawBorder
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getGravity
import com.zomato.ui.atomiclib.utils.setAutomaticAlignmentData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setRoundRectBgWithRadiiAndStroke
import com.zomato.ui.atomiclib.utils.toColor
import com.zomato.ui.atomiclib.utils.toSpannable
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.utils.setData

/**
 * The style arguments default to 0. The interaction can be set after construction, and both click
 * listeners read it at click time, so while it is null, clicks do nothing.
 */
class V2ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    var interaction: V2ImageTextSnippetInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), RecyclerBindable<V2ImageTextSnippetDataType37> {
    /**
     * A fixed scale is passed to both image setters in setData.
     */
    private val scale = 1f

    private val leftImageView: ZCircularImageView
    private val rightButton: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTruncatedTextView

    /**
     * Stays null until the first non-null setData. The click listener and the foreground drawing
     * read it later.
     */
    private var snippetData: V2ImageTextSnippetDataType37? = null

    /**
     * Caches the gradient returned by drawBorder and passes it back on the next draw. setData
     * clears it so that new data builds a fresh one.
     */
    var borderGradient: LinearGradient? = null
    /**
     * The path, bounds, paint and corners are reused on every draw instead of being allocated in
     * each onDrawForeground call.
     */
    val path = Path()
    val bounds = Rect()
    private val strokeWidth: Int
    val paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Holds eight radius values, one pair per corner. setData sets them all to the same radius.
     */
    val corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * Used as vertical padding for the solid-colour and empty backgrounds. dimen12 is used on
     * every side when the gradient background applies.
     */
    val dimen6 = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    val dimen12 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
        leftImageView = findViewById(R.id.leftImage)
        rightButton = findViewById(R.id.rightButton)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        orientation = HORIZONTAL

        leftImageView.setAspectRatio(1f)

        // Lets children draw outside their own bounds.
        clipChildren = false

        setOnClickListener {
            // The second argument tells the callback whether any data has been bound yet.
            interaction?.onSnippetClicked(snippetData?.snippetData, snippetData != null)
        }
    }

    // Horizontal space taken by the left image and its spacing, used when truncating the subtitle
    private fun paddingForSubtitleView(): Float {
        // For example, an image width of 40px, an end margin of 8px and a 12px base spacing add up
        // to 60px.
        return leftImageView.layoutParams.width.toFloat() +
                ((leftImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) +
                dimenToPx(R.dimen.sushi_spacing_base, context).toFloat()
    }

    /**
     * The foreground is drawn after the children, so the border appears on top of them.
     */
    override fun onDrawForeground(canvas: Canvas) {
        snippetData?.run {
            border?.let {
                borderGradient = drawBorder(
                    this@V2ImageTextSnippetType37View,
                    canvas,
                    it,
                    paint,
                    path,
                    bounds,
                    borderGradient,
                    strokeWidth,
                    corners,
                )
            }
        }
        super.onDrawForeground(canvas)
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        // A null value is ignored, and the previous binding stays on screen.
        data ?: return
        snippetData = data
        borderGradient = null

        // Left Image
        leftImageView.setData(data.imageData, scale, R.dimen.dimen_18)

        // Auto Align (Wrap Content) View
        leftImageView.setAutomaticAlignmentData(data.imageData, scale)

        // Title
        titleView.setData(
            ZTextData.Companion.fromSizeToSize(
                type = 22,
                textData = data.titleData,
                prefixText = data.titleData?.prefixText,
                suffixText = data.titleData?.suffixText,
                colorResId = R.color.sushi_black,
                maxLines = 2,
            )
        )

        // Maps the title's alignment to a gravity, and falls back to START when no alignment is
        // given.
        titleView.gravity = data.titleData?.alignment?.run {
            getGravity(this)
        } ?: Gravity.START
        // Subtitle
        data.subtitleData?.also {
            // A non-null line limit gives a truncated subtitle with a tail that expands it when
            // tapped. Without a limit, the subtitle is set as plain text.
            val truncationLineLimit = it.maxTruncationLineLimit
            if (truncationLineLimit != null) {
                with(subtitleView) {
                    setShowFullTextOnClick(true)
                    tailText = context.getString(R.string.read_more_all_small)
                    // Takes the tail colour from a theme attribute when one resolves, and
                    // otherwise uses grey 900.
                    tailColor = context.getColorFromAttr(data.subtitleTailTextColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                    setTruncatedText(
                        it.text.toSpannable(),
                        truncationLineLimit,
                        paddingForSubtitleView() + data.additionalTruncatePadding,
                    )
                    // Made visible again here because an earlier bind without a subtitle may have
                    // hidden this view.
                    visibility = VISIBLE
                }
            } else {
                subtitleView.setData(
                    ZTextData.fromSizeToSize(
                        type = 13,
                        textData = it,
                    )
                )
            }
        } ?: let {
            subtitleView.visibility = GONE
        }

        val rightButtonData = data.rightButton

        rightButton.apply {
            ZButton.setup(this, rightButtonData)
            // Only the bottom padding is set, and the other three sides are zeroed.
            setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))

            setOnClickListener {
                // The listener captures this bind's button data, so a button without an action
                // fires no callback.
                rightButtonData?.action?.let {
                    interaction?.onSnippetVisibleElementClicked(it, this@V2ImageTextSnippetType37View, it.actionType)
                }
            }
        }

        // The radius is chosen in this order: the snippet's own radius, then the border radius,
        // then the mini spacing. For example, if cornerRadius is 8, the result is 8dp in px,
        // whatever the border says.
        val cornerRadius = snippetData?.cornerRadius?.dpToPx()
            ?: snippetData?.border?.radius?.dpToPx()
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        val cornerRadiusFloat = cornerRadius.toFloat()

        corners.forEachIndexed { index, _ ->
            corners[index] = cornerRadiusFloat
        }

        // A gradient takes precedence over snippetBg. Its radius, stroke colour and stroke width
        // are written into the bound data object itself.
        if (snippetData?.gradientColorData != null) {
            snippetData?.gradientColorData?.cornerRadius = cornerRadiusFloat
            snippetData?.gradientColorData?.strokeColor = ZColorData.create(
                snippetData?.borderColor,
                defaultColorRes = R.color.color_transparent,
            )
            snippetData?.gradientColorData?.strokeWidth = strokeWidth

            background = snippetData?.gradientColorData?.getLinearGradientColorDrawable(context)
            setPadding(dimen12, dimen12, dimen12, dimen12)

        } else if (snippetData?.snippetBg != null) {
            // Each colour falls back to transparent when it cannot be resolved.
            val snippetBgColor =
                context?.toColor(snippetData?.snippetBg) ?: ContextCompat.getColor(context, R.color.color_transparent)
            val borderColor =
                context?.toColor(snippetData?.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent)

            setRoundRectBgWithRadiiAndStroke(
                this,
                snippetBgColor,
                cornerRadiusFloat,
                borderColor,
                strokeWidth,
            )

            setPadding(dimen12, dimen6, dimen12, dimen6)
        } else {
            // Clears any background left from an earlier bind when the data supplies neither a
            // gradient nor a colour.
            background = null
            setPadding(dimen12, dimen6, dimen12, dimen6)
        }

    }

}
