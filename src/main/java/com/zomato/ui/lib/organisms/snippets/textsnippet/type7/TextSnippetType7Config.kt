package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

/** Settings of the text snippet type 7. */
object TextSnippetType7Config {
    /** The flags a type 7 text snippet starts with: none. */
    const val DEFAULT_FLAG: Int = 0
}
