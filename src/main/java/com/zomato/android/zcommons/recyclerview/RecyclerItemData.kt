package com.zomato.android.zcommons.recyclerview

/** A row's data as the commons lists build it. */
interface RecyclerItemData : RecyclerItem
