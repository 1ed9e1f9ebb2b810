package com.zomato.dining.clickAction

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** The dining pages' click action handler: hands each action to the commons resolver. */
class DiningClickActionHolder : BaseCommonsClickActionHandler {
    companion object {
        @JvmStatic
        val instance: DiningClickActionHolder = DiningClickActionHolder()
    }
}
