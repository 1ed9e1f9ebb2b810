package com.zomato.chatsdk.chatuikit.init

import com.zomato.commons.helpers.ResourceUtils

/** The chat UI kit's access to the app's resources. */
object ChatUiInitializer {

    /** A dimension in whole pixels. */
    @JvmStatic
    fun getDimen(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)
}
