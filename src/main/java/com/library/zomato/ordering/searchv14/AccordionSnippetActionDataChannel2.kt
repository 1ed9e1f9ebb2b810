package com.library.zomato.ordering.searchv14

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search page's loop over its view model's accordion actions: each action is handled in the
 * order it arrives, until the channel closes. [continuation] is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AccordionSnippetActionDataChannel2(fragment: SearchV14Fragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModel
    for (actionData in viewModel.accordionSnippetActionDataChannel) {
        viewModel.handleAccordionSnippetAction(actionData)
    }
}
