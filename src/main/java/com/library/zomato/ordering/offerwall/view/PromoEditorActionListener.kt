package com.library.zomato.ordering.offerwall.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.commons.helpers.KeyboardHelper

/**
 * The keyboard's action on the promo code box of [target] (a PromoFragmentV2; [type] 0): "done"
 * submits the typed code as the apply button does; other actions are the keyboard's own.
 */
class PromoEditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val fragment = target as PromoFragmentV2
        val code = fragment.promoEditText?.text
        if (fragment.viewModel.isPromoApplyAllowed && !code.isNullOrEmpty()) {
            KeyboardHelper.hideKeyboard(fragment.activity)
            fragment.viewModel.onPromoCodeEntered(code)
        }
        return true
    }
}
