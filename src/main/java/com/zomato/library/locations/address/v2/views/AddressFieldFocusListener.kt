/*
 * Mirrors focus changes of the address edit text into the owning AddressFieldView, and shows the
 * hint only while the field is focused and empty. On gaining focus it reports the current text as
 * a text change; on losing focus it reports the end of editing.
 */
package com.zomato.library.locations.address.v2.views

import android.text.TextUtils
import android.view.View

class AddressFieldFocusListener(val owner: AddressFieldView) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Stored first, because the owner's text watcher reads hasFocus to decide whether the hint
        // is shown.
        owner.hasFocus = hasFocus

        owner.animateHintVisibility(hasFocus && TextUtils.isEmpty(owner.text))

        val interaction = owner.itemInteraction

        if (hasFocus) {
            if (owner.addressField != null && interaction != null) {
                interaction.onFieldTextChanged(owner.addressField!!.identifier, owner.text)
            }
        } else {
            if (owner.addressField != null && interaction != null) {
                interaction.onTagEditEnded(owner.addressField!!.identifier, owner.text)
            }
        }
    }
}
