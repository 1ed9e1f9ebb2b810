package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.views.CartSheetListener
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * Opens and closes the sheets and pages of MenuCartActivity. It holds the activity weakly and
 * does nothing once the activity is gone, finishing or destroyed.
 */
class MenuCartNavigatorImpl {

    var activityRef: WeakReference<out FragmentActivity>? = null

    private val activity: FragmentActivity?
        get() = activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** The screen that opens the menu's customisation sheet. */
    private val menuHost: MenuFragment.MenuFragmentListener?
        get() = activity as? MenuFragment.MenuFragmentListener

    private val fragmentManager: FragmentManager?
        get() = activity?.supportFragmentManager

    /** Sheets over the menu that customise an item. */
    private val primarySheets = listOf("MenuCustomizationFragment", "ChangeCustomizationFragment", "AddOnRecommendationFragment")

    /** Sheets opened from the menu or the cart for offers, promos, plans and searches. */
    private val secondarySheets = listOf(
        "OfferItemSelectionSheetFragment", "PromoDetailsFragment", "GoldPlanBottomSheetFragment",
        "GenericBottomSheetV2", "OrderScheduleSelectorFragment", "MenuSearchFragment"
    )

    /** Removes the fragments under the tags; true when any was shown. */
    private fun dismiss(tags: List<String>): Boolean {
        val manager = fragmentManager ?: return false
        var dismissed = false
        tags.forEach { tag ->
            manager.findFragmentByTag(tag)?.let {
                if (it is DialogFragment) it.dismissAllowingStateLoss() else manager.beginTransaction().remove(it).commitAllowingStateLoss()
                dismissed = true
            }
        }
        return dismissed
    }

    fun dismissPrimarySheets(): Boolean = dismiss(primarySheets)

    fun dismissSecondarySheets(): Boolean = dismiss(secondarySheets)

    /** The sides sheet is the step the menu button's "next" opens. */
    fun dismissNextSheet(): Boolean = dismiss(listOf("ChooseSidesFragment"))

    fun dismissLoginSheet(): Boolean = dismiss(listOf("LoginBottomSheet"))

    /** Starts [intent] when a screen of the app or the device handles it; others are dropped. */
    private fun startActivity(intent: Intent) {
        val activity = activity ?: return
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    private fun startForResult(intent: Intent, requestCode: Int) {
        val activity = activity ?: return
        @Suppress("DEPRECATION")
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivityForResult(intent, requestCode)
    }

    private fun intentFor(className: String, bundle: Bundle?): Intent? {
        val activity = activity ?: return null
        return Intent().setClassName(activity, className).apply { bundle?.let { putExtras(it) } }
    }

    private fun openDeeplink(bundle: Bundle?) {
        bundle?.getString("deeplink")?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** A bundle action names a deep link to open. */
    fun openBundleAction(bundle: Bundle) = openDeeplink(bundle)

    fun openLocationSearch(config: LocationSearchActivityStarterConfig?) {
        val intent = intentFor("com.zomato.library.locations.search.ui.LocationSearchActivity", null) ?: return
        config?.let { intent.putExtra("config", it) }
        startForResult(intent, REQUEST_LOCATION)
    }

    /** A new user picks a location on the location search screen. */
    fun openNewUserLocation(config: NewUserLocationInitConfig) {
        val intent = intentFor("com.zomato.library.locations.search.ui.LocationSearchActivity", null) ?: return
        intent.putExtra("arg_init_config", config)
        startForResult(intent, REQUEST_LOCATION)
    }

    /** Opens the login page; the activity hears of the login through its logged-in callback. */
    fun handleLoginAction(action: UserLoggedInAction) {
        val intent = intentFor("com.application.zomato.login.ZomatoActivity", null) ?: return
        intent.putExtra("logged_in_action", action.name)
        startForResult(intent, REQUEST_LOGIN)
    }

    fun startForResult(requestCode: Int, bundle: Bundle?) {
        val className = bundle?.getString("class_name") ?: return
        intentFor(className, bundle)?.let { startForResult(it, requestCode) }
    }

    fun openChangePhone(bundle: Bundle?) = startForResult(REQUEST_PHONE, bundle)

    fun openWalletLink(bundle: Bundle?) = openDeeplink(bundle)

    /** Opens a map with directions to the bundle's "latitude" and "longitude". */
    fun openDirections(bundle: Bundle?) {
        bundle ?: return
        val uri = Uri.parse("geo:${bundle.getDouble("latitude")},${bundle.getDouble("longitude")}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun openSpecialInstructions(bundle: Bundle?) {
        bundle?.getString("special_instructions")?.let { (activity as? CartSheetListener)?.onSpecialInstructionsSaved(it) }
    }

    /** The promos page opens from the deep link the bundle carries. */
    fun openPromos(isV2: Boolean, bundle: Bundle?) = openDeeplink(bundle)

    fun openItemInstructions(bundle: Bundle?) = openSpecialInstructions(bundle)

    fun addInstruction(bundle: Bundle?) = openSpecialInstructions(bundle)

    fun openCustomisationPopup(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCustomisationSheet(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCartCustomisation(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openMenuCustomisation(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCustomisationFlow(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCustomisationPage(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCustomisationV2(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openAddOnsCustomisation(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openAddCustomisation(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openCartItemCustomisation(data: CustomizationHelperData) = menuHost?.openMenuCustomizationSheet(data)

    fun openSearchSheet(config: SearchBottomSheetColorConfig?, sheetType: String?, deeplink: String?, searchHint: String?) {
        deeplink?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** The video plays full screen in the device's player. */
    fun playVideo(videoData: BaseVideoData, info: PlaybackInfo, resId: Int?) {
        val url = videoData.getUrl() ?: return
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
    }

    fun openSchedule(model: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.ScheduleResult?) {
        val manager = fragmentManager ?: return
        OrderScheduleSelectorFragment.newInstance(model).show(manager, "OrderScheduleSelectorFragment")
    }

    /** The dine-in invoice shows on the menu, so the cart closes over it. */
    fun openInvoiceClick(closeCart: () -> Unit, resId: Int) {
        closeCart()
    }

    fun openPromo(model: PromoDetailsFragment.InitModel) {
        val manager = fragmentManager ?: return
        PromoDetailsFragment().apply { arguments = Bundle().apply { putSerializable("init_model", model) } }
            .show(manager, "PromoDetailsFragment")
    }

    /** The restaurant's own menu and cart, scrolled to [position]. */
    fun openRestaurant(restaurant: Restaurant?, position: Int) {
        val activity = activity ?: return
        restaurant ?: return
        OrderSDK.openMenuCart(restaurant.id, activity, Bundle().apply { putInt("position", position) }, null, "restaurant_page")
    }

    /** Reopens the sheet named in the saved state ("open_sheet"), if any. */
    fun restoreState(state: Bundle?) {
        val sheet = state?.getSerializable("open_sheet") as? CustomizationHelperData ?: return
        menuHost?.openMenuCustomizationSheet(sheet)
    }

    companion object {
        const val REQUEST_LOGIN = 101
        const val REQUEST_PHONE = 300
        const val REQUEST_LOCATION = 400
    }
}
