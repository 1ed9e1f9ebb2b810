package com.zomato.ui.atomiclib.data.zbutton

/** What a button row stands for, where its screen needs to tell one apart. */
enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
