package com.zomato.ui.atomiclib.utils.rv.data

/** An item of a [com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter] list. */
interface UniversalRvData
