package com.zomato.crystal.util

/** Which list of the tracking pages an action came from. */
enum class RVType { CRYSTAL_SUPPORT_PAGE_RV }
