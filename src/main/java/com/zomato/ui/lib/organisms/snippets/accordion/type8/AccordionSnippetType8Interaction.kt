package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps of the accordion snippet (type 8): its title, right and bottom buttons, and its expand/collapse toggle. */
interface AccordionSnippetType8Interaction {
    fun onAccordion8RightButtonClicked(data: ActionItemData?)

    /** The accordion was expanded (true) or collapsed. */
    fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {}

    fun onAccordion8BottomButtonClicked(data: ActionItemData?)

    fun onAccordion8TitleButtonClicked(data: ActionItemData?)
}
