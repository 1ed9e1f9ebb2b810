package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItem

/** The data of one row of a commons list (an address, a header, …); its type picks the row's view. */
interface RecyclerItemData : RvItem
