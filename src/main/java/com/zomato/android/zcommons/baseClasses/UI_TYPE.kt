package com.zomato.android.zcommons.baseClasses

/** The kind of view a logged UI event happened on. */
enum class UI_TYPE {
    BUTTON,
    VIEW
}
