package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** "Next" on the box at [mCardEditTextIndex] of the claim form moves on to the box after it. */
class CardEditorActionListener(
    val fragment: GiftCardClaimFragment,
    val fields: List<ZTextInputField>,
) : TextView.OnEditorActionListener {

    var mCardEditTextIndex = 0

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        val next = fields.getOrNull(mCardEditTextIndex + 1) ?: return false
        next.editText.requestFocus()
        return true
    }
}
