/*
 * A host implements this to hear taps on the type 79 snippet's left button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

interface V2ImageTextSnippetType79Interaction {
    fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
}
