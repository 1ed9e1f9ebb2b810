package com.daldelia.quickdelivery

import android.content.Context
import androidx.room.Room
import com.daldelia.quickdelivery.service.database.QuickDeliveryDatabase
import com.daldelia.quickdelivery.service.database.cart.CartRepository
import com.zomato.commons.helpers.ResourceUtils

/** The quick-delivery library's shared parts: the cart, over the app's quick-delivery database. */
object QuickDeliveryLib {

    private var context: Context? = null
    private var cartRepository: CartRepository? = null

    /** The cart of the running app (made again when the app is). */
    @JvmStatic
    @Synchronized
    fun getCartRepository(): CartRepository {
        val app = ResourceUtils.appContext.applicationContext
        val current = cartRepository
        if (current != null && context === app) return current
        context = app
        return CartRepository(Room.databaseBuilder(app, QuickDeliveryDatabase::class.java, "quick_delivery").build()).also { cartRepository = it }
    }

    /** The app's side, for what the library asks of it. */
    @JvmStatic
    fun getBridge(): QuickDeliveryLibCommunicator = QuickDeliveryLibCommunicatorImpl
}
