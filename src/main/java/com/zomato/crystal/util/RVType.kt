package com.zomato.crystal.util

/** Where an action on the tracking page came from. */
enum class RVType { TOP, BOTTOM, TIMELINE, CRYSTAL_SUPPORT_PAGE_RV }
