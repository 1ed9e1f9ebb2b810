package com.zomato.ui.lib.utils

/** The status bar's content style: LIGHT (light icons) or DARK (dark icons). */
enum class CurrentStatusBar {
    LIGHT,
    DARK,
}
