package com.application.zomato.red.screens.cancelmembership.curators

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/** Turns the membership refund page's sections into rows. */
class MembershipRefundSectionsCurator {
    companion object {
        /** A text row of [text] in the text type [type] and colour [colorRes]. */
        @JvmStatic
        fun createTextSnippet(type: Int, colorRes: Int, text: TextData): ZTextViewItemRendererData =
            ZTextViewItemRendererData(ZTextViewItemData(text = text, zTextData = ZTextData.create(type, text, textColorRes = colorRes)))
    }
}
