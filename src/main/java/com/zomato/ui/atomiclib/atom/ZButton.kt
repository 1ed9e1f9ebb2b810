package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The kit's button. Its type is solid (filled, [TYPE_SOLID]), outline ([TYPE_OUTLINE]) or text
 * ([TYPE_TEXT]); its dimension small (0), medium (1) or large (2). [setButtonData] applies a
 * server [ButtonData]: text, type, size, colour, icons and the disabled state.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    var buttonType: Int = TYPE_SOLID
        private set
    var buttonDimension: Int = DIMENSION_MEDIUM
        private set

    /** The data last set, or null. */
    var currentData: ButtonData? = null
        private set

    /** The main colour: the fill of a solid button, the text and border of the others. */
    var buttonColor: Int = ContextCompat.getColor(context, R.color.sushi_red_500)
        @JvmName("assignButtonColor") set(value) { field = value; applyStyle() }

    private var cornerRadiusPx: Float = resources.displayMetrics.density * 8

    init {
        isAllCaps = false
        applyStyle()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadiusPx = radius
        applyStyle()
    }

    fun setButtonType(type: Int) {
        buttonType = type
        applyStyle()
    }

    fun setButtonDimension(dimension: Int) {
        buttonDimension = dimension
        val density = resources.displayMetrics.density
        val (textSp, padV) = when (dimension) {
            DIMENSION_SMALL -> 12f to 4
            DIMENSION_LARGE -> 16f to 12
            else -> 14f to 8
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp)
        val padH = (16 * density).toInt()
        setPadding(padH, (padV * density).toInt(), padH, (padV * density).toInt())
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyStyle()
    }

    private fun applyStyle() {
        val density = resources.displayMetrics.density
        val enabledColor = if (isEnabled) buttonColor else ContextCompat.getColor(context, R.color.sushi_grey_400)
        when (buttonType) {
            TYPE_SOLID -> {
                background = GradientDrawable().apply { cornerRadius = cornerRadiusPx; setColor(enabledColor) }
                setTextColor(Color.WHITE)
            }
            TYPE_OUTLINE -> {
                background = GradientDrawable().apply {
                    cornerRadius = cornerRadiusPx
                    setColor(Color.TRANSPARENT)
                    setStroke(Math.max(1, density.toInt()), enabledColor)
                }
                setTextColor(enabledColor)
            }
            else -> {
                background = null
                setTextColor(enabledColor)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyStyle()
    }

    /**
     * Shows [data]; with no data or no text the button is GONE. [dimenRes] is the horizontal
     * padding resource (0 keeps the size's padding).
     */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, dimenRes: Int = 0) {
        currentData = data
        if (data == null || data.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        buttonType = ViewUtils2.getButtonType(data.type)
        ViewUtils2.getColorFromData(context, data.bgColor ?: data.color)?.let { buttonColor = it }
        setButtonDimension(ViewUtils2.getButtonDimension(data.size))
        if (dimenRes != 0) {
            val pad = resources.getDimensionPixelOffset(dimenRes)
            setPadding(pad, paddingTop, pad, paddingBottom)
        }
        setTextWithIcons(data.text, data.prefixIcon?.code, data.suffixIcon?.code)
        isEnabled = data.isActionDisabled != 1
        applyStyle()
    }

    /** Shows [text] between the glyphs of a prefix and a suffix icon code (hex). */
    fun setTextWithIcons(text: CharSequence?, prefixCode: String? = null, suffixCode: String? = null) {
        val prefix = ViewUtils2.iconCodeToText(prefixCode)?.let { "$it " } ?: ""
        val suffix = ViewUtils2.iconCodeToText(suffixCode)?.let { " $it" } ?: ""
        this.text = prefix + (text ?: "") + suffix
    }

    /** Applies [data] with a bounce on press (the press state is the ordinary one here). */
    @JvmOverloads
    fun setBouncingBackground(data: ButtonData?, dimenRes: Int = 0) = setButtonData(data, dimenRes)

    fun setData(data: ButtonData?) = setButtonData(data)

    fun bindButtonData(zButtonData: ButtonData?, defaultCorner: Int) {
        setButtonData(zButtonData)
        if (defaultCorner != 0) setCornerRadius(resources.getDimension(defaultCorner))
    }

    /** Puts [code]'s glyph before [button]'s text. */
    fun setDrawableIcon(button: ZButton, code: String?) {
        val glyph = ViewUtils2.iconCodeToText(code) ?: return
        button.text = "$glyph ${button.text}"
    }

    fun setTint(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2
        const val DIMENSION_SMALL = 0
        const val DIMENSION_MEDIUM = 1
        const val DIMENSION_LARGE = 2

        /** Applies [data] to [button] (hidden when [data] is null). */
        @JvmStatic
        fun bindButtonData(button: ZButton?, data: ButtonData?) {
            button?.setButtonData(data)
        }

        @JvmStatic
        fun setButtonData(button: ZButton?, data: ButtonData?) = bindButtonData(button, data)

        @JvmStatic
        fun applyButtonData(button: ZButton?, data: ButtonData?) = bindButtonData(button, data)

        @JvmStatic
        fun setup(button: ZButton?, data: ButtonData?) = bindButtonData(button, data)
    }
}
