package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A chat form's date range row; [errorText] is the error shown under it, none when null. */
class ChatDateRangePickerViewData(var errorText: TextData? = null) : UniversalRvData
