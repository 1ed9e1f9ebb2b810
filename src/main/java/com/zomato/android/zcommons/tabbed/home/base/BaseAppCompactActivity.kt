package com.zomato.android.zcommons.tabbed.home.base

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener

/** The base of the app's screens; it tells a registered listener when the soft keyboard opens and closes. */
open class BaseAppCompactActivity : AppCompatActivity() {

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardRoot: View? = null

    /**
     * Watches [rootView] (the window's decor view when null): the keyboard counts as shown while
     * it covers more than 15% of the window's height.
     */
    fun registerKeyboardListener(listener: KeyboardVisibilityListener?, rootView: View?) {
        unregisterKeyboardListener()
        if (listener == null) return
        val root = rootView ?: window?.decorView ?: return
        var shown = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            val nowShown = height > 0 && height - visible.height() > height * 0.15
            if (nowShown != shown) {
                shown = nowShown
                if (nowShown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        keyboardLayoutListener = layoutListener
        keyboardRoot = root
    }

    fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener?) = registerKeyboardListener(listener, null)

    fun unregisterKeyboardListener() {
        keyboardLayoutListener?.let { keyboardRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardRoot = null
    }

    override fun onDestroy() {
        unregisterKeyboardListener()
        super.onDestroy()
    }
}
