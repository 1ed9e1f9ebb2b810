/*
 * Runnable that performs one of two fragment actions chosen by mode: 0 acts on the animation view
 * only if it exists, and any other value opens auto-suggestion.
 */
package com.library.zomato.ordering.searchv14

class FragmentActionRunnable(
    private val fragment: SearchV14Fragment,
    @JvmField
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.animationView?.c()

            else -> {
                // Action and tracking data are passed as null when searchBarData is unset.
                fragment.openAutoSuggestion(
                    fragment.searchBarData?.actionItemData,
                    fragment.searchBarData?.trackingDataList,
                    null,
                    fragment.viewModel.enableAutoCompleteFlag
                )
            }
        }
    }
}
