package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a chat alert dialog shows; a blocking one can't be dismissed without choosing an action. */
data class ChatSDKDialogViewData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val positiveAction: ActionableButton? = null,
    val neutralAction: ActionableButton? = null,
    val isBlocking: Boolean = false,
) : Serializable
