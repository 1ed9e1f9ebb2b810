package com.zomato.ui.lib.organisms.snippets.imagetext.type11

/** Told when a type 11 promo ticket is tapped. */
interface ImageTextSnippetType11Interaction {
    fun onImageTextSnippetType11Clicked(data: ImageTextSnippetDataType11?)
}
