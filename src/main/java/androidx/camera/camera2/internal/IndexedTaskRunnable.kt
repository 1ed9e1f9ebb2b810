/*
 * Runs one of three background jobs chosen by taskType, and value 0 does nothing. Type 1 copies
 * the in-memory instant cart into a SavedCartEntity, serialises its dishes as Order JSON and saves
 * it through ZUtilKT. Type 2 gathers in-app purchases, falls back to purchase history when there
 * are none, and hands the result to the tracker's private logPurchase. Every other value
 * initialises SuggestedEventsManager once. Types 2 and above reach private SDK members by
 * reflection, so a renamed member fails at run time, and in the last case that failure goes to
 * CrashShieldHandler.
 */
package androidx.camera.camera2.internal

import android.content.Context
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseEventManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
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
import java.util.concurrent.atomic.AtomicBoolean

class IndexedTaskRunnable(val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> Unit
            1 -> {
                val savedCartItems = MenuCartHelper.getAllCartItems(InstantCartManagerImpl.cartItems)
                // Cart items come from InstantCartManagerImpl.cartItems; when there are none, run
                // returns before anything is built or saved.
                if (CollectionUtils.isEmpty(savedCartItems)) return
                val currentLocation = LocationUtils.getCurrentLocation()
                // The model is built only from the current location; its userAddress is copied to
                // the cart below just when its id is above 0, so a null address or an id of 0
                // leaves cart.userAddress untouched.
                val addressResultModel = AddressResultModel(currentLocation = currentLocation)
                // addOnsData falls back to 0 when the manager holds null; store status and message
                // are copied as they are.
                val cart = SavedCartEntity(
                    addOnsData = InstantCartManagerImpl.addOnsData?.toInt() ?: 0,
                    storeStatus = InstantCartManagerImpl.storeStatus,
                    storeMessage = InstantCartManagerImpl.storeMessage
                )
                cart.orderJson = CommonsKitHelper.getGson().toJson(
                    Order().apply {
                        // A dish is kept if its quantity is above 0 or it carries a FreebieOffer:
                        // a freebie with quantity 0 stays, while a plain item with quantity 0 is
                        // dropped from the JSON.
                        dishes = ArrayList(
                            savedCartItems
                                .filter { it.offerData is FreebieOffer || it.quantity > 0 }
                        )
                    }
                )
                if ((addressResultModel.userAddress?.id ?: 0) > 0) {
                    cart.userAddress = addressResultModel.userAddress
                }
                // The saved cart starts unsynced and active, is of DELIVERY type, is stamped with
                // the current time and is stored under the INSTANT_CART identifier.
                cart.isSynced = false
                cart.timestamp = System.currentTimeMillis()
                cart.orderType = OrderType.DELIVERY
                cart.isActive = true
                cart.identifier = SavedCartIdentifier.INSTANT_CART

                // With the multi-cart aero bar enabled the cart goes to the multi-cart save,
                // otherwise to the single-cart save.
                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    ZUtilKT.saveMultiCart(cart)
                } else {
                    ZUtilKT.saveCart(cart)
                }
            }
            2 -> {
                val context = FacebookSdk.getApplicationContext()
                // The tracker's billing service object is private in the served SDK.
                val purchases = InAppPurchaseEventManager.getPurchasesInapp(context, InAppPurchaseActivityLifecycleTracker::class.java.hidden("inAppBillingObj", null))

                // if it's empty, fall back to the purchase history of the billing service
                val inAppPurchases: ArrayList<String>? = if (purchases.isEmpty()) {
                    val billingService = InAppPurchaseActivityLifecycleTracker::class.java.hidden("inAppBillingObj", null)
                    // When the crash shield has flagged InAppPurchaseEventManager, the history
                    // lookup is skipped and the result is null.
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseEventManager::class.java)) {
                        try {
                            var purchaseHistory = ArrayList<String>()
                            // With no billing service, or when the service class or its
                            // getPurchaseHistory method is not found, the empty list is returned
                            // rather than null.
                            if (billingService != null) {
                                // The manager's class and method lookups, its history query and its filter are
                                // private in the served SDK.
                                val manager = InAppPurchaseEventManager
                                val serviceClass = InAppPurchaseEventManager::class.java.getDeclaredMethod("getClass", Context::class.java, String::class.java).apply { isAccessible = true }.invoke(manager, context, "com.android.vending.billing.IInAppBillingService") as Class<*>?
                                if (serviceClass != null && InAppPurchaseEventManager::class.java.getDeclaredMethod("getMethod", Class::class.java, String::class.java).apply { isAccessible = true }.invoke(manager, serviceClass, "getPurchaseHistory") != null) {
                                    // The raw history for the "inapp" type goes through the
                                    // manager's filterPurchases before it is used.
                                    purchaseHistory = InAppPurchaseEventManager::class.java.getDeclaredMethod("filterPurchases", ArrayList::class.java).apply { isAccessible = true }.invoke(manager,
                                        InAppPurchaseEventManager::class.java.getDeclaredMethod("getPurchaseHistory", Context::class.java, Any::class.java, String::class.java).apply { isAccessible = true }.invoke(manager, context, billingService, "inapp")) as ArrayList<String>
                                }
                            }
                            purchaseHistory
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, InAppPurchaseEventManager::class.java)
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    // A non-empty purchase list is used as it is, and no history query is made.
                    purchases
                }
                // inAppPurchases may be null or empty here; it is passed through unchanged.
                // logPurchase is private to the tracker.
                InAppPurchaseActivityLifecycleTracker::class.java.getDeclaredMethod("logPurchase", Context::class.java, ArrayList::class.java, Boolean::class.javaPrimitiveType)
                    .apply { isAccessible = true }.invoke(InAppPurchaseActivityLifecycleTracker, context, inAppPurchases, false)
            }
            else -> {
                // This branch is skipped while the crash shield has SuggestedEventsManager
                // flagged. The cast of the enabled field to AtomicBoolean and both reflective
                // steps sit inside the try.
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager::class.java)) {
                    try {
                        // The manager's flag and its initialize() are private in the served SDK.
                        val initialized = SuggestedEventsManager::class.java.hidden("enabled", null) as AtomicBoolean
                        if (!initialized.get()) {
                            // The flag is set before initialize() runs, so later runs skip it even if
                            // initialize() throws.
                            initialized.set(true)
                            SuggestedEventsManager::class.java.getDeclaredMethod("initialize").apply { isAccessible = true }.invoke(SuggestedEventsManager)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, SuggestedEventsManager::class.java)
                    }
                }
            }
        }
    }
}
