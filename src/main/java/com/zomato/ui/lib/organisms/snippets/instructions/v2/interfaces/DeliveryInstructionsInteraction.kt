package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import com.zomato.ui.atomiclib.data.action.ActionClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * What the delivery-instructions snippet (v2) tells its host: a voice instruction saved or deleted,
 * the instructions' params changed, a pill ticked, and taps on its audio pill and right icon.
 */
interface DeliveryInstructionsInteraction {
    /** A voice instruction of [audioLength] seconds was saved. */
    fun trackAudioSaved(trackingData: TrackingData?, audioLength: Double?) {}

    fun trackAudioDeleted(trackingData: TrackingData?) {}

    /** [params] (json) change some of the instructions' params. */
    fun onInstructionParamsUpdated(params: String?) {}

    fun onAudioPillClick(data: LocationAudioData?)

    fun onAudioPillCancelled(clickAction: ActionItemData?)

    fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        params: String?,
        editClickAction: ActionClickHandler?,
    ) {}

    fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?)
}
