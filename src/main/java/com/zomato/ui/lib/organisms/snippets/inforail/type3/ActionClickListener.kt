/*
 * Routes clicks from several snippet views through one View.OnClickListener, choosing among nine
 * branches by the integer id fixed at construction. Each branch casts the two captured untyped
 * values to the types it expects. It may report the click to the tracking provider from d_2.u_2,
 * then forwards a click action to a listener, interaction or provider held by those values.
 * Callers must pair each id with values of matching types, because the unchecked casts throw
 * ClassCastException otherwise. The clicked View argument is never read.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.view.View

import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionView
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import payments.zomato.paymentkit.clickActions.ClickActionUtils
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem
import payments.zomato.wallet.ZWalletCartFragment

// Click listener shared by several views; [id] selects the handler, [inData] and [inView] are its captured values.
class ActionClickListener(val id: Int, val inData: Any?, val inView: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id outside 0 to 8, such as 9 or -1, falls to the else branch and is treated as the
        // wallet cart fragment case.
        when (id) {
            0 -> {
                val data = inData as InfoRailType3
                val view = inView as InfoRailType3View
                // Tracking runs before the interaction callback, and each step is skipped when its
                // nullable receiver in the chain is null.
                d_2.u_2?.getTrackingProvider()?.trackClick(data)
                view.interaction?.onInfoRailType3Clicked(data.clickAction, data)
            }
            1 -> {
                val instructionView = inData as InstructionView
                val iconData = inView as IconData
                // The view's own right-icon handling runs first. Tracking is then skipped when the
                // icon disables click tracking, but the interaction callback still fires.
                instructionView.onRightIconClick()
                if (!iconData.disableClickTracking()) {
                    d_2.u_2?.getTrackingProvider()?.trackClick(iconData)
                }
                instructionView.interaction?.onRightIconClicked(instructionView.data)
            }
            2 -> {
                val holder = inData as ZResCardBaseHelper.Holder
                // inView may be null here, in which case onRestaurantClick receives a null action
                // item. holder.interaction must be non-null and a RestaurantInteractionHandler.
                val clickActionData = inView as ActionItemData?
                val rip = holder.interaction!! as RestaurantInteractionHandler
                rip.onRestaurantClick(holder.data, null, clickActionData)
                // The as? cast yields null when holder.data is not a TrackingItem, and that null
                // is what trackClick receives.
                d_2.u_2?.getTrackingProvider()?.trackClick(holder.data as? TrackingItem)
                (holder.data as? V2RestaurantCardDataType3)?.let { data ->
                    data.carouselData?.let { carousel ->
                        carousel.shouldAutoScroll = false
                    }
                    // After a click, card data of type V2RestaurantCardDataType3 has carousel auto-scroll
                    // and scrolling turned off.
                    data.enableScrolling = false
                }
            }
            3 -> {
                val viewType4 = inData as ZV2RestaurantCardType4
                val actionData = inView as ActionItemData
                // The bottom container comes from the card's current data and is null when the
                // card has no data. The supplied action is forwarded regardless.
                d_2.u_2?.getTrackingProvider()?.trackClick(viewType4.data?.bottomContainer)
                viewType4.interaction?.onBottomContainerClicked(actionData)
            }
            4 -> {
                val viewImpl = inData as CircularViewSwitcherViewImpl
                // Nothing happens when the view impl has no provider. Otherwise titleData must be
                // non-null, because its click action is read with !!.
                val titleData = inView as ResBottomContainer?
                viewImpl.provider?.let { provider -> provider.fireAction(titleData!!.getClickAction(), null) }
            }
            5 -> {
                val listener = inData as ZTicketSnippetType5.Listener?
                val snippet = inView as ZTicketSnippetType5
                // The action is read from the snippet's data at click time, so it reflects
                // whatever data is bound then. Any null along the chain passes a null action.
                listener?.onTicketSnippetType5BottomContainerButtonClicked(snippet.data?.bottomContainerData?.buttonData?.clickAction)
            }
            6 -> {
                val vh = inData as HorizontalListOverlayViewHolder
                val bGLayoutType3Data = inView as BGLayoutType3Data
                // A null getButtonData result passes a null click action to the listener.
                vh.bgButtonListener?.onBGActionButtonClicked(bGLayoutType3Data.getButtonData()?.clickAction)
            }
            7 -> {
                val listener = inData as ImageHeader.Listener?
                val item = inView as ImageHeaderItem
                // A null listener makes this click a no-op.
                listener?.onImageHeaderClicked(item)
            }
            8 -> {
                val inDataVar = inData as TextHeader.Listener?
                val item = inView as TextHeaderItem
                // As with the image header, a null listener makes this click a no-op.
                inDataVar?.onTextHeaderClicked(item)
            }
            else -> {
                val fragment = inData as ZWalletCartFragment
                val buttonData = inView as ButtonData
                // The action runs only while the fragment is added and its activity is neither
                // finishing nor destroyed, so clicks arriving after teardown do nothing. A null
                // clickAction also does nothing.
                fragment.takeIf { it.isAdded }?.activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        buttonData.clickAction?.let { action ->
                            ClickActionUtils.handleClickAction(it, action)
                        }
                    }
                }
            }
        }
    }
}
