package com.zomato.library.mediakit.reviews.writereview.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

/** Click listener shared by several views; [type] picks the handler (3: an order-tracking row's right icon runs its action). */
class WriteReviewClickListener(val type: Int, val target: Any, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> (data as IconData).clickAction?.let { (target as CrystalSnippetV2Type2View).interaction?.onCrystalSnippetV2Type2Clicked(it) }
        }
    }
}
