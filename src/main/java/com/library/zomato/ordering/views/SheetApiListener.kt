package com.library.zomato.ordering.views

import com.zomato.commons.network.NetworkCallback

/**
 * Hears the api call of an [InputTextBottomSheet]'s button: on success the sheet closes; on a
 * failure its overlay goes back from loading so the text can be sent again.
 */
class SheetApiListener(private val sheet: InputTextBottomSheet) : NetworkCallback<Any> {

    override fun onSuccess(response: Any?) {
        sheet.overlay?.setOverlayType(0)
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }

    override fun onFailure(t: Throwable?) {
        sheet.overlay?.setOverlayType(0)
    }
}
