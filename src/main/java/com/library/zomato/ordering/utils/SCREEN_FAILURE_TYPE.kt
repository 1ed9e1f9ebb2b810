package com.library.zomato.ordering.utils

/** The screens whose load failure is reported by name. */
enum class SCREEN_FAILURE_TYPE {
    ORP_SCREEN_FAILURE,
    TABBED_HOME_SCREEN_FAILURE
}
