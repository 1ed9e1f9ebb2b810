package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItem

/** A row of a commons list; its type picks the row's view. */
interface RecyclerItem : RvItem
