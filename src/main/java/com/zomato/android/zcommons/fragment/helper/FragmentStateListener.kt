package com.zomato.android.zcommons.fragment.helper

import android.os.Parcelable

/** A page whose list state is saved to restore it later. */
interface FragmentStateListener {
    fun getCurrentState(): Parcelable?
}
