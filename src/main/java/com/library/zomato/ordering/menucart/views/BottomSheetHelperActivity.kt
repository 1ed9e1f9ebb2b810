package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * The base of screens that show their content with sheets over it (MenuCartActivity): the
 * subclass lays out its screen in [setLayout], may hand header, custom and bottom views to its
 * sheets, and hears of the soft keyboard.
 */
abstract class BottomSheetHelperActivity : BaseAppCompactActivity() {

    /** Sets the screen's content view; called from onCreate. */
    abstract fun setLayout()

    open fun getHeaderView(): View? = null

    open fun getCustomView(): View? = null

    open fun getBottomView(): View? = null

    open fun shouldShowLoader(): Boolean = false

    open fun onKeyboardStateChanged(show: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout()
    }

    /** Watches [rootView] (the window when null) for the soft keyboard. */
    fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener?, rootView: View?) =
        registerKeyboardListener(listener, rootView)

    /** A close button of the screen closes it. */
    open fun handleClose() {
        if (!isFinishing && !isDestroyed) finish()
    }
}
