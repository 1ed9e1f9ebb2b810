package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row whose laid-out height its list keeps track of. */
interface HeightTrackedRvData : UniversalRvData
