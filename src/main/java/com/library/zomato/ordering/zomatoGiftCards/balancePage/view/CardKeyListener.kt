package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** Delete in an empty box at [mCardEditTextIndex] of the claim form goes back to the box before it and clears it. */
class CardKeyListener(
    val fragment: GiftCardClaimFragment,
    val fields: List<ZTextInputField>,
) : View.OnKeyListener {

    var mCardEditTextIndex = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        val current = fields.getOrNull(mCardEditTextIndex) ?: return false
        if (current.editText.text.isNullOrEmpty() && mCardEditTextIndex > 0) {
            val previous = fields[mCardEditTextIndex - 1].editText
            previous.text?.clear()
            previous.requestFocus()
            return true
        }
        return false
    }
}
