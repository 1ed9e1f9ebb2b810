package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.f2
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TypeButtonAndIconSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.j_2
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.fab.MenuFabView
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import java.util.HashMap
import java.util.HashSet

class GenericFormClickDispatcher(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {

            0 -> {
                val activity = target as GenericFormActivity
                ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(activity).apply {
                    setTitleRes(R.string.remove_picture)
                    setMessageRes(R.string.logout_confirm)
                    setPositiveButtonRes(R.string.remove)
                    setNegativeButtonRes(R.string.cancel)
                    dialogListener = GenericFormDialogListener(activity)
                }.show()
                activity.showImageOptions(false)
            }

            1 -> {
                val v = target as GenericFormActivityV2
                v.showImageOptions(false)
            }

            2 -> {
                val activity = target as ResMenuCartActivity
                activity.handleBackPress("toolbar")
            }

            3 -> {
                val fragment = target as DiningTabsFragment
                DiningTabsFragment.onActionClicked(fragment)
            }

            4 -> {
                val fragment = target as TabsFragment
                fragment.handleFabClick(null)
            }

            5 -> {
                val zFloatingView = target as ZFloatingFullVideoView
                zFloatingView.videoViewModel?.onVideoClicked()
            }

            6 -> {
                val activity = target as ShowcaseActivity
                activity.onSkipClicked()
            }

            7 -> {
                val activity = target as EditProfileActivity
                activity.viewModel.onSaveClicked()
            }

            8 -> {
                val fragment = target as ContactPermissionsFragment
                fragment.activity?.onBackPressed()
            }

            9 -> {
                val fragment = target as ProfileFragment
                fragment.shareProfile()
            }

            10 -> {
                UpdateContact2FAFragment.sendEmailOtp(target as UpdateContact2FAFragment)
            }

            11 -> {
                val mapView = target as CrystalMapView
                mapView.mapFragment?.moveToCurrentLocation()
                mapView.binding.locateMeButton.visibility = View.GONE
            }

            12 -> {
                val fragment = target as CalvizoDialogFragment
                fragment.dialog?.dismiss()
            }

            13 -> {
                val snippet = target as InstructionListSnippetHolder
                snippet.binding.actionButton.performClick()
            }

            14 -> {
                val holder = target as CartOrderItemSnippet
                holder.interaction?.onTypeProductImageClicked(holder.data)
            }

            15 -> {
                val holder = target as PrintSettingsViewHolder
                holder.interaction?.onCopyIncrementClicked()
            }

            16 -> {
                val snippet = target as TypeButtonAndIconSnippet
                snippet.interaction?.onTypeIconClicked(snippet.data)
            }

            17 -> {
                val time = target as ImageTextSnippetTypePromiseTime
                time.interaction?.onTypePromiseTimeClicked(time.data)
            }

            18 -> {
                val fragment = target as CTInAppNativeInterstitialFragment
                if (!fragment.i) {
                    fragment.s = fragment.k.layoutParams
                    fragment.r = fragment.n.layoutParams
                    fragment.q = fragment.p.layoutParams
                    (fragment.n.parent as ViewGroup).removeView(fragment.n)
                    (fragment.k.parent as ViewGroup).removeView(fragment.k)
                    (fragment.p.parent as ViewGroup).removeView(fragment.p)
                    fragment.j.addContentView(fragment.n, ViewGroup.LayoutParams(-1, -1))
                    fragment.i = true
                    fragment.j.show()
                } else {
                    fragment.Ii()
                }
            }

            19 -> {
                val controlView = (target as j_2.a_2).`this$0$`
                val player: Player? = controlView.L
                if (player != null) {
                    val trackSelectionParameters: TrackSelectionParameters = player.trackSelectionParameters
                    // Clears the overrides of track type 1 and re-enables that track type
                    val currentOverrides: ImmutableMap<TrackGroup, TrackSelectionOverrides.a_2> = trackSelectionParameters.w.a
                    val builder = TrackSelectionOverrides.Builder(currentOverrides)
                    builder.a(1)
                    val overrides = TrackSelectionOverrides(builder.a)
                    val disabledTypes: ImmutableSet<Int> = trackSelectionParameters.disabledTrackTypes
                    val enabledTypes = HashSet<Int>(disabledTypes)
                    enabledTypes.remove(1)

                    controlView.L.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon().f(overrides).setDisabledTrackTypes(enabledTypes).build()
                    )
                    controlView.N0.e[1] = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.P0.dismiss()
                }
            }

            20 -> {
                val sheet = target as GenericBottomSheet
                sheet.closeSheet(true)
            }

            21 -> {
                val fragment = target as GiftingMessageBottomSheet
                fragment.dismiss()
            }

            22 -> {
                val fragment = target as PdpGalleryFragment
                fragment.activity?.onBackPressed()
            }

            23 -> {
                val sheet = target as ProductBuyMoreBottomSheet
                sheet.buttonData?.let { compoundButtonDataType ->
                    sheet.context?.let { context ->
                        compoundButtonDataType.getClickAction()?.let { ActionManager.handleAction(context, it) }

                        val buyMoreItem = sheet.buttonData as? CompoundButtonDataTypeProductBuyMore

                        // Fire Analytics
                        val map = HashMap<String, Any?>()
                        val data =
                            (buyMoreItem?.getClickAction()?.actionData as? CalvizoModifyCartActionData)?.getPayload()

                        val product =
                            data?.getAdd_item()

                        run {
                            // Add Product details
                            if (product != null) {
                                val qty = QuickDeliveryLib.getCartRepository().cartItems.value?.find {
                                    it.productId == product.getProductId() && product.getProductId() != null
                                }?.quantity ?: 0
                                map.putAll(
                                    ProductTrackingHelper.getProductProperties(
                                        product,
                                        product.getQuantity()
                                            ?.minus(qty) ?: 1
                                    )
                                )
                            }
                        }

                        // Add Action extra data
                        buyMoreItem?.getWidgetMeta()?.let {
                            map.putAll(
                                WidgetTrackingHelper.getWidgetProperties(
                                    it,
                                    false
                                )
                            )
                        }

                        // Add widget meta data if any
                        buyMoreItem?.getWidgetMeta()?.getCustomData()?.let {
                            map.putAll(it)
                        }

                        map.putAll(
                            hashMapOf(
                                Pair(
                                    "event_name",
                                    AnalyticsEvent.BuyMoreProductAdded.getEvent()
                                ),
                                Pair(
                                    "final_quantity",
                                    buyMoreItem?.getTitleData()?.getText()
                                )
                            )
                        )
                        try {
                            val eventName = map["event_name"]
                            if (eventName != null) {
                                AnalyticsManager.trackEvent(
                                    AnalyticsEventData(
                                        eventName as String,
                                        map
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            AnalyticsInitializer.exceptionLogger?.logAndPrintException(ex)
                        }
                    }
                    sheet.dismiss()
                }
            }

            24 -> {
                val holder = target as SubOrderHeaderSnippet
                holder.currentData?.let {
                    holder.interaction?.onHeaderClicked(it, -1, it.isExpanded())
                    it.setExpanded(!it.isExpanded())
                    holder.setExpandedState(it.isExpanded(), false)
                }
            }

            25 -> {
                val activity = target as DineTimelineActivity
                activity.onBackPressed()
            }

            26 -> {
                val sheet = target as DineTableSanitizationBottomSheet
                sheet.interaction?.onContinueClicked()
            }

            27 -> {
                val holder = target as MenuFabView
                holder.setExpanded(true)
            }

            28 -> {
                val config = target as MenuFabV2.MenuFabV2Config
                config.handleClick(null)
            }

            else -> {
                val orderGoldView = target as OrderGoldView
                if (view != null) {
                    view.postDelayed(f2(orderGoldView, 27), 200)
                }
            }
        }
    }
}
