package com.zomato.ui.lib.organisms.snippets.imagetext.type33

/** What a [ZImageTextSnippetType33] reports: taps on it, its cross and top-right icon, its impression. */
interface ImageTextSnippetType33Interaction {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
}
