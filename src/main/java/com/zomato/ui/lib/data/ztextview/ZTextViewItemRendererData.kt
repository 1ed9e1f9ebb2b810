package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text line as a list item. */
class ZTextViewItemRendererData(val data: ZTextViewItemData) : UniversalRvData
