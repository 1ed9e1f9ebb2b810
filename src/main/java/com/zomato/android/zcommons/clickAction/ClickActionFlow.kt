package com.zomato.android.zcommons.clickAction

/** Names the parser flow that resolves a click action. */
interface ClickActionFlow
