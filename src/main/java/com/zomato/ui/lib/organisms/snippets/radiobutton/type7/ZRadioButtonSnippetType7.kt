/*
 * Hosts a RecyclerView whose UniversalAdapter has the type 7 radio renderer as its one renderer.
 * That renderer gets a null interaction, so taps only move the selection between rows.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** A group of type 7 radio buttons ([RadioButtonVRType7]) on a grid list. */
class ZRadioButtonSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Declared before recyclerView because that property's initializer reads it. Swapping the two
     * would hand the list a null adapter.
     */
    val adapter: UniversalAdapter? = UniversalAdapter(listOf(RadioButtonVRType7(null)))
    val recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        it.adapter = adapter
        addView(it)
    }
}
