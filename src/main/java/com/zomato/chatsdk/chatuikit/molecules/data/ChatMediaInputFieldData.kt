package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A chat form's media attachment row; [errorText] is the error shown under it, none when null. */
class ChatMediaInputFieldData(var errorText: TextData? = null) : UniversalRvData
