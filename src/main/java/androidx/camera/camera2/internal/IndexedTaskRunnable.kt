package androidx.camera.camera2.internal

import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * Dispatches on taskType only. 0 does nothing, and any value other than 0, 1 or 2 runs the
 * suggested-events branch.
 */
class IndexedTaskRunnable(val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> Unit
            1 -> {
                val savedCartItems = MenuCartHelper.getAllCartItems(InstantCartManagerImpl.cartItemsMap)
                // Nothing is written when the instant cart holds no items.
                if (CollectionUtils.isEmpty(savedCartItems)) return
                val currentLocation = LocationUtils.getCurrentLocation()
                val addressResultModel = AddressResultModel(currentLocation = currentLocation)
                val cart = SavedCartEntity(
                    addOnsData = InstantCartManagerImpl.addOnsData?.toInt() ?: 0,
                    storeStatus = InstantCartManagerImpl.storeStatus,
                    storeMessage = InstantCartManagerImpl.storeMessage
                )
                cart.orderJson = CommonsKitHelper.getJsonSerializer().m(
                    Order().apply {
                        // Zero-quantity items are dropped unless they carry a FreebieOffer, which
                        // are kept at any quantity.
                        dishes = ArrayList(
                            savedCartItems
                                .filter { it.offerData is FreebieOffer || it.quantity > 0 }
                        )
                    }
                )
                // The address is attached only when its id is positive; a null address or id 0
                // leaves userAddress unset.
                if ((addressResultModel.userAddress?.id ?: 0) > 0) {
                    cart.userAddress = addressResultModel.userAddress
                }
                // Saved as an active, unsynced delivery cart stamped with the current time.
                cart.isSynced = false
                cart.timestamp = System.currentTimeMillis()
                cart.orderType = OrderType.DELIVERY
                cart.isActive = true
                cart.identifier = SavedCartIdentifier.INSTANT_CART

                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    ZUtilKT.saveMultiCart(cart)
                } else {
                    ZUtilKT.saveCart(cart)
                }
            }
            2 -> {
                val context = com.facebook.f_2.a()
                val purchases = com.facebook.appevents.iap.f_2.f(context, com.facebook.appevents.iap.d_2.h)

                // if it's empty, fall back to the purchase history of the billing service
                val inAppPurchases: ArrayList<String>? = if (purchases.isEmpty()) {
                    val billingService = com.facebook.appevents.iap.d_2.h
                    // When crash shield has disabled this class, the history lookup is skipped and
                    // null is passed on.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.f_2::class.java)) {
                        try {
                            var purchaseHistory = ArrayList<String>()
                            if (billingService != null) {
                                val manager = com.facebook.appevents.iap.f_2.a
                                val serviceClass = manager.b(context, "com.android.vending.billing.IInAppBillingService")
                                // History is read only when both the service class and its
                                // getPurchaseHistory method are found; otherwise the empty list is
                                // kept.
                                if (serviceClass != null && manager.c(serviceClass, "getPurchaseHistory") != null) {
                                    purchaseHistory = manager.a(manager.d(context, billingService))
                                }
                            }
                            purchaseHistory
                        } catch (e: Throwable) {
                            // Any Throwable is reported to crash shield, and null replaces the
                            // history.
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.f_2::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    purchases
                }
                // inAppPurchases may be null or empty here; it is passed through unchanged.
                com.facebook.appevents.iap.d_2.a(com.facebook.appevents.iap.d_2.a, context, inAppPurchases, false)
            }
            else -> {
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.d_2::class.java)) {
                    try {
                        val initialized = com.facebook.appevents.suggestedevents.d_2.b
                        if (!initialized.get()) {
                            // The flag is set before a.b() runs, so later runs skip it even if
                            // a.b() throws.
                            initialized.set(true)
                            com.facebook.appevents.suggestedevents.d_2.a.b()
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.suggestedevents.d_2::class.java, e)
                    }
                }
            }
        }
    }
}
