package com.zomato.android.zcommons.clickAction

/**
 * Resolves the click actions of a commons-kit tag (registered through CommonsConfig).
 * Its handleClickAction member takes the atomic-lib ActionItemData and is added with that type.
 */
interface BaseCommonsClickActionHandler
