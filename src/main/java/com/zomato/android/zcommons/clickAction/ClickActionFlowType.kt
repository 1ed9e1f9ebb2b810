package com.zomato.android.zcommons.clickAction

/** The flow that resolves a click action, under the name the ordering resolvers use. */
typealias ClickActionFlowType = ClickActionFlow
