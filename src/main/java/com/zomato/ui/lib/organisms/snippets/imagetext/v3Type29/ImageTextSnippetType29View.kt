/*
 * A list item that inflates a fixed layout and binds a V3ImageTextSnippetDataType29 into a title,
 * subtitle, top icon, top image, right icon and two bottom buttons, then paints rounded
 * backgrounds on the top container and on the whole view. setData stores the item in a field, and
 * the click listeners registered once in init read that field when tapped, so after rebinding they
 * act on the latest item. Button taps go through handleButtonClick, which may edit the click
 * action before passing it to the optional Interaction, while right icon taps go to the
 * Interaction directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimension
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/**
 * The Interaction is a constructor argument; when it is null, taps still run the action edits in
 * handleButtonClick, but nothing receives them.
 */
class ImageTextSnippetType29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), RecyclerBindable<V3ImageTextSnippetDataType29>{

    private val topContainer: View
    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val rightIcon: ZIconFontTextView
    private val topIcon: ZIconFontTextView
    private val topImage: ZRoundedImageView
    private val button1: ZButton
    private val button2: ZButton
    private val defaultRadius: Float
    private val spacingNano: Float
    private val spacingMicro: Float
    /**
     * Null until setData is first called, and set back to null by setData(null).
     */
    private var data: V3ImageTextSnippetDataType29? = null
    val currentData: V3ImageTextSnippetDataType29? get() = data

    companion object {
        const val defaultStyle = 0
    }

    /**
     * The three dimensions are read before inflation, and every findViewById runs after
     * View.inflate, because the child views exist only once the layout has been added to this
     * view.
     */
    init {
        defaultRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        spacingNano = resources.getDimension(R.dimen.sushi_spacing_nano)
        spacingMicro = resources.getDimension(R.dimen.sushi_spacing_micro)

        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_29, this)
        val padding = getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
        setPadding(padding, padding, padding, padding)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle1)
        rightIcon = findViewById(R.id.right_icon)
        topIcon = findViewById(R.id.top_icon)
        topImage = findViewById(R.id.top_image)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        topContainer = findViewById(R.id.top_container)

        // The button data is looked up at tap time rather than captured here, so a recycled view
        // needs no new listeners.
        button1.setOnClickListener {
            handleButtonClick(this.data?.bottomContainer?.button)
        }

        button2.setOnClickListener {
            handleButtonClick(this.data?.bottomContainer?.button2)
        }

        rightIcon.setOnClickListener {
            interaction?.onV3ImageTextSnippetType29IconClicked(this.data?.topContainer?.rightIcon)
        }
    }

    // Attaches this snippet's rv item data to an update_snippet action before notifying the listener.
    fun handleButtonClick(buttonData: ButtonData?) {
        // If the button or its clickAction is null, no action is edited, but the Interaction is
        // still called below.
        buttonData?.clickAction?.apply {
            var actionData: UpdateSnippetActionData? = null
            // Two shapes are handled: a direct update_snippet action, or an API call action whose
            // successAction is update_snippet. Any other action leaves actionData null, so nothing
            // is attached.
            if (actionType == "update_snippet")
                actionData = this.actionData as? UpdateSnippetActionData
            else if ((this.actionData as? ApiCallActionData)?.successAction?.actionType == "update_snippet")
                actionData =
                    (this.actionData as ApiCallActionData).successAction?.actionData as? UpdateSnippetActionData

            // rvItemData is written into the existing action data object, so the listener gets
            // button data whose action already carries this item's rvItemData. If no data is
            // bound, null is written.
            actionData?.run {
                rvItemData = this@ImageTextSnippetType29View.data?.rvItemData
            }
        }
        // This runs even when buttonData is null.
        interaction?.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)

    }

    override fun setData(data: V3ImageTextSnippetDataType29?) {
        this.data = data
        // The null data is stored, but the views keep whatever the previous binding drew.
        data ?: return
        rightIcon.setIconData(
            data.topContainer?.rightIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        topIcon.setIconData(
            data.topContainer?.topIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_red_500)
        )
        topImage.setImageData(data.topContainer?.topImage, null)
        titleText.setTextData(
            ZTextData.Companion.print(
                35,
                textData = data.topContainer?.titleData,
                defaultColor = R.color.color_black
            )
        )
        subtitleText.setTextData(
            ZTextData.Companion.print(
                13,
                textData = data.topContainer?.subtitleData,
                defaultColor = R.color.color_black
            )
        )

        // apply writes the default into the bound ButtonData itself: "outline" for button1 and
        // "solid" for button2. Later bindings of the same object see the type already set.
        button1.setBouncingBackground(
            data.bottomContainer?.button?.apply {
                type = type ?: "outline"
            },
            R.dimen.sushi_spacing_mini
        )
        // When the button or its size is missing, 1 is passed instead of a dimension looked up
        // from the size.
        button1.setButtonDimension(
            data.bottomContainer?.button?.size?.let {
                getDimension(it)
            } ?: 1
        )
        button2.setBouncingBackground(
            data.bottomContainer?.button2?.apply {
                type = type ?: "solid"
            },
            R.dimen.sushi_spacing_mini
        )
        button2.setButtonDimension(
            data.bottomContainer?.button2?.size?.let {
                getDimension(it)
            } ?: 1
        )
        val topContainerColor = context.getColorFromData(data.topContainer?.bgColor) ?: Color.WHITE
        // Both radius arguments come from the same value: topContainer.cornerRadius converted with
        // dpToPxFloat, or defaultRadius (sushi_spacing_extra) when it is absent.
        setRoundedBackground(
            data.topContainer?.cornerRadius?.let { dpToPxFloat(it) } ?: defaultRadius,
            data.topContainer?.cornerRadius?.let { dpToPxFloat(it) } ?: defaultRadius,
            topContainerColor,
            topContainer
        )
        val backgroundColor =
            context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        // Each border field falls back on its own, so a border with only a width still gets the
        // default radius and the grey_300 color. Only the first entry of colors is used.
        val cornerRadius = data.border?.radius?.let { dpToPx(it).toFloat() } ?: defaultRadius
        val cornerColor = context.getColorFromData(data.border?.colors?.firstOrNull())
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        val cornerStroke = data.border?.width?.let { dpToPx(it) }
            ?: getDimensionPixelOffset(R.dimen.corner_stroke_one, context)
        // Unlike the call above, this background is drawn on the snippet view itself, with
        // spacingNano and spacingMicro passed as the last two arguments.
        this.setRoundedStrokeBackground(
            backgroundColor,
            cornerRadius,
            cornerColor,
            cornerStroke,
            spacingNano,
            spacingMicro
        )
    }

    interface Interaction {
        fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    }
}
