/*
 * A form row that binds an AddressField model into an inflated text input, a separate hint label
 * and a disabled overlay. setData pushes the model's hint and text into the input. After that, the
 * text watcher keeps text trimmed and in sync, reports each edit through itemInteraction and
 * toggles the hint and the edit text's compound drawables. AddressFieldFocusListener writes
 * hasFocus here and calls animateHintVisibility, so the watcher and the listener share hasFocus
 * and text. Showing the cross restores the drawables captured at inflation, and hiding it clears
 * all four sides.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.molecules.MoleculeClickDispatcher
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel.AddressFieldInteraction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

class AddressFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val vmInteraction: AddressFieldViewModel? = null,
    val itemInteraction: AddressFieldInteraction? = null
) : ConstraintLayout(context, attrs), RecyclerBindable<AddressField> {

    var addressField: AddressField? = null
    var hasFocus: Boolean = false

    /** The row's view model, when it has one. */
    val viewModel: AddressFieldViewModel? get() = vmInteraction
    /**
     * Trimmed copy of the current input, written by the text watcher and reset in init; the focus
     * listener reads it when reporting to itemInteraction.
     */
    var text: String = ""

    val editAddress: ZTextInputField
    val hintView: ZTextView
    val disabledView: View

    // Drawables of the edit text as inflated, restored when the cross is shown
    private val compoundDrawables: Array<Drawable?>?

    private fun setCrossVisibility(visible: Boolean) {
        editAddress.editText?.apply {
            if (visible) {
                // Restores the start, top, end and bottom drawables captured at inflation;
                // getOrNull yields null for a missing slot or when nothing was captured.
                setCompoundDrawablesRelative(
                    this@AddressFieldView.compoundDrawables?.getOrNull(0),
                    this@AddressFieldView.compoundDrawables?.getOrNull(1),
                    this@AddressFieldView.compoundDrawables?.getOrNull(2),
                    this@AddressFieldView.compoundDrawables?.getOrNull(3),
                )
            } else {
                // Clears every side, including any drawable the layout defined.
                setCompoundDrawablesRelative(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val textWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                // Trimmed, so "  12 " is stored as "12", and a field of only spaces is stored as
                // an empty string.
                text = editable?.toString()?.trim() ?: ""

                // Nothing is reported until setData has bound a field; the model's own text goes
                // along as the third argument.
                if (addressField != null) {
                    itemInteraction?.onFieldTextUpdated(addressField!!.identifier, text, addressField!!.text)
                }

                // Checks the untrimmed editable, unlike text above, so a field holding only spaces
                // keeps the hint hidden.
                animateHintVisibility(hasFocus && TextUtils.isEmpty(editable?.toString()))
                // The cross shows as soon as any character is present, a space included, and hides
                // when the field is emptied.
                setCrossVisibility(!(editable == null || editable.isEmpty()))
                setSelectionValid(false)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        }
    }

    init {
        // Inflating with this view as parent returns this AddressFieldView itself, so the layout
        // params and padding below apply to the row.
        val view = View.inflate(context, R.layout.item_address_field, this)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val spacing = R.dimen.sushi_spacing_base
        ViewUtils2.setPaddingDimens(view, spacing, null, spacing, null, 10)

        editAddress = view.findViewById(R.id.edit_text_other_address)
        hintView = view.findViewById(R.id.hint_view)
        disabledView = view.findViewById(R.id.disabled_view)

        // Read before any text is set, so these are the layout's own drawables, later reused by
        // setCrossVisibility(true).
        compoundDrawables = editAddress.editText?.compoundDrawablesRelative

        // Passing the lazy watcher creates it here, so afterTextChanged runs for every later edit.
        editAddress.setTextWatcher(textWatcher)

        editAddress.setEditTextFocusListener(AddressFieldFocusListener(this))

        text = ""
    }

    fun updateCrossVisibility(visible: Boolean) {
        setCrossVisibility(visible)
    }

    fun animateHintVisibility(visible: Boolean) {
        val fade = Fade().apply {
            duration = 200
            addTarget(R.id.hint_view)
        }

        // The fade targets only the hint id, so within this delayed transition only hintView fades
        // over 200 ms.
        TransitionManager.beginDelayedTransition(this, fade)
        hintView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSelectionValid(isValid: Boolean) {
    }

    /**
     * Accepts null, which disables the input's hint and hides hintView, because textHint is then
     * null.
     */
    override fun setData(item: AddressField?) {
        addressField = item
        val hint = item?.hint

        editAddress.setHint(hint)
        editAddress.setHintEnabled(item != null && item.hintEnabled)
        editAddress.setTextWithSelection(item?.text)

        // The hint label is shown only when the model has a non-blank textHint and a blank or null
        // hint, so the two hints never show together; for example, hint "" with textHint "abc"
        // shows the label.
        if (!item?.textHint.isNullOrBlank() && hint.isNullOrBlank()) {
            hintView.visibility = VISIBLE
        } else {
            hintView.visibility = GONE
        }

        hintView.text = item?.textHint

        disabledView.setOnClickListener(MoleculeClickDispatcher(this, 12))
    }

}
