package com.zomato.android.book.nitro.summary.view

import android.app.Activity
import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/** A tap on the booking summary's image-text snippet runs the snippet's click action on [activity]; without one nothing happens. */
class ImageTextSnippetClickListener(
    private val activity: Activity,
    private val data: ImageTextSnippetDataType13?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data?.clickAction?.let { ActionItemResolver.resolve(it, activity) }
    }
}
