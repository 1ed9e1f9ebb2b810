package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A chat form's text field row; [errorText] is the error shown under it, none when null. */
class ChatInputTextViewData(var errorText: TextData? = null) : UniversalRvData
