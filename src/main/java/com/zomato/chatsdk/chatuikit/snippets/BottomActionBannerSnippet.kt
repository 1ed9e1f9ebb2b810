package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A banner at the bottom of the chat with one button; a tap hands the button's action on. */
class BottomActionBannerSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    data class BannerData(val title: TextData? = null, val actionableButton: ActionableButton? = null)

    interface Interaction {
        fun onActionClicked(action: ActionItemData?)
    }

    var bannerData: BannerData? = null
        set(value) {
            field = value
            text = value?.title?.text
        }
    var interaction: Interaction? = null
}
