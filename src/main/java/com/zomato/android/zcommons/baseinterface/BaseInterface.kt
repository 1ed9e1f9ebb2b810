package com.zomato.android.zcommons.baseinterface

/** A page that looks up its views once inflated, and spaces its list's items. */
interface BaseInterface {
    fun bindViews()
    fun getItemSpacing(position: Int): Int
}
