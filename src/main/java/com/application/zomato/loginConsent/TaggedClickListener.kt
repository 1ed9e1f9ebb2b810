/*
 * Routes clicks from many screens, dialogs, snippets and view holders through one
 * View.OnClickListener. The integer clickType picks the branch, and clickTarget is the object that
 * branch acts on. Each branch first casts clickTarget to the single type it expects, so the pair
 * given at construction must match. A target of another type throws ClassCastException when the
 * click happens, not when the listener is built. Branches keep no state of their own: they read
 * the target's current data, views or view model at click time and hand the work to the target,
 * its interaction callback or a shared action handler.
 */
package com.application.zomato.loginConsent

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.application.zomato.R
import com.application.zomato.animations.AnimationHost
import com.application.zomato.animations.SpringScaleLayoutListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.CalvizoTooltip
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.TypeProductBuyMoreView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCard
import com.google.android.exoplayer2.ui.j_2
import com.google.android.exoplayer2.ui.p
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderSnippet
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabListConfigData
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.uikit.TrackingHelper
import com.library.zomato.ordering.utils.CheckoutCallback
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

import kotlin.Pair

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds nothing beyond the two constructor values, so one instance can be set on a view and reused
 * for every click; matching clickType with a target of the right type is the only contract callers
 * must keep.
 */
class TaggedClickListener(val clickTarget: Any, val clickType: Int) :
    View.OnClickListener {
    /**
     * Most branches ignore the view argument and only a few pass it on, so a null view matters
     * only where it is forwarded.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val activity = clickTarget as LoginConsentActivity
                val buttonData = activity.getConsentButton().currentData
                // Tracking fires only when the consent button has data, but handleClickAction
                // below runs either way and receives null as the action when the button has none.
                if (buttonData != null) {
                    TrackingHelper.trackButtonEvent(buttonData, "tap", null, null, null)
                }
                activity.handleClickAction(activity.getConsentButton().currentData?.clickAction)
            }
            1 -> {
                val activity = clickTarget as ResMenuCartActivity
                // A finishing activity gets no further back press; onBackPressed runs only while
                // the activity is not finishing.
                val activity2 = if (activity.isFinishing) null else activity
                activity2?.onBackPressed()
            }
            2 -> {
                val fragment = clickTarget as MediaShowCaseFragment
                // Playback is stopped before going back, so the media does not keep playing while
                // the hosting activity handles the back press.
                fragment.setMediaPlaying(false)
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val activity = clickTarget as QrCaptureActivity
                // The translated view is reset to its resting offset first, on both the complete
                // and the incomplete path.
                activity.translatedView?.translationY = 0f
                val limitStr = activity.getEnteredCode()
                // The code counts as complete only when its length equals codeLength exactly; e.g.
                // with codeLength 6, six entered characters submit it, while four characters play
                // the shrink animation instead.
                if (limitStr.length == activity.codeLength) {
                    activity.onCodeComplete()
                    // onCodeComplete always runs on this path, while processCode, given the
                    // entered string and false, runs only if a processor is set.
                    activity.codeProcessor?.processCode(limitStr, false)
                } else {
                    val animationHost = AnimationHost(null)
                    val actionButton = activity.codeContainer
                    try {
                        // Shrinks the code container from full size to 70% on both axes, pivoting
                        // on its own center (0.5, 0.5 relative to itself), over 100 ms, with the
                        // attached listener receiving the animation's events.
                        val scaleAnimation = ScaleAnimation(
                            1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        scaleAnimation.duration = 100
                        scaleAnimation.setAnimationListener(
                            SpringScaleLayoutListener(animationHost, actionButton)
                        )
                        actionButton.startAnimation(scaleAnimation)
                    } catch (e: Exception) {
                        CommonsLogger.logException(e)
                    }
                }
            }
            4 -> (clickTarget as TabsFragment).onToolbarIconClicked(null)
            5 -> {
                val view = clickTarget as ZFloatingVideoView
                val videoData = view.videoViewModel
                if (videoData != null) {
                    val videoCore = videoData.playerWrapper
                    // Works as a play/pause toggle: it pauses only when a player wrapper exists
                    // and reports playing, while a missing wrapper or a paused one both lead to
                    // setPlaying(true); with no view model nothing happens.
                    if (videoCore != null && videoCore.isPlaying()) {
                        videoData.setPlaying(false)
                    } else {
                        videoData.setPlaying(true)
                    }
                }
            }
            6 -> {
                val fragment = clickTarget as ChooseStationFragment
                var selectedItemID: String? = null
                val adapter = fragment.adapter
                if (adapter != null) {
                    val itemList = adapter.items
                    if (itemList != null) {
                        // Takes the first item that is a selected radio button; non-radio items
                        // are skipped, and if several are selected, later ones are ignored.
                        val selectedItem = itemList.firstOrNull { it is ZRadioButton6Data && it.isSelected }
                        val selectedRadioButton: ZRadioButton6Data? = selectedItem as? ZRadioButton6Data
                        selectedItemID = selectedRadioButton?.id
                    }
                }
                val zButtons = fragment.buttonWithLoader?.button
                val buttonData = zButtons?.currentData
                // The station payload is sent only for a non-blank id; e.g. a selected item with
                // id "S1" yields {"code":"S1"}, paired under the key "station" and passed with the
                // button's data.
                if (!selectedItemID.isNullOrBlank()) {
                    try {
                        val selectedStationJson = JSONObject()
                        selectedStationJson.put("code", selectedItemID)
                        AtomicLibInit.provider?.getUiProvider()?.handleClickAction(buttonData, listOf(Pair("station", selectedStationJson)))
                    } catch (e: JSONException) {
                        CommonsLogger.logException(e)
                    }
                }
                // Apart from the payload above, the button's own click action, when present, puts
                // the button into its loading state and is handed to the fragment, whether or not
                // a station was selected.
                val clickAction = fragment.buttonWithLoader?.button?.currentData?.clickAction
                if (clickAction != null) {
                    fragment.buttonWithLoader?.setLoading(true)
                    fragment.handleClickAction(clickAction)
                }
            }
            7 -> {
                val activity = clickTarget as EditProfileActivity
                activity.presenter.saveProfile()
            }

            8 -> {
                val fragment = clickTarget as DrawerFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Any link in the chain from view model to side-bar items may be absent; a
                    // null anywhere along it, or a null click action on the item, means nothing is
                    // posted.
                    val sideBarItems = viewModel.drawerData.value?.sideBarData?.items
                    if (sideBarItems != null) {
                        // the second side bar entry's action is forwarded
                        val clickAction = ListUtils2.getSafely(1, sideBarItems)?.clickAction
                        if (clickAction != null) {
                            // The action is wrapped in a CommonsResult and posted, so observers of
                            // actionLiveData receive it on the main thread and not inline.
                            viewModel.actionLiveData.postValue(CommonsResult(clickAction))
                        }
                    }
                }
            }
            9 -> {
                val fragment= clickTarget as ZomatoPayV3CartFragment
                fragment.getViewModel().retryPayment()
                // The retry view is hidden right after the retry is requested, without waiting for
                // its outcome.
                fragment.binding.retryView.visibility = View.GONE
            }
            10 -> {
                val tooltip = clickTarget as CalvizoTooltip
                tooltip.popupWindow.dismiss()
            }
            11 -> {
                val zv3ImageTextSnippetType19 = clickTarget as ZV3ImageTextSnippetType19
                zv3ImageTextSnippetType19.interaction?.onZV3ImageTextSnippetType19Clicked(zv3ImageTextSnippetType19.currentData)
            }
            12 -> {
                val typeCreditsStripInteractionProvider = clickTarget as CreditsStripView
                val binding = typeCreditsStripInteractionProvider.binding

                // Inverts the checkbox's current checked state; the strip takes no other action
                // here.
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
            13 -> {
                val typeAspirationCard = clickTarget as TypeAspirationCard
                TypeAspirationCard.onCardClicked(typeAspirationCard)
            }
            14 -> {
                val typeProductBuyMoreContainer  = clickTarget as TypeProductBuyMoreView
                // A locked toggle swallows the click; only an unlocked container changes state.
                if (!typeProductBuyMoreContainer.isToggleLocked) {
                    typeProductBuyMoreContainer.toggle()
                }
            }
            15 -> {
                val typeProductBuyMoreContainer  = clickTarget as TypeProductCard
                typeProductBuyMoreContainer.interaction?.onTypeBaseProductCardVariantClicked(typeProductBuyMoreContainer.productData)
            }
            16 -> {
                clickTarget as j_2
            }
            17 -> {
                p.a(clickTarget as p, view)
            }
            18 -> {
                val toolbarCallback = clickTarget as ToolbarCallback
                toolbarCallback.onNavigationClicked()
            }
            19 -> {
                val fragment = clickTarget as AgeConsentBottomSheet
                // The terms action is dispatched only while the sheet still has a context; a
                // detached sheet ignores the click.
                fragment.context?.let {
                    ActionManager.handleAction(
                        it,
                        ActionItemData(
                            actionData = CalvizoDeeplinkActionData("daldelia://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1")
                        )
                    )
                }
            }
        20 -> {
            val bottomSheetPage = clickTarget as PostOrderPaymentBottomSheet
            val bottomSheetListener = bottomSheetPage.listener
            // The listener hears about the close first, and the flag is set before dismiss(), so
            // dismissedByUser is already true when dismissal runs.
            bottomSheetListener?.onCloseClicked()
            bottomSheetPage.dismissedByUser = true
            bottomSheetPage.dismiss()
        }

            21 -> {
                val data = clickTarget as ZDineCheckoutPayOptHeaderSnippet
                // Both the checkbox's own action data and the whole current data are passed, and
                // either may be null when the snippet has no data yet.
                data.interaction?.onCheckboxClicked(data.currentData?.checkBoxData?.clickActionData, data.currentData)
            }

            22 -> {
                val popupView = clickTarget as ZDinePopupView
                popupView.onDismiss.invoke()
            }

            23 -> {
                val fragment = clickTarget as DinePaymentStatusFragment
                // The callback is looked up by type through the fragment; when none is found the
                // tap does nothing.
                val interaction = fragment.get(CheckoutCallback::class.java)
                interaction?.onPaymentCancelled("Cross button is tapped")
            }

            24 -> {
                val fabListener = clickTarget as MenuFab.MenuFabListener
                // Opens the FAB list: it is marked visible, and the FAB is rewired so that its
                // next tap goes to closeClickListener.
                fabListener.isFabListVisible = true
                val header = fabListener.fabButton
                header.isClickable = true
                val fabTooltipView = fabListener.tooltipView
                // The tooltip-dismissed callback fires only if the tooltip was actually showing;
                // the tooltip view is then hidden whenever it exists.
                if (fabTooltipView != null && fabTooltipView.visibility == View.VISIBLE) {
                    fabListener.onTooltipDismissed(fabListener.fabListerData?.tooltipConfig)
                }
                fabTooltipView?.visibility = View.GONE
                header.setOnClickListener(fabListener.closeClickListener)
                val data: MenuFabListConfigData? = fabListener.fabListerData?.fabListConfigData
                val fabListerHeader = fabListener.listHeader

                if (data != null) {
                    // The header is hidden only when both title and subtitle texts are null or
                    // empty; e.g. a title "Menu" with no subtitle still shows it.
                    val showHeader = !(fabListener.fabListerData?.fabListConfigData?.title?.text.isNullOrEmpty() &&
                            fabListener.fabListerData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty())

                    val headerGravity = if (showHeader) View.VISIBLE else View.GONE
                    fabListerHeader.visibility = headerGravity

                    // set widget config
                    if (showHeader) {
                        // Title and subtitle get fixed type values and background colors from
                        // resources, and the header text is set only when the header is shown.
                        ViewUtils2.setTextData(
                            fabListener.listTitle,
                            ZTextData.Companion.create(
                                type = 57,
                                textData = fabListener.fabListerData?.fabListConfigData?.title,
                                bgColor = R.color.sushi_black,
                            ),
                        )
                        ViewUtils2.setTextData(
                            fabListener.listSubtitle,
                            ZTextData.Companion.create(
                                14, fabListener.fabListerData?.fabListConfigData?.subtitle1Data,
                                bgColor = R.color.sushi_grey_800,
                            )
                        )

                        // set alignment
                        // set subtitle widget default left
                        val subTitleGravity = ViewUtils2.getTextGravity(fabListener.fabListerData?.fabListConfigData?.subtitle1Data?.alignment ?: "left")
                        fabListener.listSubtitle.gravity = subTitleGravity
                        // Unlike the subtitle, the title falls back to centered when its alignment
                        // is missing, before the alignment is turned into a gravity.
                        val titleGravity = ViewUtils2.getTextGravity(fabListener.fabListerData?.fabListConfigData?.title?.alignment ?: "center")
                        fabListener.listTitle.gravity = titleGravity
                    }
                } else {
                    // Without list config data, the header is hidden and no title or subtitle text
                    // is set.
                    fabListerHeader.visibility = View.GONE
                }

                val fabCloseButton = fabListener.closeButton
                // The close button and the FAB now share the same close listener, so either one
                // closes the list.
                fabCloseButton.setOnClickListener(fabListener.closeClickListener)
                // The label is set to the close string, then the icon is updated and the FAB
                // animation runs, only after all header views above are configured.
                val defaultTitle = ResourceUtils.m(R.string.drawer_close)
                fabListener.fabLabel.setText(defaultTitle)
                fabListener.updateFabIcon(false)
                fabListener.animateFab(true, null)
            }
        25 -> {
                val fragment = clickTarget as DelightFlowFragment
                // Reuses the close view's own click handling through callOnClick; if the view is
                // null, nothing happens.
                fragment.closeView?.callOnClick()
            }
             26 -> {
                val dialog = clickTarget as GoldPlanBottomSheetFragment
                dialog.dismiss()
            }
            27 -> {
                val makeOrderCancelDialogV2 = clickTarget as MakeOrderCancelDialogV2
                // Forwards the clicked view, which may be null, to the dialog's close handler
                // along with the dialog.
                MakeOrderCancelDialogV2.onCloseClick(makeOrderCancelDialogV2, view)
            }
            28 -> {
                val offerHeaderViewHolder = clickTarget as OfferStripViewHolder
                offerHeaderViewHolder.interaction?.onOfferStripClicked()
            }
            else -> {
                // Every clickType not listed above lands here, so such values must come with a
                // MenuSearchExploreViewHolder target, or the cast throws.
                val container = clickTarget as MenuSearchExploreViewHolder
                container.interaction?.onMenuSearchExploreItemClicked(container.currentData)
            }
        }
    }
}
