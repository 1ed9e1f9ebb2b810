package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.data.action.ActionClickHandler
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/** What the instructions snippet (v4) tells its host: a voice instruction attached or removed, a pill ticked. */
interface InstructionsV4Interaction {
    /** [params] (json) are the instructions' params now; [editClickAction] edits them again. */
    fun onAudioInstructionUpdated(
        isAudioAttached: Boolean,
        data: InstructionsV4Data?,
        idString: String?,
        params: String?,
        editClickAction: ActionClickHandler?,
    ) {}

    fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        pillData: ImageTextCheckBox3Data?,
        params: String?,
        editClickAction: ActionClickHandler?,
    ) {}
}
