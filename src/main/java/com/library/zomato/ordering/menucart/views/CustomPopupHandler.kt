/*
 * Shows a custom cart popup; data must be non-null, since a null value throws at the !! below.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomCartPopupData

class CustomPopupHandler(private val fragment: BaseCartFragment) : (CustomCartPopupData?) -> Unit {
    override fun invoke(data: CustomCartPopupData?) {
        fragment.showCustomPopup(data!!)
    }
}
