package com.zomato.android.zcommons.baseinterface

/** A page that can go back to its top; false when it could not. */
interface ScrollToTopInterface {
    fun goToTopLevel(): Boolean
}
