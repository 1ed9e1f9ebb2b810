/*
 * Routes a single view click to one of many unrelated cart, chat, story, order and location
 * handlers, chosen by the integer actionId fixed at construction. The target and payload are
 * stored untyped, and each branch casts them to the exact types it expects. The caller must
 * therefore pair every id with matching objects, and a mismatch only shows up as a
 * ClassCastException when the view is tapped. Most branches forward the click to an interaction
 * listener, fragment or view model, often after recording a tracking event. A few branches build
 * views or change data in place. Any id not matched by 0 to 28 falls through to the phone-number
 * branch.
 */
package com.application.zomato.user.drawer

import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.tabbed.data.TopContainer
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliverySnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.google.android.play.core.appupdate.d_2
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.StoryViewWrapper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.view.snippets.viewholder.RatingTagViewHolder
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.PhoneViewHolder
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

/**
 * A reusable click listener whose whole behaviour depends on actionId. Usually target is the
 * object that owns the listener and payload is the data sent to it. Ids 3, 10, 13, 19, 21, 25 and
 * 26 reverse this: the data sits in target and the holder or fragment in payload.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Runs once per click. Only ids 2 and 21 dereference v, and both assert it is non-null, so
     * only those two ids need a real clicked view.
     */
    override fun onClick(v: View?) {
        // There is no shared setup between branches. The payload.apply blocks act only as scopes:
        // inside them this is Any?, so bare names like rightIcon, data or orderId resolve to the
        // outer casted target, and most bodies still cast payload explicitly.
        when (actionId) {

            0 -> {
                (target as TopContainer).apply {
                    payload.apply {
                        // When the banner's right icon has a click action, the action is read
                        // again from the view model's live headerData rather than from this
                        // TopContainer, and it is posted as an event to observers of
                        // actionClickEvent. Nothing is posted if the fragment has no view model.
                        if (rightIcon?.clickAction != null) (payload as DrawerFragment).viewModel?.let { viewModel ->
                            viewModel.actionClickEvent.postValue(
                                CommonsResult(
                                    viewModel.headerData.value?.header?.topContainer?.rightIcon?.clickAction
                                )
                            )
                        }
                        else {
                            (payload as DrawerFragment).topContainer?.visibility = View.GONE
                            // Without a click action the icon works as a dismiss: the banner view
                            // is hidden and a dismiss counter is incremented under the two keys
                            // passed here.
                            DrawerFragment.incrementDismissCount(
                                "sidemenu_banner_dismiss_session_id",
                                "sidemenu_banner_user_dismiss_count"
                            )
                        }
                        // The click is tracked after either path, action or dismissal. It is
                        // skipped silently if d_2.u_2 or its tracker is null.
                        d_2.u_2?.provideTracker()?.trackClick(rightIcon)
                    }

                }
            }

            1 ->  {
                (target as CartDeliverySnippet).apply {
                    payload.apply {
                        // The delivery-instruction payload may be null and is passed through as
                        // is. Nothing happens when the snippet has no interaction.
                        interaction?.onCartDeliveryInstructionSnippetClicked((payload as CartDeliveryInstructionData?))
                    }
                }
            }

            2 ->  {
                (target as CartBillItemVH).apply {
                    payload.apply {
                        // The clicked view is passed along with the bill item data, so this id
                        // fails unless v is non-null.
                        interaction?.onTooltipIconClick((payload as CartBillItemData), v!!)
                    }
                }
            }

            3 ->  {
                (target as CartPromoStripData).apply {
                    payload.apply {
                        // The promo strip reacts only while its header state equals "select". Any
                        // other state, or a null header, leaves the click ignored.
                        if (promoHeaderData?.state == "select") {
                            (payload as CartPromoStripViewHolder).interaction?.onCartPromoStripClicked((target as CartPromoStripData))
                        }
                    }
                }
            }

            4 ->  {
                (target as PrintSettingsViewHolder).apply {
                    payload.apply {
                        // A null payload gives a null choiceType, and the listener is still called
                        // with that null.
                        val choiceType =
                            (payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType
                        interaction?.onOrientationSettingClicked(choiceType)
                    }
                }
            }

            5 ->  {
                (target as FooterSnippet.FooterListener?)?.apply {
                    payload.apply {
                        onFooterClicked((payload as FooterSnippet).data)
                    }
                }
            }

            6 ->  {
                (target as CartFragment).apply {
                    payload.apply {
                        // The BType115Meta payload, possibly null, is converted by
                        // CartUtils.toActionData and then handled by the fragment's own
                        // handleAction.
                        handleAction(
                            CartUtils.toActionData(payload as BType115Meta?)
                        )
                    }

                }
            }

            7 ->  {
                // The listener is only read here, it is never invoked.
                (target as CrystalViewHolder).interaction

            }

            8 ->  {
                (target as MenuCustomisationHeaderViewHolder).apply {
                    payload.apply {
                        // The subtitle text is replaced with the payload's subtitle1 before the
                        // listener is told. adapterPosition is read from the holder at click time.
                        subtitle1Text.text = (payload as MenuCustomisationHeaderData).subtitle1
                        interaction.onHeaderClicked(adapterPosition)
                    }

                }
            }

            9 ->  {
                (target as CartCreditsVH).apply {
                    payload.apply {
                        val popupObject = (payload as CartCreditsData).popupObject
                        // Only a non-null popup object opens a popup; otherwise the click has no
                        // effect.
                        if (popupObject != null) interaction.showPopup(popupObject)
                    }
                }
            }

            10 ->  {
                // Target is a nullable button, while payload must be the view holder.
                val buttonData = target as ButtonData?
                val viewHolder = payload as CartOnTimeOrFreeViewHolder2
                // The payload cast above runs before this check. A wrong payload type therefore
                // fails even when the button is null, and a null button only skips the tap event
                // and the action.
                if (buttonData != null) {
                    UiKitTracker.instance.trackEvent(buttonData, "tap")
                    // Unlike id 13, the action comes from the tapped button itself, not from the
                    // holder's current data.
                    viewHolder.interaction.handleClickAction(buttonData.clickAction)
                }
            }

            11 ->  {
                (target as CartOrderItemViewHolder).apply{
                    payload.apply {
                        // Sends the payload's order item and the holder's getSource() value, with
                        // the third argument fixed to false.
                        interaction?.onClickEditCustomizations(
                            (payload as CartOrderItemData).orderItem,
                            getSource(),
                            false
                        )
                    }
                }
            }

            12 ->  {
                (target as CartApplyPromoViewHolder).apply {
                    payload.apply {
                        // The payload is cast once per field so that its popup object, click
                        // action and state reach the listener together in one call.
                        interaction?.onApplyPromoClicked(
                            (payload as CartApplyPromoData).applyPopupObject,
                            (payload as CartApplyPromoData).clickAction,
                            (payload as CartApplyPromoData).state
                        )
                    }
                }
            }

            13 ->  {
                (target as ButtonData).apply {
                    payload.apply {
                        // Tracks the tapped button, but the action is resolved from the holder's
                        // current onTimeOrFreeData suffix button. It follows whatever data the
                        // holder has at click time, and it is null if any link in that chain is
                        // null.
                        UiKitTracker.instance.trackEvent(target as ButtonData, "tap")
                        (payload as CartOnTimeOrFreeViewHolder).interaction.handleClickAction(
                            (payload as CartOnTimeOrFreeViewHolder).onTimeOrFreeData?.subtitleData?.suffixButton?.clickAction
                        )
                    }
                }
            }

            14 -> {

                (target as PromoViewRenderer).apply {
                    // The promo data may be null and is handed unchanged to the renderer's
                    // handlePromoClick.
                    payload.apply {
                        (target as PromoViewRenderer).handlePromoClick((payload as PromoVHData?))
                    }
                }

            }

            15 ->  {
                (target as OrderHistoryViewHolder).apply {
                    payload.apply {
                        // Reports the order card's tabId together with the holder's position at
                        // click time.
                        interaction?.onOrderItemClicked(
                            (payload as OrderItemCardData).tabId,
                            adapterPosition
                        )
                    }
                }

            }

            16 -> {
                (target as OrderScheduleSelectorFragment).apply {
                    payload.apply  {
                        // The button data may be null and is passed straight to the fragment's
                        // onButtonClicked.
                        onButtonClicked(
                            (payload as ButtonData?)
                        )
                    }
                }

            }

            17 ->  {

                (target as ActiveOrderTable).apply {
                    payload.apply {
                        // The payload is Any? and has no data member, so data and orderId here are
                        // the ActiveOrderTable's own fields. A row with data opens the order
                        // screen; a row without it opens delivery support chat.
                        if (data != null) {
                            ZCommonsInit.communicator.openDeeplink(
                                (payload as BackUpActiveOrderDBWrapper).context.applicationContext
                                , "foodapp://t/" + orderId
                            )
                            // The event name tells the two routes apart; the last two arguments
                            // are empty strings on both.
                            AeroBarTrackingHelper.trackEvent(
                                "order_clicked_from_error_page",
                                orderId, "", ""
                            )
                        } else {
                            ZCommonsInit.communicator.openDeeplink(
                                (payload as BackUpActiveOrderDBWrapper).context.applicationContext,
                                "foodapp://chat?service_type=delivery&tab_id=" + orderId
                            )
                            // Same orderId is tracked, under the support event name, after the
                            // chat deeplink is opened.
                            AeroBarTrackingHelper.trackEvent(
                                "support_clicked_from_error_page", orderId,
                                "", ""
                            )
                        }
                     }
                }
            }

            18 ->  {
                (target as FilterObject.FilterItem?).apply {
                    payload.apply {
                        // The tap on the filter row is forwarded to its checkbox, which the
                        // payload holds inside a Kotlin Ref.ObjectRef, so the checkbox's own click
                        // handling runs. A null filter item leaves the checkbox untouched.
                        if (target != null) ((payload as Ref.ObjectRef<*>).element as ZCheckBox).performClick()
                    }


                }
            }

            19 -> {

                (target as ButtonData).apply {
                    payload.apply {
                        // Tracking here goes through AtomicLibInit.provider instead of d_2.u_2 or
                        // UiKitTracker. Then the auto-suggest interaction, if present, receives
                        // the same button.
                        AtomicLibInit.provider?.provideTracker()?.trackClick(target as ButtonData)

                        ((payload as AutoSuggestViewHolder).interaction)
                            ?.autoSuggestActionButtonCardButtonClicked((target as ButtonData))
                    }
                }

            }

            20 -> {
                val fragment = target as ZStoryFragmentType2
                val storyData = payload as ZStoryType2Data?
                val activityContext = fragment.activity
                // Everything below is skipped once the host activity is missing, finishing or
                // destroyed, since later steps create views with it and read fragment resources.
                if (activityContext != null && activityContext.isFinishing.not() && (activityContext.isDestroyed.not())) {
                    // The bottom container is tracked before the action type is checked, so both
                    // paths record it.
                    d_2.u_2?.provideTracker()?.trackClick(storyData?.bottomContainer)
                    // storyData and its bottomContainer are asserted non-null from here on. Only
                    // the "screenshot" action type takes the view-building path.
                    if (storyData!!.bottomContainer!!.clickAction?.actionType == "screenshot") {

                        val actionItemData =
                            storyData.bottomContainer!!.clickAction!!.actionData
                        // Action data that is not a ScreenshotActionData becomes null. That skips
                        // the holder setup, but the click action is still handled further down.
                        val screenshotActionData = when (actionItemData) {
                            is ScreenshotActionData -> actionItemData
                            else -> null
                        }

                        screenshotActionData?.apply {
                            // The readiness check is repeated with isAdded added. If it fails, or
                            // the activity turns out null, null is what gets stored as the
                            // screenshot view.
                            val screenshotHolder = if (fragment.isAdded && (fragment.activity?.isFinishing != true) &&
                                fragment.activity?.isDestroyed != true) {
                                // Builds a layout for the screenshot: a full-width frame with the
                                // story background behind a vertical column of header, title,
                                // subtitle and bottom views.
                                fragment.activity?.let { hostActivity ->
                                    val tempHolder =
                                        FrameLayout(hostActivity).apply {
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                        }

                                    val contentHolder =
                                        LinearLayout(hostActivity).apply {
                                            orientation = LinearLayout.VERTICAL
                                            // The layout gravity centres the column vertically
                                            // inside the frame, while the column's own gravity
                                            // centres its children horizontally.
                                            layoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                this.gravity = Gravity.CENTER_VERTICAL
                                            }
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }

                                    tempHolder.removeAllViews()
                                    contentHolder.removeAllViews()

                                    // Each source view is wrapped in a StoryViewWrapper instead of
                                    // being added directly. Any view that is null is simply left
                                    // out, so the column holds zero to four children.
                                    fragment.backgroundView?.let { storyView ->
                                        tempHolder.addView(
                                            StoryViewWrapper(
                                                storyView.context,
                                                storyView
                                            ).apply {
                                                // The background wrapper fills the frame in both
                                                // directions.
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.MATCH_PARENT
                                                    )
                                            })
                                    }

                                    fragment.headerView?.let { storyView ->
                                        contentHolder.addView(
                                            StoryViewWrapper(
                                                storyView.context,
                                                storyView
                                            ).apply {
                                                // The header gets a fixed height of size_40, extra
                                                // top spacing and base spacing on both sides.
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        fragment.resources.getDimensionPixelSize(
                                                            R.dimen.size_40
                                                        )
                                                    ).apply {
                                                        topMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                    }

                                    fragment.titleView?.let { storyView ->
                                        contentHolder.addView(
                                            StoryViewWrapper(
                                                storyView.context,
                                                storyView
                                            ).apply {
                                                // The title spans the full width with wrapped height
                                                // and the same extra top spacing as the header.
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    ).apply {
                                                        topMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                    }

                                    fragment.subtitleView?.let { storyView ->
                                        contentHolder.addView(
                                            StoryViewWrapper(
                                                storyView.context,
                                                storyView
                                            ).apply {
                                                // The subtitle wraps in both directions and uses the
                                                // larger loose top spacing.
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                    ).apply {
                                                        topMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                    }

                                    fragment.bottomView?.let { storyView ->
                                        contentHolder.addView(
                                            StoryViewWrapper(
                                                storyView.context,
                                                storyView
                                            ).apply {
                                                // The bottom view is the only child with a bottom
                                                // margin, which keeps space under the last item.
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    ).apply {
                                                        topMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        bottomMargin =
                                                            fragment.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                    }

                                    // The column is added after the background, so it is drawn
                                    // above it.
                                    tempHolder.addView(contentHolder)
                                    // Alpha 0 keeps the holder invisible while it sits inside the
                                    // story container.
                                    tempHolder.alpha = 0f
                                    // If containerView is null the holder is never attached, yet
                                    // it is still returned and stored below.
                                    fragment.containerView?.addView(tempHolder)

                                    // The holder is the let block's last expression, so it becomes
                                    // screenshotHolder.
                                    tempHolder
                                }
                            } else {
                                null
                            }

                            this.run {
                                // Only a weak reference to the holder is kept, so this action data
                                // alone does not keep the view alive. Sharing is switched on for
                                // this click.
                                this.setView(WeakReference(screenshotHolder))
                                this.setShouldShare(true)
                            }
                        }
                        // screenshotActionData is the same object as the action's actionData, so
                        // the fragment resolves a click action that already carries the view and
                        // share flag set just above.
                        fragment.handleClickAction(
                            storyData.bottomContainer!!.clickAction,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            null
                        )

                    } else {
                        // Non-screenshot actions go through a new
                        // CommonsSnippetInteractionProvider built from the fragment's screen name
                        // and activity. requireActivity here relies on the activity check above
                        // having passed.
                        val interactionProvider = CommonsSnippetInteractionProvider(
                            fragment.screenName,
                            fragment.requireActivity(),
                            "key_interaction_source_story_type_2"
                        )
                        interactionProvider.handleClickAction(
                            storyData.bottomContainer?.clickAction
                        )
                    }
                }
            }

            21 ->  {
                (target as ZStoryType3Data).apply {
                    payload.apply {
                        // Haptic feedback runs on every tap, and FLAG_IGNORE_GLOBAL_SETTING makes
                        // it ignore the user's global haptic setting. v must be non-null.
                        v!!.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )

                        shareIcon?.let{
                            // The share icon is tracked only when it exists.
                            d_2.u_2?.provideTracker()?.trackClick(it)
                        }

                        // The share action runs only while the fragment is added and its activity
                        // is alive. The haptics and tracking above happen regardless.
                        val activityContext = if ((payload as ZStoryFragmentType3).isAdded) (payload as ZStoryFragmentType3).activity else null
                        if (activityContext != null && activityContext.isFinishing.not() && (activityContext.isDestroyed.not()))
                            d_2.u_2?.handleClickAction(activityContext, shareIcon?.clickAction)

                    }

                }
            }

            22  -> {
                (target as MessageFeedbackFragment) .apply {
                    payload.apply{
                        // this@apply names the innermost apply receiver, which is payload, so the
                        // click action comes from the IconData payload and not from the fragment.
                        handleClickAction(
                            (this@apply as IconData).clickAction
                        )
                    }
                }

            }

            23 ->  {
                (target as ChatDateRangePicker).apply {
                    payload.apply {
                        // Fires only when the picker's viewData has an id. The payload serves as
                        // the listener and may be null, in which case nothing is called.
                        viewData?.id?.let {
                            (payload as ChatDateRangePicker.DateRangeListener?)?.onDateRangePickerClicked(it)
                        }
                    }
                }
            }

            24 ->  {
                (target as MessageInputSnippet).apply {
                    payload.apply {
                        interaction?.let { listener ->
                            val iconType = (payload as AttachmentIconData).iconType
                            // The current input is trimmed, or replaced by an empty string when
                            // the edit text or its text is null.
                            val inputText = inputEditText?.text?.toString()?.trim() ?: ""
                            // The listener receives the payload's icon type, the trimmed text and
                            // the snippet's inputMetadata in a single call.
                            listener.onAttachmentIconClicked(iconType, inputText, inputMetadata)
                        }
                    }
                }
            }

            25 ->  {

                val data = target as RatingTagData
                val itemSnippetInteraction = payload as RatingTagViewHolder
                // Toggles selection and treats a null isSelected as false, so null becomes true
                // and true becomes false.
                data.isSelected = !(data.isSelected ?: false)
                // The listener is told after the flag flips but before the rating view is updated.
                itemSnippetInteraction.interaction?.onRatingTagToggled()
                val selectedState = data.isSelected ?: false
                // A null rating is sent as 0. For example, an unselected tag with rating 4 ends in
                // updateRating(4, true).
                val rating = data.rating ?: 0
                itemSnippetInteraction.updateRating(rating, selectedState)

            }

            26 ->  {
                (target as IconData).apply {
                    payload.apply {
                        // Tracks the icon, then asks the dining status fragment's view model, if
                        // one exists, to handle the icon's click action, with null as the second
                        // argument.
                        d_2.u_2?.provideTracker()?.trackClick((target as IconData))
                        ((payload as ZPayDiningStatusFragment).viewModel)?.handleClickAction(
                            (target as IconData).clickAction, null
                        )

                    }

                }
            }

            27 ->  {
                (target as HCRewardsFragment).apply {
                    payload.apply {
                        // The activity is only read when the fragment is added. The animated
                        // image's action runs only if that activity is neither finishing nor
                        // destroyed.
                        val activityContext = if (isAdded) activity else null
                        if (activityContext != null && activityContext.isFinishing.not() && (activityContext.isDestroyed.not()))
                            HCRewardsFragment.onAnimatedImageClicked((target as HCRewardsFragment),
                            ((payload as HCRewardState2Data).animatedImage?.clickAction))
                        // Tracking of the animated image happens in every case, even when the
                        // click action above was skipped.
                        UiKitTracker.instance.trackClick(
                            (payload as HCRewardState2Data).animatedImage
                        )
                    }
                }



            }

            28 ->  {

                val data = target as LocationItemVM
                val adapter = payload as LocationSearchAdapter

                // A location is acted on only when it has a non-null location, a non-null
                // identifier and delivers is true. Otherwise return exits onClick with no
                // callback.
                val locationItemData = data.locationItemData.takeIf {
                    it.zomatoLocation != null && it.identifier != null && it.delivers
                } ?: return

                // The identifier assertion holds because the takeIf check above already required a
                // non-null identifier.
                adapter.interaction?.onLocationActionSelected(
                    locationItemData,
                    locationItemData.identifier!!
                )
            }

            else -> {
                //phone view holder

                (target as PhoneViewHolder).apply {
                    payload.apply {
                        // Every id outside 0 to 28 lands here. The payload must be the phone
                        // number as a String, and toString returns that same text.
                        interaction.onPhoneNumberClicked((payload as String).toString())
                    }
                }
            }

        }
    }
}
