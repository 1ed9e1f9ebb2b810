package com.zomato.dining.clickAction

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** The dining pages' click action handler as a shared object: the same commons resolver as [DiningClickActionHolder]. */
object DiningClickActionHandler : BaseCommonsClickActionHandler
