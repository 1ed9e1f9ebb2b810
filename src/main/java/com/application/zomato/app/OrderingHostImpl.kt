package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionExecutionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

/**
 * What the ordering screens ask of the app ([d_2.s_2], set by [ZomatoApp] at start), each through
 * what the app already has: its action resolver, its commons config's location search, the listing
 * page and the menu screen's smart menu.
 */
object OrderingHostImpl : d_2.OrderingHost {

    /** The app shows no bar of its own over the menu; the menu uses its own bottom container. */
    override fun getMenuBottomView(activity: Activity?): View? = null

    /** The app has no identity verification flow of its own: nothing starts. */
    override fun startKycFlow(context: Context, kycType: String, postBackParams: String) {}

    override fun handleActionItem(context: Context, data: ActionItemData?, listener: ActionExecutionListener?, fromResolver: Boolean) {
        resolveActionItem(0, context, data, listener)
    }

    override fun openGenericListingPage(activity: Activity?, data: OpenGenericListingPageAction) {
        activity ?: return
        GenericListingActivity.start(
            activity, data.apiCallActionData?.url, data.apiCallActionData?.postParams, data.headerData,
            data.apiCallActionData?.postBody, data.bgColorData, "Zomato", data.isV18
        )
    }

    /** The app runs its own ratings and surveys (the NPS pages). */
    override fun isUserSurveyEnabled(context: Context?): Boolean = true

    override fun startLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig) {
        (activity as? FragmentActivity)?.let { ZCommonsInit.communicator.startLocationSearch(it, config) }
    }

    /** The AR view is the menu screen's smart menu; elsewhere nothing opens. */
    override fun openAr(context: Context, source: String) {
        (context as? MenuCartActivity)?.openSmartMenu()
    }
}
