package com.library.zomato.ordering.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** The ordering module's entry: the app's init hooks, and the opening of a restaurant's menu and cart. */
class OrderSDK private constructor() {

    /** What the app tells the ordering module at start. */
    interface OrderSdkInit {
        /** The tag the Zomato Pay cart fragment is added under. */
        fun getZPayCartTag(): String?
    }

    var orderSdkInit: OrderSdkInit? = null

    companion object {
        private const val MENU_CART_ACTIVITY = "com.library.zomato.ordering.menucart.views.MenuCartActivity"

        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance

        /**
         * Opens the menu and cart of restaurant [resId]; [bundle] carries the screen's init values
         * (MenuCartActivity.createInitModel reads them), a request code starts it for a result.
         */
        @JvmStatic
        fun openMenuCart(resId: Int, context: Context, bundle: Bundle?, requestCode: Int?, source: String) {
            val extras = Bundle(bundle ?: Bundle()).apply {
                putInt("res_id", resId)
                putString("key_interaction_source", source)
            }
            val intent = Intent().setClassName(context, MENU_CART_ACTIVITY).putExtras(extras)
            // Nothing opens until the screen is declared in the app's manifest.
            if (intent.resolveActivity(context.packageManager) == null) return
            if (requestCode != null && context is android.app.Activity) {
                @Suppress("DEPRECATION")
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /** The menu opens on the same screen as the cart. */
        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, requestCode: Int?, source: String) =
            openMenuCart(resId, context, bundle, requestCode, source)
    }
}
