/*
 * Wraps a SnippetView in a RecyclerView holder whose binding calls all go to the given
 * RecyclerBindable delegate. Window attach and detach callbacks reach the view only when it
 * implements WindowAttachListener itself; otherwise they do nothing.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.SnippetView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachListener

class SnippetViewHolder<D>(val view: SnippetView, val delegate: RecyclerBindable<D>)
    : RecyclerView.ViewHolder(view), RecyclerBindable<D> by delegate, WindowAttachListener {

    override fun onAttachToWindow() {
        val v = this.view
        if (v is WindowAttachListener) {
            v.onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        val v = this.view
        if (v is WindowAttachListener) {
            v.onDetachFromWindow()
        }
    }
}
