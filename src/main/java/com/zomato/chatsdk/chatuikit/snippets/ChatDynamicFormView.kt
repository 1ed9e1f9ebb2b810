package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A chat form: its fields are the rows of [recyclerView], drawn by [adapter] once the form sets one. */
class ChatDynamicFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it)
    }

    var adapter: UniversalAdapter? = null
        set(value) {
            field = value
            recyclerView?.adapter = value
        }
}
