/*
 * Dispatches a view click to one of 24 behaviours chosen by actionIndex, covering restaurant
 * pages, location search, address lists, game play, snippets, tooltips and payment screens. Each
 * branch casts owner and payload to the types that index expects, so a dispatcher must be built
 * with a matching pair or the click fails with a ClassCastException or NullPointerException. Most
 * branches forward to an interaction or listener callback. Several also record click tracking
 * through the UI provider, and some route the click action through a shared handler instead of a
 * callback.
 */
package com.zomato.crystal.view

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.crystal.data.HeaderData
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantPostViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2Type66Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.utils.TooltipView
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.q
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.wallet.ZWalletCartFragment

/**
 * Shared click listener; [actionIndex] selects how the bound [owner] and [payload] handle the click.
 */
class ClickDispatcher(
    @JvmField val actionIndex: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * The clicked view is used only for haptic feedback in cases 1 and 20; every other input comes
     * from owner and payload, fixed when the listener was created.
     */
    override fun onClick(view: View) {
        when (actionIndex) {
            // The payload may be null here and is passed on unchanged to the fragment's header
            // handler.
            0 -> (owner as CrystalFragmentV2).handleHeaderClick(
                payload as HeaderData?
            )

            1 -> {
                val fragment = owner as ResPageV2Fragment
                val container = payload as BottomContainer
                // The haptic tap fires before the action runs, so the user feels it even when
                // button1 or its click action is null.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // If button1 is null, a null click action goes to the fragment's static handler
                // along with the fragment's activity.
                ResPageV2Fragment.handleClickAction(
                    fragment,
                    container.button1?.clickAction,
                    fragment.getActivity()
                )
                // Tracking runs after the action and is skipped when d_2.u_2 or its UI provider
                // resolves to null.
                d_2.u_2?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.trackClick(
                        it,
                        container.button1,
                        null,
                        14
                    )
                }
            }

            2 -> {
                val fragment2 = owner as ResPageV2Fragment
                // The container is nullable, so every later access is safe-called; a null
                // container sends a null action and null tracking data.
                val container2 = payload as TopContainer?
                ResPageV2Fragment.handleClickAction(
                    fragment2,
                    container2?.bottomTag?.clickAction,
                    fragment2.getActivity()
                )
                // The same bottomTag is recorded twice, first as a click and then as a secondary
                // click, each through its own provider lookup.
                d_2.u_2?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.trackClick(
                        it,
                        container2?.bottomTag,
                        null,
                        14
                    )
                }
                d_2.u_2?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.trackSecondaryClick(
                        it,
                        container2?.bottomTag,
                        null,
                        14
                    )
                }
            }

            // Unlike most branches, the payload must be a non-null GameButtonDataType1, and its
            // click action goes straight to the game fragment.
            3 -> (owner as HCGamePlayFragment).handleClickAction(
                (payload as GameButtonDataType1).clickAction
            )

            4 -> {
                val vh = owner as UserAddressViewHolder
                val listener = payload as UserAddressesAdapter.UserAddressActions?
                val actionData = vh.address.getInstructionSnippet()?.clickAction?.actionData
                // Only two action-data types do anything; a null instruction snippet, a null click
                // action or any other data type makes the click a no-op. Both handled paths need
                // the listener to be a UserAddressesActivity.
                if (actionData is DeliveryInstructionAction) {
                    (listener as UserAddressesActivity).openDeliveryInstructions(actionData)
                } else if (actionData is GenericBottomSheetData) {
                    val activity: FragmentActivity = listener as UserAddressesActivity
                    val fragment3 = ConsumerGenericBottomSheet.newInstance(actionData)
                    // The bottom sheet is shown on the activity's support fragment manager under
                    // the tag "ConsumerGenericBottomSheet".
                    fragment3.show(activity.getSupportFragmentManager(), "ConsumerGenericBottomSheet")
                }
            }

            5 -> {
                val holder = owner as TopSnippetViewModel
                val adapter = payload as LocationSearchAdapter
                // A null snippet or click action makes this comparison false, so such clicks fall
                // through to the generic handler path.
                if (holder.topSearchSnippet?.clickAction?.actionType == "use_current_location") {
                    adapter.interaction?.onUseCurrentLocationClicked("search")
                } else {
                    // This guard throws before any handler lookup when q.g is null, so the generic
                    // path never runs in that state.
                    if (q.g == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communicator")
                    }
                    // If no handler is registered under "Zomato", the click is dropped without
                    // error.
                    val handler = CommonsConfigRegistry.getClickActionHandler("Zomato")
                    if (handler != null) {
                        BaseCommonsClickActionHandler.handleClickAction(
                            handler,
                            holder.topSearchSnippet?.clickAction,
                            null, null, null, null, null, null, null, null,
                            496
                        )
                    }
                }
            }

            6 -> {
                // The owner is nullable location data and is passed on as is, so the item
                // interaction may receive null.
                val locationData = owner as LocationItemData?
                val itemView = payload as LocationItemView
                // The item-click interaction runs before the selection listener, and each call is
                // skipped when its receiver is null.
                itemView.interaction?.onLocationItemClicked(locationData)
                itemView.selectionListener?.onLocationSelected()
            }

            7 -> {
                val buttonData = owner as ButtonData
                val activity = payload as RestaurantActivity
                // Tracking is recorded before the click action runs, which is the reverse of the
                // order in case 1.
                d_2.u_2?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.trackClick(
                        it,
                        buttonData,
                        null,
                        14
                    )
                }
                // A button with no click action is still tracked but triggers nothing on the
                // activity.
                buttonData.clickAction?.let { activity.handleClickAction(it) }
            }

            8 -> {
                val holder2 = owner as RestaurantPostViewHolder
                // The payload must be a non-null String key for the post.
                val postKey = payload as String
                holder2.interaction.onPostClicked(postKey)
            }

            9 -> {
                val holder = owner as ReviewFeedViewHolder
                val clickAction = payload as ActionItemData
                // The second argument is always null on this path.
                holder.interaction?.onFeedType11Clicked(clickAction, null)
            }

            10 -> {
                val holder3 = owner as CrystalSnippetV2Type2View
                val data = payload as CrystalSnippetDataType2?
                holder3.interaction?.onLeftImageClicked(data)
            }

            11 -> {
                val holder4 = owner as CarouselGalleryHolder
                val item = payload as ZCarouselGalleryRvDataItem
                // The interaction gets the exact carousel item bound to this listener, and nothing
                // happens when the holder has no interaction.
                holder4.interaction?.onCarouselGalleryItemClicked(item)
            }

            12 -> {
                // Here the owner is the listener and the payload is the snippet, the reverse of
                // case 14.
                val holder5 = owner as V2ImageTextSnippetType41.V2ImageTextListener?
                val model = payload as V2ImageTextSnippetType41
                // The button is read from the snippet's current data at click time, so data
                // rebound after the listener was created is used.
                holder5?.onZV2ImageTextSnippetType41ButtonClicked(model.currentData?.button)
            }

            13 -> {
                val holder6 = owner as V2Type66Snippet
                val data2 = payload as TextData
                // No action is bound to this text tap.
            }

            14 -> {
                // In this case the snippet is the owner and the listener is the payload.
                val snippet = owner as V3ImageTextSnippetType37
                val listener = payload as V3ImageTextSnippetType37.V3ImageTextListener?
                val data = snippet.currentData
                // The callback needs both current data and a listener; when either is null the
                // click is ignored.
                if (data != null && listener != null) {
                    listener.onZV3ImageTextSnippetType37Click(data)
                }
            }

            15 -> {
                val holder7 = owner as V3ImageTextSnippetType8.V3Type8Listener?
                val snippet = payload as V3ImageTextSnippetType8
                // This follows the case 12 pattern: the bottom button comes from current data read
                // at click time, and a null listener skips the call.
                holder7?.onV3ImageTextSnippetType8ItemButtonClicked(snippet.currentData?.bottomButton)
            }

            16 -> {
                val holder8 = owner as ZInfoRailType14.InfoRailListener?
                val infoRail = payload as ZInfoRailType14
                // The info rail's current data may be null when it reaches the listener.
                holder8?.onZInfoRailType14Clicked(infoRail.currentData)
            }

            17 -> {
                val impl = owner as CircularViewSwitcherViewImpl
                val container3 = payload as ResBottomContainer
                // The container's click action is fired with a null second argument, and a null
                // action listener drops it.
                impl.actionListener?.fireAction(container3.clickAction, null)
            }

            18 -> {
                val holder9 = owner as ZTicketSnippetType6.TicketListener?
                val ticket = payload as ZTicketSnippetType6
                holder9?.onTicketSnippetType6Clicked(ticket.currentData)
            }

            19 -> {
                val vh = owner as TimelineType2VH
                val footer = payload as FooterContainer
                // The interaction is always called; when rightIcon is null it receives a null
                // click action.
                vh.interaction.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
                val rightIcon: BaseTrackingData? = footer.rightIcon
                // Tracking is recorded only when a right icon exists and does not disable click
                // tracking. For example, a null rightIcon still calls the interaction above but
                // records nothing.
                if (rightIcon != null && !rightIcon.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.trackClick(
                            it,
                            rightIcon,
                            null,
                            14
                        )
                    }
                }
            }

            20 -> {
                val tooltip = owner as TooltipView
                // The payload must be a TooltipDataType2, but only BaseTooltipData members are
                // read from it.
                val tooltipData: BaseTooltipData = payload as TooltipDataType2
                // This branch uses CONTEXT_CLICK feedback, whereas case 1 uses KEYBOARD_TAP.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // The listener receives both the action item and the whole tooltip data it came
                // from.
                tooltip.listener?.onTooltipActionClicked(tooltipData.actionItemData, tooltipData)
            }

            21 -> {
                val listener2 = owner as BannerViewHolder.BannerListener?
                val banner = payload as BannerData
                // A null banner listener ignores the click.
                listener2?.onBannerClicked(banner)
            }

            22 -> {
                val listener3 = owner as SectionFooterViewHolder.SectionFooterListener?
                val footerItem = payload as SectionFooterItem
                // A null section-footer listener ignores the click.
                listener3?.onSectionFooterClicked(footerItem)
            }

            else -> {
                // Every actionIndex outside 0 through 22, including negative values, ends up in
                // this wallet-cart branch.
                val fragment = owner as ZWalletCartFragment
                val clickAction = payload as ActionItemData
                // A fragment that is not added to an activity makes the click a no-op.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.getActivity()
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        // The non-short-circuit `and` evaluates both checks, and the action runs
                        // only when the activity is neither destroyed nor finishing. For example,
                        // a finishing but undestroyed activity gives notFinishing false, so the
                        // click is skipped.
                        if (!activity.isDestroyed and notFinishing) {
                            // The payment handler gets the live activity, the click action and the
                            // fragment's action listener.
                            PaymentsClickActionHandler.handleClickAction(
                                activity,
                                clickAction,
                                fragment.actionListener,
                                null,
                                8
                            )
                        }
                    }
                }
            }
        }
    }
}
