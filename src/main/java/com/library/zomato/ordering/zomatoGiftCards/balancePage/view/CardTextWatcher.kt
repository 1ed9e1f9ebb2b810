package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Watches the box at [mCardEditTextIndex] of the claim form's card-number boxes (or pin boxes,
 * [isPin]; [count] boxes in all): a typed digit moves on to the next box, and the claim button is
 * turned on or off as the form is now complete or not.
 */
class CardTextWatcher(
    val fragment: GiftCardClaimFragment,
    val fields: List<ZTextInputField>,
    val count: Int,
    val isPin: Boolean,
) : TextWatcher {

    var mCardEditTextIndex = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && mCardEditTextIndex + 1 < minOf(count, fields.size)) {
            fields[mCardEditTextIndex + 1].editText.requestFocus()
        }
        fragment.updateActionButtonState()
    }
}
