package com.library.zomato.ordering.menucart.rv.data

/** Partial-bind payload: plays a menu item's social animation without a full rebind. */
class MenuItemSocialAnimationPayload
