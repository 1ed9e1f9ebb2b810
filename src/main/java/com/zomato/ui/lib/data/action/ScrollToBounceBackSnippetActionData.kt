package com.zomato.ui.lib.data.action

/**
 * An action asking the page to scroll to its bounce-back snippet, a scroll to the item with [id];
 * consumed once the page has scrolled.
 */
open class ScrollToBounceBackSnippetActionData(
    id: String? = null,
) : ScrollToItemActionData(id) {
    var isActionConsumed: Boolean = false
}
