/*
 * A FrameLayout form field that inflates a text-box layout, binds a TextFieldData into its title,
 * subtitle, error text, icons, side button and input field, and reports edits through a
 * FormFieldInteraction. setData is the entry point: it stores currentData, snapshots originalText,
 * configures every child view, installs a FieldTextWatcher and only then writes the initial text.
 * On each edit the watcher copies the trimmed text into the bound data, recomputes isValueChanged
 * and valid, swaps the cross icon and side button, resets the normal styling and notifies the
 * interaction. validate, applyNormalState and applyErrorState switch the stroke and hint color
 * lists, and applyEditTextPadding widens the end padding from the measured widths of the end-side
 * views.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.tabbed.home.TabbedHomeUtils
import com.google.ar.sceneform.rendering.m
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.menucart.helpers.ViewActionRunnable
import com.library.zomato.ordering.offerwall.view.EditorActionHandler
import com.zomato.chatsdk.chatuikit.rv.viewholders.FocusChangeListener
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2Type65ClickHandler
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher
import com.zomato.ui.lib.utils.ViewAnimator2

/**
 * The interaction setter is renamed for the JVM because the property setter and
 * setInteraction(FormFieldInteraction) would otherwise share one JVM signature.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @set:JvmName("setInteractionOrNull")
    var interaction: FormFieldInteraction? = null,
    private val inputFilter: InputFilter? = null
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<TextFieldData> {
    /**
     * Written only by setData; read by validate, applyNormalState, the text watcher and touch
     * interception, so all of these see the latest bound data.
     */
    var currentData: TextFieldData? = null
    /**
     * Bound to the main looper so delayed runnables run on the UI thread; every pending callback
     * is dropped in onDetachedFromWindow.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Snapshot of the bound text at setData time; the watcher compares each edit against it to
     * decide isValueChanged.
     */
    private var originalText: String? = null
    private val emptyValue = ""
    /**
     * Compared case-sensitively with data.inputType, so only this exact spelling adds the AllCaps
     * filter and sets isAllCaps.
     */
    private val capitalsInputType = "capitals"
    /**
     * Also reused, as an int, for the padding of the cross icon and the side button.
     */
    private val cornerRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.size_8, context).toFloat()
    /**
     * Default side-button padding, applied whenever the data has no rightButtonLayoutConfigData.
     */
    private val buttonPadding = ViewUtils2.getDimensionPixelOffset(R.dimen.size_4, context)
    /**
     * Eight equal entries, one x and one y radius per corner; passed to setRoundedBackground for
     * the icon container.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )
    /**
     * Duration, in milliseconds, of the error-text reveal in applyErrorState.
     */
    private val animationDuration = 400L
    /**
     * These colors are resolved once at construction and reused by every state change.
     */
    private val defaultStrokeColor = context.let { ContextCompat.getColor(it, R.color.sushi_grey_300) }
    private val errorColor = context.let { ContextCompat.getColor(it, R.color.sushi_red_700) }
    private val hintColor = context.let { ContextCompat.getColor(it, R.color.sushi_grey_400) }
    private val defaultTextColor = context.let { ContextCompat.getColor(it, R.color.sushi_black) }

    private val inflatedView: View
    val textInputField: ZTextInputField
    /**
     * Alias for textInputField; the JVM name avoids a clash with the getEditText() function below.
     */
    val editText: ZTextInputField @JvmName("editTextField") get() = textInputField
    private val endIconContainer: LinearLayout
    private val titleView: ZTextView
    private val iconView: ZIconFontTextView
    private val rightIconView: ZIconFontTextView
    private val rightIconSeparator: View
    private val progressBar: ProgressBar
    private val sideButton: ZButton
    private val errorTextView: ZTextView
    private val subtitleView: ZTextView
    private val crossIconView: ZIconFontTextView
    private val iconContainer: FrameLayout

    init {
        // Passing this as the parent attaches the layout to this FrameLayout, and all of the
        // findViewById lookups below depend on that.
        inflatedView = inflate(context, R.layout.form_field_textbox, this)
        textInputField = inflatedView.findViewById(R.id.edit_text)
        endIconContainer = inflatedView.findViewById(R.id.edit_text_end_icon_container)
        titleView = inflatedView.findViewById(R.id.title)
        iconView = inflatedView.findViewById(R.id.icon)
        rightIconView = inflatedView.findViewById(R.id.right_icon)
        rightIconSeparator = inflatedView.findViewById(R.id.right_icon_separator)
        progressBar = inflatedView.findViewById(R.id.progressBar)
        sideButton = inflatedView.findViewById(R.id.side_button)
        errorTextView = inflatedView.findViewById(R.id.error_text)
        subtitleView = inflatedView.findViewById(R.id.subtitle_tv)
        crossIconView = inflatedView.findViewById(R.id.cross_icon)
        iconContainer = inflatedView.findViewById(R.id.icon_container)
        // These text type, single-line and text-size settings are defaults only; setData later
        // resets the text size and max lines from the data.
        textInputField.apply {
            setZTextViewType(23)
            setMaxLines(1)
            editText.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    m.b(ZTextView.Companion, 23, context.resources).toFloat()
                )
                // currentData is still null during init, so this uses whatever fromImeAction
                // returns for null, falling back to IME_ACTION_DONE; setData applies the options
                // again once data exists.
                ViewUtils2.setImeOptions(
                    textInputField,
                    ZImeInputTypeData.fromImeAction(currentData?.imeAction)
                        ?: ZImeInputTypeData.IME_ACTION_DONE
                )
                // Trims the bottom padding by size_3 while keeping the other sides as they are.
                setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    paddingBottom - ViewUtils2.getDimensionPixelOffset(R.dimen.size_3, context)
                )
                setOnEditorActionListener(
                    EditorActionHandler(
                        this, 3
                    )
                )
            }
        }
        // The corner radius doubles as uniform padding for the cross icon.
        val cornerRadiusInt = cornerRadius.toInt()
        crossIconView.apply {
            setPadding(cornerRadiusInt, cornerRadiusInt, cornerRadiusInt, cornerRadiusInt)
            setOnClickListener(ClickDispatcher(this@TextBoxSnippet, 3))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context).toFloat()
            )
        }
        iconContainer.setOnClickListener(
            com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2Type8ClickHandler(
                this,
                4
            )
        )
        rightIconView.setOnClickListener(
            com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2Type72ClickHandler(
                this,
                29
            )
        )
        sideButton.setOnClickListener(
            V2Type65ClickHandler(
                this,
                27
            )
        )
        iconView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewUtils2.getDimensionPixelOffset(R.dimen.size_27, context).toFloat()
        )
        textInputField.setEditTextFocusListener(
            com.zomato.dining.search.filters.SearchFocusListener(
                this,
                2
            )
        )
    }

    /**
     * The focused-and-enabled state gets the data's focused stroke color, resolved through
     * resolveStrokeColor, or defaultTextColor when that resolves to null; every other state gets
     * grey_300 for the stroke and grey_400 for the hint. For example, with no
     * focusedBoxStrokeColor, a focused box draws black and an unfocused one grey.
     */
    fun applyNormalState() {
        val strokeColors = buildStateColorList(
            focusStrokeColor = defaultStrokeColor,
            focusBackgroundColor = context?.let {
                ViewUtils2.resolveStrokeColor(it, currentData?.focusedBoxStrokeColor)
            } ?: defaultTextColor
        )
        val textColors = buildStateColorList(
            focusStrokeColor = hintColor,
            focusBackgroundColor = context?.let {
                ViewUtils2.resolveStrokeColor(it, currentData?.focusedBoxStrokeColor)
            } ?: defaultTextColor
        )
        textInputField.setDefaultHintTextColor(textColors)
        textInputField.setDefaultHintTextColor(null)
        textInputField.setHintTextColor(textColors)
        textInputField.setBoxStrokeColorStateList(strokeColors)
        // Leaving normal state always hides the error text, so any error shown by validate clears
        // here.
        errorTextView.visibility = View.GONE
    }

    /**
     * Every state in all three lists gets errorColor except the default hint list, which uses
     * grey_300; the error text is then shown and animated in over animationDuration.
     */
    fun applyErrorState() {
        val strokeColors = buildStateColorList(
            focusStrokeColor = errorColor
        )
        val textColors = buildStateColorList(
            focusStrokeColor = defaultStrokeColor
        )
        val hintColors = buildStateColorList(
            focusStrokeColor = errorColor
        )
        textInputField.setDefaultHintTextColor(textColors)
        textInputField.setDefaultHintTextColor(null)
        textInputField.setHintTextColor(hintColors)
        textInputField.setBoxStrokeColorStateList(strokeColors)
        errorTextView.apply {
            visibility = View.VISIBLE
            ViewAnimator2(null).animateView(errorTextView, animationDuration)
        }
    }

    /**
     * Posts to the main-looper handler 500 ms later; if the view detaches first,
     * onDetachedFromWindow removes the callback before it runs.
     */
    fun requestFocusDelayed() {
        handler.postDelayed(
            ViewActionRunnable(this, 27),
            500
        )
    }

    // Colors left unset fall back to focusStrokeColor.
    private fun buildStateColorList(
        focusStrokeColor: Int,
        focusBackgroundColor: Int = focusStrokeColor,
        validBlurStrokeColor: Int = focusStrokeColor,
        invalidBlurStrokeColor: Int = focusStrokeColor
    ): ColorStateList {
        // ColorStateList returns the color of the first state set that matches, so order matters:
        // focused and enabled first, then unfocused and enabled, active, disabled, and the empty
        // set last as the catch-all.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled) to
                    focusBackgroundColor,
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled) to
                    validBlurStrokeColor,
            intArrayOf(android.R.attr.state_active) to focusStrokeColor,
            intArrayOf(-android.R.attr.state_enabled) to
                    invalidBlurStrokeColor,
            intArrayOf() to focusStrokeColor
        )
        // Splits the pairs into the parallel state and color arrays that the ColorStateList
        // constructor expects.
        val stateArrays = states.map { it.first }.toTypedArray()
        val colorArray = states.map { it.second }.toIntArray()
        return ColorStateList(stateArrays, colorArray)
    }

    // A missing input is valid, a blank one is not; otherwise the pattern decides.
    fun isValidInput(regex: String?, input: Editable?): Boolean {
        val pattern = regex?.toRegex()
        return when {
            input == null -> true
            pattern == null || input.isBlank() -> input.isNotBlank()
            else -> pattern.matches(input)
        }
    }

    // Returns true when the current text fails validation.
    fun validate(): Boolean {
        // Validates currentData.text rather than the live field; the watcher keeps that text in
        // step with edits, trimmed. With no validationRegex, the field is always treated as valid.
        val data = currentData
        if (data?.validationRegex == null ||
            isValidInput(
                data.validationRegex,
                Editable.Factory.getInstance().newEditable(currentData?.text?.text ?: "")
            )
        ) {
            // A valid or unchecked field returns false, so callers read true as "has an error".
            applyNormalState()
            return false
        }
        applyErrorState()
        return true
    }

    fun getCurrentText(): CharSequence = textInputField.inputText

    fun getEditText() = textInputField

    fun setInteraction(formFieldInteraction: FormFieldInteraction) {
        interaction = formFieldInteraction
    }

    /**
     * Replaces the editor-action listener installed in init with one that moves focus to
     * focusTarget.
     */
    fun setupFocusSearchForImeNext(focusTarget: Int) {
        textInputField.editText.setOnEditorActionListener(FocusSearchEditorActionListener(focusTarget))
    }

    /**
     * Clears the field first and then appends the new text into the field's own Editable. If that
     * Editable is not a SpannableStringBuilder, the append is skipped and the field stays empty;
     * null text also leaves it empty.
     */
    fun setTextValue(text: String?) {
        textInputField.apply {
            text?.let {
                editText.setText(SpannableStringBuilder(emptyValue))
                (editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(it))
            } ?: run {
                editText.setText(SpannableStringBuilder(emptyValue))
            }
        }
    }

    /**
     * Holds the TextFieldData it was created with, not snippet.currentData, so it writes to the
     * object that was bound when setData installed it. Only afterTextChanged does any work.
     */
    class FieldTextWatcher : TextWatcher {
        private val data: TextFieldData
        private val snippet: TextBoxSnippet

        constructor(data: TextFieldData, snippet: TextBoxSnippet) {
            this.data = data
            this.snippet = snippet
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // isValueChanged is true only for non-empty trimmed text that differs from
            // originalText: with original "abc", typing "abc " trims to "abc" and gives false.
            // When data.text is null, a new TextData is created and isValueChanged is left
            // unchanged.
            data.text?.apply {
                text = s.toString().trim()
                data.isValueChanged = text?.isNotEmpty() == true && text != snippet.originalText
            } ?: run {
                data.text = TextData(s.toString().trim())
            }
            // Cross-icon priority: read-only always hides it; with a right button, the cross and
            // the side button swap on isValueChanged; otherwise the cross shows only for non-blank
            // text.
            if (snippet.currentData?.isReadOnly == true) {
                snippet.crossIconView.visibility = View.GONE
            } else if (snippet.currentData?.rightButton != null) {
                if (data.isValueChanged) {
                    snippet.crossIconView.visibility = View.VISIBLE
                    snippet.sideButton.visibility = View.GONE
                } else {
                    snippet.crossIconView.visibility = View.GONE
                    snippet.sideButton.visibility = View.VISIBLE
                }
            } else if (s?.isNotBlank() == true) {
                snippet.crossIconView.visibility = View.VISIBLE
            } else {
                snippet.crossIconView.visibility = View.GONE
            }
            // Checks the raw, untrimmed s, while data.text stores the trimmed value. With regex
            // "\\d{4}", "1234 " fails here even though data.text becomes "1234". No regex means
            // valid.
            data.valid = data.validationRegex?.let {
                snippet.isValidInput(
                    it,
                    s
                )
            } ?: true
            // Runs on every edit, so error styling set by validate is cleared as soon as the user
            // types.
            snippet.applyNormalState()
            snippet.interaction?.handleFormField(data)
            // Queued to run after the current edit is handled, the same runnable that setData
            // posts.
            snippet.post(
                HomeActionRunnable(snippet, 29)
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Drops pending delayed runnables, including the focus request, so none of them runs
        // against a detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val data = currentData
        // A read-only field intercepts every touch, so its children never receive taps or focus
        // from touch.
        if (data != null && data.isReadOnly == true) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun setData(textFieldData: TextFieldData?) {
        // Null data is ignored, so the previous binding and watcher stay in place.
        if (textFieldData == null) {
            return
        }
        currentData = textFieldData
        val data = textFieldData
        originalText = data.text?.text
        if (data.title != null) {
            ViewUtils2.setTextData(
                titleView,
                ZTextData.create(
                    23,
                    data.title,
                    textColor = R.color.sushi_grey_900
                )
            )
        } else {
            titleView.visibility = View.GONE
        }
        if (data.subtitle != null) {
            subtitleView.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                subtitleView,
                ZTextData.create(
                    23,
                    data.subtitle,
                    textColor = R.color.sushi_grey_700
                )
            )
        } else {
            subtitleView.visibility = View.GONE
        }
        // Without explicit errorText, the message comes from the formfield_error_text string
        // formatted with the placeholder text.
        val errorText = data.errorText ?: TextData(
            text = context.resources.getString(
                R.string.formfield_error_text,
                data.placeholder?.text
            )
        )
        ViewUtils2.setTextData(
            errorTextView,
            ZTextData.create(
                22,
                errorText,
                textColor = R.color.sushi_red_700
            )
        )
        ViewUtils2.setIconData(iconView, data.iconData)
        // The icon container is shown only when iconData exists; its rounded white background with
        // a grey_400 stroke is applied either way.
        iconContainer.visibility =
            if (data.iconData == null) View.GONE else View.VISIBLE
        val cardBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        val cardStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        val defaultStrokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        ViewUtils2.setRoundedBackground(
            iconContainer,
            cardBackgroundColor,
            cornerRadii,
            cardStrokeColor,
            defaultStrokeWidth
        )
        if (data.rightButton != null) {
            sideButton.visibility = View.VISIBLE
            // Icon sizes given in the data are converted with toPixelSize; a missing size falls
            // back to sushi_textsize_400.
            data.rightButton?.prefixIcon?.apply {
                size = data.rightButton?.prefixIcon?.size?.let(TabbedHomeUtils::toPixelSize)
                    ?: context.resources.getDimensionPixelSize(
                        R.dimen.sushi_textsize_400
                    )
            }
            data.rightButton?.suffixIcon?.apply {
                size = data.rightButton?.suffixIcon?.size?.let(TabbedHomeUtils::toPixelSize)
                    ?: context.resources.getDimensionPixelSize(
                        R.dimen.sushi_textsize_400
                    )
            }
            // Buttons with text get micro spacing and icon-only buttons get femto spacing.
            data.rightButton?.let {
                sideButton.setButtonData(
                    it,
                    if (!it.text.isNullOrEmpty()) {
                        R.dimen.sushi_spacing_micro
                    } else {
                        R.dimen.sushi_spacing_femto
                    }
                )
            }
            // Without a click action, the press animation is removed so the button does not look
            // tappable.
            if (data.rightButton?.clickAction == null) {
                sideButton.stateListAnimator = null
            }
            val padding = cornerRadius.toInt()
            sideButton.setPadding(padding, padding, padding, padding)
        } else {
            sideButton.visibility = View.GONE
        }
        // This runs after the padding set above, so a layout config or buttonPadding replaces the
        // corner-radius padding whenever a right button exists.
        data.rightButtonLayoutConfigData?.let {
            ViewUtils2.applyLayoutConfig(sideButton, it)
        } ?: run {
            sideButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        }
        // The constructor's filter comes first, then AllCaps for the capitals input type. The list
        // is applied only in the non-inactive branch and only when non-empty; otherwise the field
        // keeps its earlier filters.
        val filters = mutableListOf<InputFilter>()
        this.inputFilter?.let(filters::add)
        if (data.inputType.equals(capitalsInputType, ignoreCase = false)) {
            filters.add(InputFilter.AllCaps())
        }
        textInputField.let { fieldView ->
            fieldView.editText.run {
                // Text size follows the text's font, then the placeholder's font, then the default
                // text type.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(
                        ZTextView.getTextSizeDimen(
                            data.text?.font?.let {
                                ViewUtils2.getTextType(it)
                            } ?: data.placeholder?.font?.let {
                                ViewUtils2.getTextType(it)
                            } ?: 23
                        )
                    )
                )
            }
            fieldView.setEditTextColor(
                ViewUtils2.resolveColor(
                    context, data.textColorData
                ) ?: defaultTextColor
            )
            // An inactive field cannot be edited, and the hint is enabled only when placeholder
            // text exists.
            if (data.isInactive == true) {
                fieldView.apply {
                    setEditable(false)
                    setHint(data.placeholder?.text?.let { it } ?: "")
                    if (data.placeholder?.text != null) {
                        setHintEnabled(true)
                    } else {
                        setHintEnabled(false)
                    }
                }
            } else {
                this.inflatedView.isHapticFeedbackEnabled = true
                // The field is editable only without a clickAction and when not read-only; that
                // path also shows the cross and applies the data's input type.
                if (data.clickAction == null && data.isReadOnly != true) {
                    fieldView.apply {
                        setHint(data.placeholder?.text ?: "")
                        setHintEnabled(true)
                        setEditable(true)
                        crossIconView.visibility = View.VISIBLE
                        editText.apply {
                            gravity = Gravity.NO_GRAVITY
                        }
                        ViewUtils2.applyInputType(textInputField, data.inputType)
                    }
                } else {
                    // A clickAction or a read-only flag turns off editing and the keyboard input
                    // type. The action is wired to click and focus only when the field is not
                    // read-only.
                    fieldView.apply {
                        setEditable(false)
                        setInputType(InputType.TYPE_NULL)
                        setHint(data.placeholder?.text ?: "")
                        data.clickAction?.let { action ->
                            if (data.isReadOnly != true) {
                                crossIconView.visibility = View.VISIBLE
                                editText.setOnClickListener(
                                    com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3Type6ClickHandler(
                                        3,
                                        this@TextBoxSnippet,
                                        action
                                    )
                                )
                                editText.onFocusChangeListener =
                                    FocusChangeListener(
                                        1,
                                        this@TextBoxSnippet,
                                        action
                                    )
                            } else {
                                crossIconView.visibility = View.GONE
                            }
                        }
                    }
                }
                if (filters.isNotEmpty()) {
                    fieldView.editText.apply {
                        this.filters = filters.toTypedArray()
                    }
                }
            }
            // Set in every branch, so a rebind with another input type clears an earlier all-caps
            // setting.
            fieldView.editText.isAllCaps = data.inputType.equals(capitalsInputType, ignoreCase = false)
            // Installed before setTextValue below, so writing the initial text goes through this
            // watcher.
            fieldView.setTextWatcher(FieldTextWatcher(data, this))
            // The left icon color falls back to the current text color. Its size falls back to 90%
            // of the text size: 40 px text gives 36.
            fieldView.setStartIconDrawable(
                data.leftIcon?.code?.let { code ->
                    val iconColor = ViewUtils2.resolveColor(
                        context,
                        data.leftIcon?.color
                    )
                    val builder = IconFontDrawable.Builder(context)
                    builder.setIconFontChar(code)
                    val drawable = builder.drawable
                    drawable.setColor(iconColor ?: fieldView.editText.currentTextColor)
                    builder.setSize(
                        data.leftIcon?.size
                            ?: (fieldView.editText.textSize * 0.9).toInt()
                    )
                    drawable.colorFilter = PorterDuffColorFilter(
                        iconColor ?: fieldView.editText.currentTextColor,
                        PorterDuff.Mode.SRC_IN
                    )
                    drawable
                }
            )
            // Focus is requested at once and again 500 ms later through requestFocusDelayed;
            // otherwise any focus from an earlier binding is cleared.
            if (textFieldData.shouldConsumeFocus == true) {
                with(fieldView.editText) {
                    requestFocus()
                }
                requestFocusDelayed()
            } else {
                with(fieldView.editText) {
                    clearFocus()
                }
            }
            fieldView.run {
                ViewUtils2.setImeOptions(
                    textInputField,
                    ZImeInputTypeData.fromImeAction(currentData?.imeAction)
                        ?: ZImeInputTypeData.IME_ACTION_DONE
                )
                setTextValue(text = data.text?.text)
            }
            ViewUtils2.setZIconData(
                rightIconView,
                ZIconData.create(
                    data.rightIconData
                )
            )
            // Must follow setZIconData so the separator copies the right icon's updated
            // visibility.
            rightIconSeparator.visibility = rightIconView.visibility
            fieldView.editText.setMovementMethod(
                if (data.disableMovementMethod != true || data.isInactive != true) {
                    ArrowKeyMovementMethod.getInstance()
                } else null
            )
            // The same runnable that the watcher posts after each edit is queued here once binding
            // finishes.
            post(
                HomeActionRunnable(
                    this,
                    29
                )
            )
            // Max lines default to 1 when the data gives none, replacing the single-line default
            // from init.
            textInputField.setMaxLines(textFieldData.maxLines ?: 1)
        }
    }

    companion object {

        // Widens the edit text's end padding so its text stays clear of the widest end-side view.
        @JvmStatic
        fun applyEditTextPadding(snippetView: TextBoxSnippet) {
            val endIconWidth = snippetView.endIconContainer.measuredWidth
            val rightButtonWidth = snippetView.sideButton.measuredWidth
            val spinnerWidth = snippetView.progressBar.measuredWidth
            val inputPaddingEnd = snippetView.textInputField.editText.paddingEnd

            val widths = listOf(endIconWidth, rightButtonWidth, spinnerWidth, inputPaddingEnd)
            val desiredEndPadding = widths.fold(0, Math::max)

            snippetView.textInputField.editText.apply {
                if (paddingEnd != desiredEndPadding) {
                    setPadding(paddingStart, paddingTop, desiredEndPadding, paddingBottom)
                }
            }
        }
    }
}
