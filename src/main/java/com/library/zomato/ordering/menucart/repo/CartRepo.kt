package com.library.zomato.ordering.menucart.repo

/** The cart of a menu and cart screen, as its screens share it. */
interface CartRepo {
    fun getResId(): Int
}
