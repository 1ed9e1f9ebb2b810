/*
 * Passes a possibly null filter radio snippet to the fragment for rendering. A null is forwarded
 * as it is, so renderFilterRadioSnippet decides what an absent snippet means.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData

internal class CartFrag_FilterRadioListener(
    private val fragment: BaseCartFragment
) : (BottomStickySnippetData.FilterRadioSnippetData?) -> Unit {
    override fun invoke(p: BottomStickySnippetData.FilterRadioSnippetData?) {
        fragment.renderFilterRadioSnippet(p)
    }
}
