package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/**
 * A search bar: a search glyph, the query field with its hint, and a mic glyph. Each change of
 * the query goes to the [textChangeListener]. With a disabled-click listener the field takes no
 * typing and a tap anywhere goes to that listener instead.
 */
open class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of each change of the query. */
    fun interface OnTextChangeListener {
        fun onTextChanged(text: String)
    }

    val searchIcon = ZIconFontTextView(context)
    val hintView = ZTextView(context)
    val queryView: android.widget.TextView = EditText(context)
    val micIcon = ZIconFontTextView(context)
    val loader = ProgressBar(context)

    /** An animation played over the query field (hidden until a screen shows one), on its background. */
    val searchLottieContainer = FrameLayout(context)
    val searchLottieBackground = View(context)
    val searchLottie = ZLottieAnimationView(context)

    var textChangeListener: OnTextChangeListener? = null

    /** The rotating hints, when the bar shows them in place of its one hint. */
    var viewFlipper: android.widget.ViewFlipper? = null
        private set

    /** Told when the query is cleared. */
    fun interface Listener {
        fun onSearchCleared()
    }

    var listener: Listener? = null

    /** The query kept aside while the field is blanked. */
    var lastText: String? = null

    var text: String?
        get() = queryView.text?.toString()
        @JvmName("setTextValue")
        set(value) = queryView.setText(value)

    fun setText(value: String?) {
        text = value
    }

    private var micEnabled = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        setPadding(pad, pad, pad, pad)
        searchIcon.setIconCode("e8f6")
        addView(searchIcon)
        loader.visibility = View.GONE
        addView(loader, LayoutParams(pad * 3, pad * 3))
        val field = FrameLayout(context)
        hintView.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
        field.addView(hintView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        queryView.background = null
        queryView.isSingleLine = true
        field.addView(queryView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        searchLottieContainer.addView(searchLottieBackground, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        searchLottieContainer.addView(searchLottie, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        listOf(searchLottieContainer, searchLottieBackground, searchLottie).forEach { it.visibility = View.GONE }
        field.addView(searchLottieContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = pad })
        micIcon.setIconCode("e8e0")
        micIcon.visibility = View.GONE
        addView(micIcon)
        queryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString().orEmpty()
                hintView.visibility = if (value.isEmpty()) View.VISIBLE else View.INVISIBLE
                textChangeListener?.onTextChanged(value)
            }
        })
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        textChangeListener = listener
    }

    /** While loading, a spinner stands in place of the search glyph. */
    fun setLoading(loading: Boolean) {
        searchIcon.visibility = if (loading) View.GONE else View.VISIBLE
        loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setHint(hint: CharSequence?) {
        hintView.text = hint
    }

    /** Whether the query field takes typing. */
    fun setSearchEnabled(enabled: Boolean) {
        queryView.isEnabled = enabled
    }

    fun setIconColorRes(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        searchIcon.setTextColor(color)
        micIcon.setTextColor(color)
    }

    fun setEnableMic(enabled: Boolean) {
        micEnabled = enabled
        micIcon.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** The mic glyph's tap goes to [listener]. */
    fun setMic(listener: OnClickListener?) {
        micIcon.setOnClickListener(listener)
    }

    /** With a [listener], typing is off and every tap goes to it; with none the field types again. */
    fun setDisabledWithClickListener(listener: OnClickListener?) {
        val disabled = listener != null
        queryView.isFocusable = !disabled
        queryView.isFocusableInTouchMode = !disabled
        queryView.isCursorVisible = !disabled
        queryView.setOnClickListener(listener)
        setOnClickListener(listener)
        if (!disabled) queryView.isClickable = true
    }

    /** The query field, as a view (what a tap on the bar stands for). */
    val searchInput: View
        get() = queryView

    /** The trailing icon (a filter button) and the count of filters applied, shown beside it. */
    val trailingIcon: ZIconFontTextView by lazy { ZIconFontTextView(context).also { it.visibility = View.GONE; addView(it) } }
    val filterCountView: ZTextView by lazy { ZTextView(context).also { it.visibility = View.GONE; addView(it) } }

    /** A right part from the server (its text), shown in place of the mic. */
    val rightContainerView: ZTextView by lazy { ZTextView(context).also { it.visibility = View.GONE; addView(it) } }

    /** The leading glyph from [icon] (its code and colour); none keeps the search glyph. */
    fun setupLeftIcon(icon: IconData?) {
        icon?.code?.let { searchIcon.setIconCode(it) }
        ViewUtils2.getColorFromData(context, icon?.color)?.let { searchIcon.setTextColor(it) }
    }

    fun setLeftIconBackground(drawable: Drawable?) {
        searchIcon.background = drawable
    }

    /** The trailing icon from [icon]; hidden when there is none. */
    fun setupTrailingIcon(icon: IconData?) {
        val code = icon?.code
        if (code == null) {
            trailingIcon.visibility = View.GONE
            return
        }
        trailingIcon.setIconCode(code)
        ViewUtils2.getColorFromData(context, icon.color)?.let { trailingIcon.setTextColor(it) }
        trailingIcon.visibility = View.VISIBLE
    }

    fun setRightFilterClickListener(listener: OnClickListener?) {
        trailingIcon.setOnClickListener(listener)
    }

    /** Shows [data]'s text (a [TextData] or [ButtonData]) at the bar's end, in place of the mic. */
    fun setRightContainerData(data: Any?) {
        val text = when (data) {
            is TextData -> data.text
            is ButtonData -> data.text
            else -> null
        }
        rightContainerView.text = text
        rightContainerView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        micIcon.visibility = if (micEnabled && text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** Shows how many filters are applied beside the trailing icon; none or 0 hides the count. */
    fun setAppliedFiltersCount(count: Int?) {
        val shown = count != null && count > 0
        filterCountView.text = if (shown) count.toString() else null
        filterCountView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** The field the query is typed into. */
    fun getEditText(): EditText = queryView as EditText

    /** Gives the query field the focus, or takes it away. */
    fun setEditTextFocus(focus: Boolean) {
        if (focus) queryView.requestFocus() else queryView.clearFocus()
    }
}
