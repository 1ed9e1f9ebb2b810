package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** The host of the bottom navigation bar (the home screen). */
interface BottomNavigationBarListener
