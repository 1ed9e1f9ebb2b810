package com.zomato.android.zcommons.baseClasses

/** The kind of interaction a logged UI event records. */
enum class UI_EVENT_TYPE {
    CLICK,
    IMPRESSION
}
