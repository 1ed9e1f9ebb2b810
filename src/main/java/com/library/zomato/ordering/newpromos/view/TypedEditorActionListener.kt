package com.library.zomato.ordering.newpromos.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment

/**
 * The keyboard's action on a box of [target], handled as [type] says; 1: a pin box of the gift
 * card claim form, where "done" claims the card and any other action is the keyboard's own.
 */
class TypedEditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (target as GiftCardClaimFragment).onClaimClicked()
        return true
    }
}
