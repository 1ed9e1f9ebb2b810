package com.zomato.chatsdk.repositories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the share-location screen shows: the sheet's title, the details field's placeholder and the send button. */
data class ShareLocationFragmentData(
    val bottomTitle: String? = null,
    val placeholderText: TextData? = null,
    val shareLocationButton: ButtonData? = null
) : Serializable
