package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

/** Taps of the image-text snippet (v2 type 15): the snippet, its bottom button and its right action. */
interface V2ImageTextSnippetType15Interaction {
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
}
