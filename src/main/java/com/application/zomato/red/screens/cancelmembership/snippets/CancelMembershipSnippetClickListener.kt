package com.application.zomato.red.screens.cancelmembership.snippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

/** Click listener shared by several snippets; [type] picks the handler (8: an order-tracking row's first button). */
class CancelMembershipSnippetClickListener(val target: Any, val type: Int, val data: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            8 -> (target as CrystalSnippetV2Type2View).interaction?.onCrystalSnippetV2FirstButtonClicked(data as CrystalSnippetDataType2?)
        }
    }
}
