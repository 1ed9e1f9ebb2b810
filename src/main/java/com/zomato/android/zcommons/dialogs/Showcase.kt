package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Builds the showcase dialog: its image (when there is one) over the object's title and message; a tap outside closes it. */
object Showcase {
    @JvmStatic
    fun createDialog(context: Context, image: Drawable?, viewObject: ShowcaseViewObject): Dialog {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (image != null) content.addView(ImageView(context).apply { setImageDrawable(image) })
        viewObject.title?.let { content.addView(TextView(context).apply { text = it }) }
        viewObject.subtitle?.let { content.addView(TextView(context).apply { text = it }) }
        return Dialog(context).apply {
            setContentView(content)
            setCanceledOnTouchOutside(true)
        }
    }
}
