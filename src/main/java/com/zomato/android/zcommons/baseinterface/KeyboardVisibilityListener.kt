package com.zomato.android.zcommons.baseinterface

/** Told when the soft keyboard opens and closes. */
interface KeyboardVisibilityListener {
    fun onKeyboardShown()

    fun onKeyboardHidden()
}
