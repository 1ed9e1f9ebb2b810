/*
 * Tracks gold message text when there is any, then binds the gold element data to the fragment's
 * gold view holder.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldElementData

class GoldElementHandler(private val fragment: BaseCartFragment) :
    (GoldElementData?) -> Unit {
    override fun invoke(data: GoldElementData?) {
        // Message text wins, and the snack bar title text is the fallback when it is null.
        val text = data?.messageData?.text ?: data?.stateData
            ?.stateData
            ?.snackBarData
            ?.title
            ?.text
        if (!text.isNullOrEmpty()) {

            fragment.viewModel?.trackGoldMessage(text.toString(), "o2")
        }
        // Binding runs even for null data or when no text was found.
        fragment.goldViewHolder?.bind(data)
    }

}
