package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

/** Taps of the image-text snippet (v3 type 34): the snippet, its bottom and right buttons and its right icon. */
interface V3ImageTextSnippetType34Interaction {
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)

    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)

    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)

    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)
}
