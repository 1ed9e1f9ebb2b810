/*
 * Shows a short no-internet toast through the fragment's context. When that context is null,
 * nothing is shown.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

internal class CartFrag_NoInternetToastAction(private val fragment: BaseCartFragment) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.fragmentContext?.let {
            // The message text comes from ResourceUtils, not from the context.
            Toast.makeText(it, ResourceUtils.getString(R.string.no_internet_message),
                Toast.LENGTH_SHORT).show()
        }
    }
}
