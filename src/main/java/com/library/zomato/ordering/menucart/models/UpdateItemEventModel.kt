package com.library.zomato.ordering.menucart.models

/**
 * A cart item update: [updateActionType] 1 is an addition, anything else a removal;
 * [additionalInfo] is what the menu shows with the update.
 */
class UpdateItemEventModel(
    val updateActionType: Int,
    val additionalInfo: Any? = null,
)
