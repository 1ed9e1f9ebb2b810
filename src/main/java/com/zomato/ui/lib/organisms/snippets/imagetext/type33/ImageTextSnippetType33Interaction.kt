package com.zomato.ui.lib.organisms.snippets.imagetext.type33

/** Taps on an info card (body, cross, top-right icon) and its first showing. */
interface ImageTextSnippetType33Interaction {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
}
