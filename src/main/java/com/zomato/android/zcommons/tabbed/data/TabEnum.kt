package com.zomato.android.zcommons.tabbed.data

/** The home tabs, each with the id the server and the bottom bar use for it. */
enum class TabEnum(val id: String) {
    TAB_TYPE_INVALID("invalid"),
    TAB_TYPE_GOOUT("go_out"),
    TAB_TYPE_LEADERBOARD("leaderboard"),
    TAB_TYPE_MEMBERSHIP("membership"),
    TAB_TYPE_PROFILE("profile"),
    TAB_TYPE_ZOMATO_MONEY("zomato_money")
}
