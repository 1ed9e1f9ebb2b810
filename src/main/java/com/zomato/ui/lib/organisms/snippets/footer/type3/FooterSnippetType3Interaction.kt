package com.zomato.ui.lib.organisms.snippets.footer.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on the footer snippet (type 3), with its action. */
interface FooterSnippetType3Interaction {
    fun onFooterType3Clicked(clickAction: ActionItemData?)
}
