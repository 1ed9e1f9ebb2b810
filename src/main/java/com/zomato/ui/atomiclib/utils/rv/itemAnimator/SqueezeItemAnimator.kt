package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

/** Added items grow from nothing to full size while they fade in. */
class SqueezeItemAnimator : ZBaseItemAnimator() {

    /** The addition batches posted and not yet started. */
    @Suppress("UNCHECKED_CAST")
    val pendingAdditions get() = additionsList as ArrayList<ArrayList<RecyclerView.ViewHolder>>

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f
        view.setHasTransientState(true)
        animation.alpha(1f).scaleX(1f).scaleY(1f).setDuration(addDuration)
            .setListener(SqueezeAddAnimationListener(this, holder, view, animation))
            .start()
    }
}
