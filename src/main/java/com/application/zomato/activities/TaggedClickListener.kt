/*
 * Handles many kinds of view clicks with a single View.OnClickListener by switching on actionId.
 * Each branch casts target, firstArg and secondArg to the types that branch expects, then forwards
 * the click to a listener, bottom sheet, fragment, handler or activity. The three values are fixed
 * at construction, so the caller must pair each actionId with matching argument types, or the
 * click throws ClassCastException. Most branches then report the click through a UI provider's
 * trackClick. Any actionId outside 0 to 7 falls into the last branch.
 */
package com.application.zomato.activities

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliverySnippet
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSearchSnippetViewModel
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetViewType37

/**
 * The fields are read only in onClick, and their meaning depends on actionId; for example,
 * actionId 0 expects an AboutUsActivity target, a URL in firstArg and a title in secondArg.
 */
class TaggedClickListener(val target: Any?, val actionId: Int, val firstArg: Any?, val secondArg: Any?) : View.OnClickListener {

    override fun onClick(view : View) {
        when(actionId) {
            0 -> {
                // Branch 0 starts a web view activity, and both strings are cast as nullable, so
                // either may be null.
                val activity = target as AboutUsActivity
                val faqUrl = firstArg as String?
                val faqTitle = secondArg as String?
                activity.startActivity(
                        WebViewActivity.newIntent(
                                activity, faqTitle, faqUrl))
            }
            1 -> {
                val snippet = target as CartDeliverySnippet
                val instructionData = firstArg as CartDeliveryInstructionData?
                val button = secondArg as ButtonData
                // If the snippet has no listener, the call is skipped, but the refresh and
                // tracking below still run.
                snippet.listener?.onCartDeliveryInstructionButtonClicked(instructionData, button.clickAction)
                snippet.refresh()
                // Tracking runs only when the button has not opted out through
                // disableClickTracking.
                if (!button.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.trackClick(button)
                }
            }
            2 -> {
                val buttonData = target as ButtonData
                val bottomSheet = firstArg as GenericFormBottomSheet
                val clickAction = secondArg as ActionItemData
                // Branch 2 tracks the button with no disableClickTracking check. It then runs the
                // primary action on the bottom sheet.
                d_2.u_2?.getUiProvider()?.trackClick(buttonData)
                bottomSheet.handleAction(clickAction)
                val secondaryActions = buttonData.secondaryClickActions
                // A null or empty secondary list skips the loop. With two secondary actions, the
                // bottom sheet handles three actions in total, in list order.
                if (!CollectionUtils.isEmpty(secondaryActions) && secondaryActions != null) {
                    for (itemData in secondaryActions) {
                        bottomSheet.handleAction(itemData)
                    }
                }
            }

            3 -> {
                val fragment = target as BaseLocationFragment
                val iconData = firstArg as IconData
                val clickAction = secondArg as ActionItemData
                // Branch 3 tracks the icon with no opt-out check before handing the action to the
                // fragment.
                d_2.u_2?.getUiProvider()?.trackClick(iconData)
                fragment.handleClickAction(clickAction)
            }
            4 -> {
                val viewModel = target as TopSearchSnippetViewModel
                val adapter = firstArg as LocationSearchAdapter
                val view1 = secondArg as View?
                val clickAction = viewModel.snippet?.clickAction
                // The snippet's action type picks the route: "use_current_location" goes to the
                // adapter interaction with source "search", "add_address" is prepared and sent to
                // the handler, and any other value, including null, goes straight to the handler.
                val actionType = clickAction?.actionType
                when(actionType) {
                    "use_current_location" -> adapter.interaction?.onUseCurrentLocationClicked("search")
                    "add_address" -> {
                        (clickAction?.actionData as? AddAddressActionData)?.let {
                            // The add-address payload is changed in place, setting the form source
                            // from the adapter interaction and a fixed request code. The handler
                            // therefore receives these values inside the same click action.
                            it.source = adapter.interaction?.getAddressFormSource()?.source
                            it.activityRequestCode = 12312
                        }
                        // The communicator must be set up before a click action handler can be looked up
                        if (kotlin.reflect.q.g == null) {
                            // This throws when kotlin.reflect.q.g is null, before any handler is
                            // looked up.
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        // The activity comes from view1 with a non-null assertion, so view1 must
                        // be non-null on this path.
                        CommonsConfigRegistry.getClickActionHandler("Zomato")?.handleClickAction(
                            viewModel.snippet?.clickAction,
                            ViewUtils2.getActivity(view1!!.context),
                            null,
                            null
                        )
                    }
                    else -> {
                        // This runs the same check and handler call as add_address but leaves the
                        // action data unchanged.
                        if (kotlin.reflect.q.g == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        CommonsConfigRegistry.getClickActionHandler("Zomato")?.handleClickAction(
                            viewModel.snippet?.clickAction,
                            ViewUtils2.getActivity(view1!!.context),
                            null,
                            null
                        )
                    }
                }
            }
            5 -> {
                val viewHolder = target as AlertViewHolder
                val alertData = firstArg as AlertData
                val button = secondArg as ButtonData
                // Branch 5 always sends the alert's negative action; the button only decides
                // whether tracking runs, through AtomicLibInit providers.
                viewHolder.listener.handleAction(alertData.negativeAction)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.providers?.getUiProvider()?.trackClick(button)
                }
            }
            6 -> {
                val highlightData = target as IconDataWithHighlight
                val snippetView = firstArg as CrystalSnippetType6View
                val snippetData = secondArg as CrystalSnippetDataType6?
                highlightData.highlightConfigData?.shouldHide = true
                // The hidden state is recorded in the highlight data as well as on the view.
                snippetView.rightIconHighlight.visibility = View.GONE
                snippetView.interaction?.onRightIconClicked(highlightData.iconData?.clickAction, snippetData)
                // Because the test is != true, tracking also runs when iconData is null, and
                // trackClick then receives null.
                if (highlightData.iconData?.disableClickTracking() != true) {
                    d_2.u_2?.getUiProvider()?.trackClick(highlightData.iconData)
                }
            }
            7 -> {
                val snippet = target as CrystalSnippetV2Type1
                val button = firstArg as ButtonData
                val snippetData = secondArg as CrystalSnippetDataType1?
                snippet.listener?.onActionClicked(button.clickAction, snippetData)
                if (!button.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.trackClick(button)
                }
            }
            else -> {
                // This is the fallback for every other actionId. The data is asserted non-null at
                // the tracking check, so data must be non-null here.
                val viewHolder = target as ImageTextSnippetViewType37
                val clickAction = firstArg as ActionItemData
                val data = secondArg as ImageTextSnippetDataType37?
                viewHolder.listener?.onSnippetType37RightButtonClicked(clickAction, data)
                if (!data!!.rightButton.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.trackClick(data.rightButton)
                }
            }
        }
    }
}
