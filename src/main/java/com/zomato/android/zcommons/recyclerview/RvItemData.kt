package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItem

/** The data of one row of a preference list; its type picks the row's view. */
interface RvItemData : RvItem
