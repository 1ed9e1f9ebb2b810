package com.zomato.android.zcommons.baseClasses

import com.zomato.android.zcommons.baseinterface.BaseViewModelContract

/** A kit page: its view model, and the id that tags its requests and events. */
interface BaseFragmentContract {
    fun getBaseViewModel(): BaseViewModelContract?

    /** Tells this page apart from other open pages of the same kind. */
    val pageIdentifier: String
        get() = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))
}
