/*
 * Takes a source string when constructed and reports it through the view model's trackSource when
 * invoked. A null view model skips the call.
 */
package com.library.zomato.ordering.menucart.views

internal class CartFrag_SourceTrackingAction(
    private val fragment: BaseCartFragment,
    private val source: String
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.viewModel?.trackSource(source)
    }
}
