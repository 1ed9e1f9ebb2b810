package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

/** A dish added together with the item it is linked to. */
open class AddedLinkedDishInfoModel : Serializable
