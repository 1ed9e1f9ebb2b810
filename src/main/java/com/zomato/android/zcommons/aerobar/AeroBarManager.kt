package com.zomato.android.zcommons.aerobar

/** The aerobar's items by identifier ("INSTANT_CART", ...), shared by every screen. */
object AeroBarManager {

    val items = LinkedHashMap<String, AeroBarData>()

    /** Whether several carts show as separate aerobar items. */
    @JvmStatic
    var multiCartAeroBarEnabled: Boolean = false

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = multiCartAeroBarEnabled

    /** Puts [data] under [identifier], or removes that item when [remove] is true. */
    @JvmStatic
    fun updateAeroBar(data: AeroBarData, identifier: String, remove: Boolean) {
        synchronized(items) {
            if (remove) items.remove(identifier) else items[identifier] = data
        }
    }
}
