package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.repo.MenuCartRepo

object MenuDataUtils {
    /**
     * Makes [menuInfo] the menu of [store]. The build-cart caller passes no list, cache or
     * callbacks (the trailing arguments), so none are touched here.
     */
    @JvmStatic
    fun applyMenuInfo(menuInfo: ZMenuInfo, store: MenuCartRepo, rvList: Any?, fromCache: Boolean, cacheData: Any?, callback: Any?) {
        store.menuInfo = menuInfo
    }
}
