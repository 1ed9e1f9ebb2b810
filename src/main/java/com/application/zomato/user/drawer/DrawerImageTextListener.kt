package com.application.zomato.user.drawer

import com.zomato.commons.common.CommonsResult
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

/** A tap on a drawer's image-text row posts the row's action to the drawer's action stream. */
class DrawerImageTextListener(private val fragment: DrawerFragment) :
    ImageTextSnippetType12View.ImageTextSnippetType12Interaction {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        fragment.viewModel?.actionItemClickEvent?.postValue(CommonsResult(data.clickAction))
    }
}
