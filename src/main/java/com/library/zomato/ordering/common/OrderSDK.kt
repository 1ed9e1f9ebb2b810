package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.zdatakit.utils.Utils

/**
 * The ordering SDK's one instance: what kind of client runs it, the app's resolvers for media and
 * ordering navigation, and the openers of the menu and cart page.
 */
class OrderSDK private constructor() {

    enum class ClientType { TYPE_ZOMATO, TYPE_SINGLE_RESTAURANT }

    var clientType: ClientType = ClientType.TYPE_ZOMATO

    /** Whether ordering is on in this app; the media kit reads it as given. */
    var sdkEnabled: Boolean? = true

    var zomatoMediaKitResolver: ZomatoMediaKitResolver = ZomatoMediaKitResolver()

    var orderingListener: OrderingListener? = OrderingListener()

    var orderSdkInit: OrderSdkInit? = OrderSdkInit()

    /** Opens the app's pages that ordering leads to. */
    var navigationListener: NavigationListener? = NavigationListener()

    open class NavigationListener {
        /** The page [bundle] asks for: the restaurant search ("searchRestaurants"), with the bundle's values; nothing else yet. */
        open fun openPage(activity: Activity?, bundle: Bundle?) {
            if (activity == null || bundle?.getBoolean("searchRestaurants") != true) return
            activity.startActivity(
                Intent(activity, SearchV14Activity::class.java)
                    .putExtras(bundle)
                    .putExtra(SearchV14Activity.KEY_INIT_MODEL, SearchV14Activity.InitModel())
            )
        }
    }

    /** Opens the login screen; [source] tells it which flow asked. */
    fun openLogin(activity: Activity, source: String) {
        activity.startActivity(ZomatoActivity.newIntent(activity, source))
    }

    /** Opens restaurant pages and deeplinks for the ordering screens; media come through the app. */
    open class ZomatoMediaKitResolver {
        open fun openDeeplink(activity: Activity?, url: String?) = Utils.openDeeplink(activity, url, null)

        open fun openDeeplinkForResult(activity: Activity?, url: String?, requestCode: Int) {
            if (activity == null || url.isNullOrEmpty()) return
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode)
        }

        /** The store page of this app, where the user rates it. */
        open fun rateApp(activity: Activity?) {
            if (activity == null) return
            Utils.openDeeplink(activity, "market://details?id=" + activity.packageName, null)
        }

        /** The restaurant's photo gallery, at the photo the bundle names. */
        open fun openResPhotoGallery(activity: Activity?, bundle: Bundle?) {
            if (activity == null) return
            val resId = bundle?.getInt("res_id", 0) ?: 0
            Utils.openDeeplink(activity, "$DEEPLINK_SCHEME://photos/$resId", bundle)
        }
    }

    /** Navigation out of ordering back into the app. */
    open class OrderingListener {
        /** Back to the app's start screen, with the screens above it closed. */
        open fun openHomePage(activity: Activity?) {
            if (activity == null) return
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }

    /** The app's settings for ordering pages. */
    open class OrderSdkInit {
        /** The fragment tag of the pay-at-restaurant cart. */
        open fun getZPayCartTag(): String? = "ZomatoPayV3CartFragment"
    }

    companion object {
        const val DEEPLINK_SCHEME = "foodapp"
        private const val MENU_CART_ACTIVITY = "com.library.zomato.ordering.menucart.views.MenuCartActivity"

        @Volatile
        private var instance: OrderSDK? = null

        @JvmStatic
        fun getInstance(): OrderSDK = instance ?: synchronized(this) {
            instance ?: OrderSDK().also { instance = it }
        }

        /**
         * Opens the menu and cart of restaurant [resId] (MenuCartActivity, which reads the
         * bundle's init values); with a request code an activity gets the result.
         */
        @JvmStatic
        fun openMenuCart(resId: Int, context: Context, bundle: Bundle?, requestCode: Int?, source: String) {
            val extras = Bundle(bundle ?: Bundle())
            extras.putInt("res_id", resId)
            extras.putString("key_interaction_source", source)
            val intent = Intent().setClassName(context, MENU_CART_ACTIVITY).putExtras(extras)
            if (requestCode != null && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /** The menu opens on the same screen as the cart. */
        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, requestCode: Int?, source: String) =
            openMenuCart(resId, context, bundle, requestCode, source)

        @JvmStatic
        fun openMenuPage(resId: Int, context: Context, bundle: Bundle?, requestCode: Int?, source: String) =
            openMenuCart(resId, context, bundle, requestCode, source)

        /** Starts ordering from the app's start screen, with [bundle] as its extras. */
        @JvmStatic
        fun launch(activity: Activity, bundle: Bundle?, source: String) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            bundle?.let { intent.putExtras(it) }
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun getMenuDeeplink(
            isPickup: Boolean,
            resId: Int,
            cartIdentifier: SavedCartIdentifier?,
            source: String?,
            queryParams: String?
        ): String {
            val uri = Uri.parse("$DEEPLINK_SCHEME://menu/$resId").buildUpon()
                .appendQueryParameter("is_pickup", if (isPickup) "1" else "0")
            cartIdentifier?.let { uri.appendQueryParameter("cart_identifier", it.name) }
            source?.let { uri.appendQueryParameter("source", it) }
            return uri.build().toString() + (queryParams?.takeIf { it.isNotEmpty() }?.let { "&$it" } ?: "")
        }

        @JvmStatic
        fun getCartDeeplink(resId: Int, source: String?): String {
            val uri = Uri.parse("$DEEPLINK_SCHEME://cart/$resId").buildUpon()
            source?.let { uri.appendQueryParameter("source", it) }
            return uri.build().toString()
        }
    }
}
