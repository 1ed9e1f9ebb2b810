package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A quantity stepper: minus, the count, plus. The taps go to the [StepperInterface], which
 * decides the new count ([setCount]); plus at [maxCount] reports onMaxReached instead. A disabled
 * stepper takes no taps.
 */
open class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StepperInterface {
        fun onIncrement()
        fun onDecrement()
        fun onMaxReached() {}
    }

    val minusView = ZTextView(context)
    val countView = ZTextView(context)
    val plusView = ZTextView(context)

    private var count = 0
    var maxCount: Int = Int.MAX_VALUE
        private set
    private var transitionEnabled = true
    private var stepperInterface: StepperInterface? = null
    private val bg = GradientDrawable()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        listOf(minusView, countView, plusView).forEach {
            it.setPadding(pad, pad / 2, pad, pad / 2)
            it.setTextViewType(34)
            addView(it)
        }
        minusView.text = "\u2212"
        plusView.text = "+"
        bg.cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
        bg.setColor(ContextCompat.getColor(context, R.color.sushi_red_050))
        bg.setStroke(Math.max(1, resources.displayMetrics.density.toInt()), ContextCompat.getColor(context, R.color.sushi_red_500))
        background = bg
        minusView.setOnClickListener { if (isEnabled) stepperInterface?.onDecrement() }
        plusView.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            if (count >= maxCount) stepperInterface?.onMaxReached() else stepperInterface?.onIncrement()
        }
        setCount(0)
    }

    fun setStepperInterface(listener: StepperInterface?) {
        stepperInterface = listener
    }

    fun getCount(): Int = count

    fun setCount(value: Int) {
        count = Math.max(0, value)
        countView.text = count.toString()
    }

    fun setMaxCount(max: Int) {
        maxCount = max
    }

    /** Whether count changes animate; the count is shown at once either way. */
    fun setTransitionEnabled(enabled: Boolean) {
        transitionEnabled = enabled
    }

    /** The count's and signs' colour, the border, the disabled fill (kept when null), the signs and the fill. */
    fun setStepperColors(textColor: Int, borderColor: Int, disabledBgColor: Int?, iconColor: Int, bgColor: Int) {
        countView.setTextColor(textColor)
        minusView.setTextColor(iconColor)
        plusView.setTextColor(iconColor)
        bg.setStroke(Math.max(1, resources.displayMetrics.density.toInt()), borderColor)
        bg.setColor(bgColor)
        enabledBgColor = bgColor
        disabledBgColor?.let { setDisabledBgColor(it) }
    }

    fun setDisabledBgColor(color: Int) {
        if (!isEnabled) bg.setColor(color)
        disabledBgColor = color
    }

    private var disabledBgColor: Int? = null

    private var enabledBgColor: Int? = null

    /** Takes no more taps and shows the disabled colour. */
    fun disable() {
        isEnabled = false
        disabledBgColor?.let { bg.setColor(it) }
    }

    fun enable() {
        isEnabled = true
        bg.setColor(enabledBgColor ?: ContextCompat.getColor(context, R.color.sushi_red_050))
    }
}
