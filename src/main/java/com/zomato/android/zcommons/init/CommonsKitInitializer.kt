package com.zomato.android.zcommons.init

/** The kit's start goes by this name too: the same object as [ZCommonsInit]. */
typealias CommonsKitInitializer = ZCommonsInit
