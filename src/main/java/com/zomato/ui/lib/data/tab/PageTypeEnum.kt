package com.zomato.ui.lib.data.tab

/** The kinds of page a home sub-tab opens, by the page type the server gives it; one this app doesn't know is [PAGE_INVALID]. */
enum class PageTypeEnum(val id: String?) {
    PAGE_DELIVERY("delivery"),
    PAGE_DINING("dining"),
    PAGE_GOOUT("goout"),
    PAGE_MEMBERSHIP("membership"),
    PAGE_LEADERBOARD("leaderboard"),
    PAGE_ZOMATO_MONEY("money"),
    PAGE_PROFILE("profile"),
    PAGE_INVALID(null);

    companion object {
        @JvmStatic
        fun fromId(id: String?): PageTypeEnum = values().firstOrNull { it.id != null && it.id == id } ?: PAGE_INVALID
    }
}
