package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** One line of text in a list: server text or ready kit text, its margins, and its background colour (a resource or attribute id). */
class ZTextViewItemData(
    val text: TextData? = null,
    val zTextData: ZTextData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val bgColor: Int? = null,
) : Serializable
