package com.zomato.android.zcommons.tabbed.data

/** The kinds of home tab, each by the id the home response gives it. */
enum class TabEnum(val id: String) {
    TAB_TYPE_DELIVERY("delivery"),
    TAB_TYPE_DINING("dining"),
    TAB_TYPE_GOOUT("goout"),
    TAB_TYPE_MEMBERSHIP("membership"),
    TAB_TYPE_LEADERBOARD("leaderboard"),
    TAB_TYPE_ZOMATO_MONEY("money"),
    TAB_TYPE_PROFILE("profile"),
    TAB_TYPE_INVALID("invalid");

    companion object {
        /** The kind with this id; an unknown or missing id is [TAB_TYPE_INVALID]. */
        @JvmStatic
        fun fromId(id: String?): TabEnum = values().firstOrNull { it.id == id } ?: TAB_TYPE_INVALID
    }
}
