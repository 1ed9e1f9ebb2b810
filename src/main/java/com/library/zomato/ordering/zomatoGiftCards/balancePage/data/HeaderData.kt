package com.library.zomato.ordering.zomatoGiftCards.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gift card balance page's header: its title and buttons. */
class HeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("buttons") @Expose val buttonList: List<ButtonData>? = null
) : Serializable
