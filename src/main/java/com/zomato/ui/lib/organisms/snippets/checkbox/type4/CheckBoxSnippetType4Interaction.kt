/*
 * Declares the callback for a tap on a type-4 check box row.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

interface CheckBoxSnippetType4Interaction {
    fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
}
