package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that can be told to leave touches to its parent ([interceptTouch] false) and whose
 * [touchListener] sees each touch first.
 */
open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var interceptTouch: Boolean = true
    var touchListener: OnTouchListener? = null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = interceptTouch && super.onInterceptTouchEvent(e)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchListener?.onTouch(this, ev) == true) return true
        return super.dispatchTouchEvent(ev)
    }
}
