package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData

/** An attachment icon of the message input; a tap tells [listener] which kind it is. */
class AttachmentIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface AttachmentIconListener {
        fun onIconClicked(iconType: String)
    }

    var iconData: AttachmentIconData? = null
    var listener: AttachmentIconListener? = null
}
