/*
 * A callable action that tells the user there is no internet connection by showing a short toast.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

class NoInternetToastAction(
    private val fragment: BaseCartFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getFragmentContext()
            ?.run {
                Toast.makeText(
                    this,
                    ResourceUtils.getString(R.string.no_internet_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }
}
