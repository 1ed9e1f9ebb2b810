package com.library.zomato.ordering.offerwall.view

import android.text.Editable
import android.text.TextWatcher

/** Typing in the promo code box of [fragment] clears the error shown under it. */
class PromoTextWatcher(val fragment: PromoFragmentV2) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.promoEditText?.setSubtextViewVisibility(false)
    }
}
