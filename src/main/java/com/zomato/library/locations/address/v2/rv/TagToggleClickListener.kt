package com.zomato.library.locations.address.v2.rv

import android.view.View

/**
 * A tap on a tag chip: while the tags are enabled it picks the chip's tag, or drops it when it is
 * the picked one; while they are disabled it only reports the tap.
 */
class TagToggleClickListener(val holder: LocationTagItemVH) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = holder.tagData ?: return
        val tag = data.addressTag ?: return
        val interaction = holder.tagsInteraction ?: return
        if (data.enabled?.value == false) {
            interaction.onTagClickedWhileDisabled()
        } else {
            interaction.onTagChanged(tag, data.selectedAddressTag?.value != tag)
        }
    }
}
