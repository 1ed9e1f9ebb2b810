/*
 * Routes clicks from many snippet views through one View.OnClickListener. The clickType given at
 * construction picks a branch, which casts hostView to one fixed snippet class and passes that
 * snippet's currentData, or a part of it, to the snippet's interaction callback. Some branches
 * also send click tracking through a UI provider first. Others change state held on currentData,
 * such as a checkbox or an expansion flag, and then redraw the view from it. The listener keeps no
 * state of its own, so the caller must pair each clickType with the matching host class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.ZV2ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.ZV3ImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.ZV3ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailSnippetType8
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardType15Carousel
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH

/**
 * hostView is where every branch reads its data and callbacks; the clicked view is used only for
 * haptic feedback in cases 10 and 24. clickType is fixed for the listener's lifetime, so one
 * instance always drives the same branch.
 */
class ImageTextSnippetClickListener(val hostView: ViewGroup, val clickType: Int) :
    View.OnClickListener {
    /**
     * Each branch reads currentData and interaction at click time, not at construction, so
     * rebinding new data to the host is seen by later clicks without creating a new listener.
     */
    override fun onClick(view: View) {
        // Each case casts hostView unconditionally, so a clickType paired with a different host
        // class throws ClassCastException when the click happens, not when the listener is
        // created.
        when (clickType) {
            0 -> {
                val zv2ImageTextType58view = hostView as ZV2ImageTextSnippetType58
                // If the providers or the UI provider are null, tracking is skipped, but the
                // interaction call below still runs.
                val uiProvider = AtomicLibInit.providers?.getUiProvider()
                if (uiProvider != null) {
                    // Tracking runs before the interaction callback here, so any tracking is sent
                    // before the callback navigates or changes the data.
                    uiProvider.trackClick(zv2ImageTextType58view.currentData?.bottomContainer?.buttonData)
                }
                zv2ImageTextType58view.interaction?.v2ImageTextSnippetType58ButtonClick(
                    zv2ImageTextType58view.currentData?.bottomContainer?.buttonData
                )
            }

            1 -> {
                val zv2ImageTextSnippetType65 = hostView as ZV2ImageTextSnippetType65
                // The end button's clickAction is preferred. If the bottom container, the end
                // button or its action is null, the snippet's own clickAction is used. The
                // interaction is called before tracking, the reverse of case 0.
                zv2ImageTextSnippetType65.interaction?.onV2ImageTextSnippetType65ButtonClicked(
                    zv2ImageTextSnippetType65.currentData?.bottomContainer?.endButtonData?.clickAction
                        ?: zv2ImageTextSnippetType65.currentData?.clickAction,
                    zv2ImageTextSnippetType65.currentData
                )
                // Track the end button when it carries its own tracking data, otherwise the snippet itself
                val trackingDataList =
                    zv2ImageTextSnippetType65.currentData?.bottomContainer?.endButtonData?.trackingDataList
                val trackedData: BaseSnippetData? = if (trackingDataList != null) {
                    zv2ImageTextSnippetType65.currentData?.bottomContainer?.endButtonData
                } else {
                    zv2ImageTextSnippetType65.currentData
                }
                // Each safe call means tracking is silently skipped when any link in this chain is
                // null.
                com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(trackedData)
            }

            2 -> {
                val zv2ImageTextSnippetType70 = hostView as ZV2ImageTextSnippetType70
                zv2ImageTextSnippetType70.interaction?.onV2ImageTextSnippetType70Clicked(
                    zv2ImageTextSnippetType70.currentData
                )
            }

            3 -> {
                val zv2ImageTextSnippetType74 = hostView as ZV2ImageTextSnippetType74
                zv2ImageTextSnippetType74.interaction?.onZV2ImageTextSnippetType74Clicked(
                    zv2ImageTextSnippetType74,
                    zv2ImageTextSnippetType74.currentData
                )
            }

            4 -> {
                val zv2ImageTextSnippetType77 = hostView as ZV2ImageTextSnippetType77
                zv2ImageTextSnippetType77.interaction?.handleV2ImageTextSnippetType77Interaction(
                    zv2ImageTextSnippetType77.currentData
                )
            }

            5 -> {
                val zv2ImageTextSnippetType80 = hostView as ZV2ImageTextSnippetType80
            }

            6 -> {
                val zv3ImageTextSnippetType12 = hostView as ZV3ImageTextSnippetType12
                zv3ImageTextSnippetType12.interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(
                    zv3ImageTextSnippetType12.currentData
                )
            }

            7 -> {
                val imageTextSnippetType29View = hostView as ImageTextSnippetType29View
                imageTextSnippetType29View.handleButtonClick(
                    imageTextSnippetType29View.currentData?.bottomContainer?.button
                )
            }

            8 -> {
                val zv3ImageTextSnippetType15 = hostView as ZV3ImageTextSnippetType15
                zv3ImageTextSnippetType15.interaction?.onV3ImageTextSnippetType15Click(
                    zv3ImageTextSnippetType15.currentData
                )
            }

            9 -> {
                val zv3ImageTextSnippetType22 = hostView as ZV3ImageTextSnippetType22
                zv3ImageTextSnippetType22.interaction?.onV3ImageTextSnippetType22Click(
                    zv3ImageTextSnippetType22.currentData
                )
            }

            10 -> {
                val zv3ImageTextSnippetType25 = hostView as ZV3ImageTextSnippetType25
                view.performHapticFeedback(3)
                zv3ImageTextSnippetType25.interaction?.onZV3ImageTextSnippetType25Clicked(
                    zv3ImageTextSnippetType25.currentData
                )
            }

            11 -> {
                val renterType32View = hostView as ZV3ImageTextSnippetType32
                val data = renterType32View.currentData
                val interaction = renterType32View.interaction
                // A click action takes precedence; otherwise the click increases the stepper
                if (data != null && data.clickAction != null && interaction != null) {
                    // Reached only when data, its clickAction and the interaction are all
                    // non-null. Both arguments are read again from currentData rather than from
                    // the local data.
                    interaction.onV3ImageTextSnippetType32Click(
                        renterType32View.currentData?.clickAction,
                        renterType32View.currentData
                    )
                    // Returning from onClick here keeps the stepper increase below from also
                    // firing for the same click.
                    return
                }
                // This also runs when currentData is null, in which case the callback receives
                // null.
                interaction?.onV3ImageTextSnippetType32StepperIncrease(renterType32View.currentData)
            }

            12 -> {
                val zv3RenterType3View = hostView as ZV3ImageTextSnippetType35
                zv3RenterType3View.interaction?.onV3ImageTextSnippetType35Clicked(zv3RenterType3View.currentData)
            }

            13 -> {
                val zv3ImageTextSnippetRenterV3type48view = hostView as ZV3ImageTextSnippetType48
                // With no clickAction the click does nothing, not even a callback with null.
                if (zv3ImageTextSnippetRenterV3type48view.currentData?.clickAction != null) {
                    zv3ImageTextSnippetRenterV3type48view.interaction?.onV3ImageTextSnippetType48Click(
                        zv3ImageTextSnippetRenterV3type48view.currentData?.clickAction
                    )
                }
            }

            14 -> {
                // The host is passed into a function on InfoRailSnippetType8 itself instead of
                // being routed through an interaction listener.
                InfoRailSnippetType8.onSecondaryTitleClicked(hostView as InfoRailSnippetType8)
            }

            15 -> {
                val instructionsSnippetType4 = hostView as InstructionsSnippetType4
                // The callback runs before the disabled check and before the toggle, so it fires
                // even for a disabled checkbox, and at call time the data still holds the old
                // isChecked value.
                instructionsSnippetType4.interaction?.onCheckBoxClicked(instructionsSnippetType4.currentData)
                // A disabled checkbox keeps its data and widget state unchanged and only gets
                // handleDisabledClick.
                if (instructionsSnippetType4.currentData?.checkBoxData?.isDisabled == true) {
                    instructionsSnippetType4.handleDisabledClick()
                } else {
                    val checkBoxData = instructionsSnippetType4.currentData?.checkBoxData
                    if (checkBoxData != null) {
                        val checked = instructionsSnippetType4.currentData?.checkBoxData?.isChecked
                        // The model value is flipped in place: true becomes false and false
                        // becomes true, while null stays null rather than becoming a boolean.
                        checkBoxData.isChecked = if (checked != null) !checked else null
                    }
                    // The widget is set from the model after the flip, and a null isChecked or
                    // missing checkBoxData shows as checked. For example, isChecked false becomes
                    // true and the box shows checked; isChecked null stays null and the box still
                    // shows checked.
                    instructionsSnippetType4.checkBox?.isChecked =
                        instructionsSnippetType4.currentData?.checkBoxData?.isChecked ?: true
                }
            }

            16 -> {
                val multiLineTextSnippetType10 = hostView as MultiLineTextSnippetType10
                multiLineTextSnippetType10.interaction?.onMultiLineTextSnippetType10Clicked(
                    multiLineTextSnippetType10.currentData
                )
            }

            17 -> {
                val orderHistorySnippetType1 = hostView as OrderHistorySnippetType1
                orderHistorySnippetType1.interaction?.onOrderHistoryType1SnippetClicked(
                    orderHistorySnippetType1.currentData
                )
            }

            18 -> {
                val orderHistorySnippetType2 = hostView as OrderHistorySnippetType2
                com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()
                    ?.trackClick(orderHistorySnippetType2.currentData?.topContainer?.rightButton)
                orderHistorySnippetType2.interaction?.onOrderHistoryType2TopRightButtonClicked(
                    orderHistorySnippetType2.currentData,
                    orderHistorySnippetType2.currentData?.topContainer?.rightButton?.clickAction
                )
            }

            19 -> {
                val progressSnippetType1 = hostView as ProgressSnippetType1
                val progress = progressSnippetType1.progressBar?.progress
                // The current bar progress is sent as tracking variable "var2". For example,
                // progress 40 sends "40", and a missing progress bar sends an empty string.
                val trackingVars = mutableMapOf("var2" to (progress?.toString() ?: ""))
                // Tracking is sent before the right button callback, using the same
                // rightButtonData that the callback receives.
                AtomicLibInit.providers?.getUiProvider()
                    ?.trackClick(progressSnippetType1.currentData?.rightButtonData, trackingVars)
                progressSnippetType1.interaction?.onProgressSnippetType1RightButtonClicked(
                    progressSnippetType1.currentData?.rightButtonData
                )
            }

            20 -> {
                val zv2ResCardTypeView11 = hostView as ZV2ResCardType11
                // Exactly one expandable subtitle makes the click open the restaurant through
                // secondaryClickAction, with null as the second argument. Any other count,
                // including zero, two or more, a missing list or null data, toggles the expandable
                // container instead.
                if (zv2ResCardTypeView11.currentData?.expandableContainerData?.expandableSubtitles?.size == 1) {
                    zv2ResCardTypeView11.interaction?.onRestaurantClick(
                        zv2ResCardTypeView11.currentData,
                        null,
                        zv2ResCardTypeView11.currentData?.secondaryClickAction
                    )
                } else {
                    zv2ResCardTypeView11.toggleExpandableContainer()
                }
            }

            21 -> {
                val zv2ResCardType12 = hostView as ZV2ResCardType12
                val data = zv2ResCardType12.currentData
                // Null currentData skips the callback. A missing bottom container still calls it
                // with a null click action.
                if (data != null) {
                    zv2ResCardType12.interaction?.onZV2ResType12BottomContainerClicked(
                        data.bottomContainerData?.clickAction
                    )
                }
            }

            22 -> {
                val zv2ResCardType13 = hostView as ZV2ResCardType13
                val data = zv2ResCardType13.currentData
                // As in case 21, only null currentData suppresses the call. A missing rating
                // container or right button passes a null action.
                if (data != null) {
                    zv2ResCardType13.interaction?.onZV2ResType13RightButtonClicked(
                        data.ratingContainerData?.rightButton?.clickAction
                    )
                }
            }

            23 -> {
                val zv2ResCardType15Carousel = hostView as ZV2ResCardType15Carousel
                // The click only passes false to updateAutoScroll and sends nothing to any
                // interaction.
                zv2ResCardType15Carousel.updateAutoScroll(false)
            }

            24 -> {
                val resCardV2Type3View = hostView as ResCardV2Type3View
                view.performHapticFeedback(6)
                // An interaction that does not implement ResCardV2Type3View.ResCardInteractionListener makes this
                // click do nothing, after the haptic feedback has already played.
                val interaction = resCardV2Type3View.restaurantInteraction as? ResCardV2Type3View.ResCardInteractionListener
                if (interaction != null) {
                    // The circular icon view is passed along with its data, so the listener can
                    // act on the view instance that was tapped.
                    interaction.onTopRightCircularIconClicked(
                        resCardV2Type3View.currentData?.id,
                        resCardV2Type3View.circularIconView,
                        resCardV2Type3View.currentData?.circularIconData
                    )
                }
            }

            25 -> {
                val zSavingSnippetType2 = hostView as ZSavingSnippetType2
                zSavingSnippetType2.interaction?.onZSavingSnippetType2BottomButtonClicked(
                    zSavingSnippetType2.currentData?.bottomButton?.clickAction
                )
            }

            26 -> {
                val scratchCardSnippetType1 = hostView as ScratchCardSnippetType1
                val data = scratchCardSnippetType1.currentData
                val interaction = scratchCardSnippetType1.interaction
                // Without a click action the click is handled as an image text type 40 click
                if (data != null && data.clickAction != null && interaction != null) {
                    interaction.onScratchCardSnippetType1Clicked(scratchCardSnippetType1.currentData)
                    return
                }
                // This also runs when currentData is null, passing null data to the type 40
                // callback, and does nothing only when interaction is null.
                interaction?.onZV2ImageTextSnippetType40Clicked(
                    scratchCardSnippetType1.snippetView,
                    scratchCardSnippetType1.currentData?.data
                )
            }

            27 -> {
                val zTextSnippetType11 = hostView as ZTextSnippetType11
                val clickAction = zTextSnippetType11.currentData?.topRightButton?.clickAction
                if (clickAction != null) {
                    // A null top right button action makes the click do nothing.
                    zTextSnippetType11.interaction?.onRatingInfoClicked(clickAction)
                }
            }

            28 -> {
                val textSnippetType4 = hostView as TextSnippetType4
            }

            else -> {
                // Every clickType outside 0 through 28, including negative values, lands in this
                // branch.
                val timelineType2VH = hostView as TimelineType2VH
                // Non-collapsible items ignore the click entirely, so they get no toggle, no
                // redraw and no tracking.
                if (timelineType2VH.currentData?.isCollapsible == true) {
                    val data = timelineType2VH.currentData
                    if (data != null) {
                        val expanded = data.isExpanded
                        // A null isExpanded is treated as already expanded and becomes false, so
                        // the first click on such an item collapses it. Otherwise the flag flips.
                        data.isExpanded = if (expanded != null) !expanded else false
                    }
                    // Every step from here reads isExpanded after the flip, so the icon, header,
                    // content, container visibility and tracking all agree on the new state.
                    TimelineHelper.updateIconState(
                        timelineType2VH.rightIconView,
                        timelineType2VH.currentData?.isExpanded ?: false
                    )
                    timelineType2VH.refreshHeader()
                    timelineType2VH.refreshContent()
                    // The expandable container is shown only when the new state is exactly true.
                    // False or null hides it with GONE, so it takes no layout space.
                    timelineType2VH.expandableContainer.visibility =
                        if (timelineType2VH.currentData?.isExpanded == true) View.VISIBLE else View.GONE
                    val rightIcon = timelineType2VH.currentData?.header?.rightIcon
                    // Tracking is sent with the state after the toggle, and is skipped when there
                    // is no right icon or when disableClickTracking returns true.
                    if (rightIcon != null && !rightIcon.disableClickTracking()) {
                        timelineType2VH.interaction?.trackRightIconClick(
                            rightIcon,
                            timelineType2VH.currentData?.isExpanded == true
                        )
                    }
                }
            }
        }
    }
}
