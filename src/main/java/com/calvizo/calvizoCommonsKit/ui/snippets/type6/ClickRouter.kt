/*
 * Routes one click to one of twelve behaviours, chosen by kind, and casts target, data and extra
 * to the types that branch expects. Each branch hands the click to a view, sheet, fragment or
 * listener. Several branches then record the click through a tracking provider, unless the item
 * disables click tracking. The casts are not checked against kind, so the three arguments must
 * match the kind they are built with, or the click throws ClassCastException. Any kind other than
 * 0 to 10, including negative ones, reaches the payment-input validation branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.google.android.play.core.appupdate.d_2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarCallback
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.MessageActionRouter
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionsV1View

import java.util.regex.Pattern

import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupView
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentsView

/**
 * The three arguments are positional only, and their roles change with kind: kind 1 takes the
 * sheet as target, while kind 2 takes the ButtonData as target and the sheet as data.
 */
class ClickRouter(val target: Any?, val kind: Int, val data: Any?, val extra: Any?) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val snippetView = target as CrystalSnippetType6View
        val iconData = data as IconData
        val snippetData = extra as CrystalSnippetDataType6
        // The interaction callback runs first; tracking is skipped when the icon disables it or
        // when no provider is returned.
        snippetView.interaction?.onCrystalSnippetType6RightItemClicked(iconData.clickAction, snippetData)
        if (!iconData.disableClickTracking()) {
          d_2.u_2?.getTrackingProvider()?.trackClick(iconData)
        }
      }
      1 -> {
        val sheet = target as GenericBottomSheet
        val clickAction = data as ActionItemData
        val buttonData = extra as ButtonData
        // The primary action runs before the secondary ones, which run in list order on the same
        // sheet; a null or empty list adds nothing.
        sheet.handleClickAction(clickAction)
        val secondaryClickActions = buttonData.secondaryClickActions
        if (!secondaryClickActions.isNullOrEmpty()) {
          for (action in secondaryClickActions) {
            sheet.handleClickAction(action)
          }
        }
      }
      2 -> {
        // ButtonData may be null here: trackClick still receives it, and the secondary-action loop
        // is skipped.
        val buttonData = target as ButtonData?
        val sheet = data as CartActionBottomSheet
        val clickAction = extra as ActionItemData
        d_2.u_2?.getTrackingProvider()?.trackClick(buttonData)
        sheet.handleClickAction(clickAction)
        val secondaryClickActions = buttonData?.secondaryClickActions
        // The second null check lets Kotlin smart-cast the list to non-null for the loop.
        if (!CollectionUtils.isNullOrEmpty(secondaryClickActions) && secondaryClickActions != null) {
          for (action in secondaryClickActions) {
            sheet.handleClickAction(action)
          }
        }
      }
      3 -> {
        val searchBarData = target as SearchBarData
        val fragment = data as SearchV14Fragment
        val filterActionData = extra as FilterActionData?
        UiKitTracker.trackEvent(searchBarData.trailingIconData, "tap", null, null, null)
        val viewModel = fragment.getFilterViewModel()
        viewModel.onFilterPillClicked(
            filterActionData?.filterButtonState?.modalKey,
            filterActionData?.filterButtonState
        )
      }
      4 -> {
        val aeroBar = target as AeroBar
        val aeroBarData = data as AeroBarData
        val callback = extra as AeroBarCallback?
        if (aeroBar.interactionListener?.handleCtaClick(aeroBarData) != true && callback != null) {
          callback.onCtaClicked(aeroBarData)
          val listener = aeroBar.interactionListener
          // Without a listener the click is tracked by the helper instead
          if (listener != null) {
            listener.trackButtonClick(aeroBarData, "cta1")
          } else {
            AeroBarTrackingHelper.trackButtonClick(aeroBarData, "cta1")
          }
          // The general click is tracked after the cta1 button click, whichever path recorded that
          // one.
          AeroBarTrackingHelper.trackClick(aeroBarData)
        }
      }
      5 -> {
        val router = target as MessageActionRouter
        val imageBubbleData = data as ImageBubbleDataInterface
        val transitionName = extra as String
        // The transition name is passed on unchanged, together with the router's imageView.
        router.interaction?.onImageClicked(imageBubbleData, router.imageView, transitionName)
      }
      // The permission check and the launch are left entirely to the fragment's static helper.
      6 -> DiningLocationFragment.checkPermissionAndLaunchLocationSearch(
          target as DiningLocationFragment,
          data as IconData,
          extra as ActionItemData
      )
      7 -> {
        val snippetView = target as CrystalSnippetV2Type2View
        val snippetData = data as CrystalSnippetDataType2?
        val buttonData = extra as ButtonData
        // Snippet data may be null and is passed as is; tracking looks only at the button.
        snippetView.interaction?.onButtonClicked(snippetData)
        if (!buttonData.disableClickTracking()) {
          d_2.u_2?.getTrackingProvider()?.trackClick(buttonData)
        }
      }
      8 -> CarouselGalleryView.onGalleryBottomDeepLinkButtonClick(
          target as ZCarouselGalleryRvData,
          data as CarouselGalleryView,
          extra as ActionItemData
      )
      9 -> {
        val instructionsView = target as InstructionsV1View
        val instructionData = data as CartDeliveryInstructionData
        val buttonData = extra as ButtonData
        // The callback receives the top-right button's own click action; the view's own handling
        // and then tracking follow.
        instructionsView.interaction?.onCartInstructionButtonClicked(
            instructionData,
            instructionData.topRightButton.clickAction
        )
        instructionsView.handleTopRightButtonClick()
        if (!buttonData.disableClickTracking()) {
          d_2.u_2?.getTrackingProvider()?.trackClick(buttonData)
        }
      }
      10 -> {
        val popupView = target as PaymentsPopupView
        val popupData = data as PaymentsPopupType1Data
        val buttonData = extra as ButtonData
        popupView.listener.onActionClicked(popupData.positiveAction)
        if (!buttonData.disableClickTracking()) {
          // Unlike the other tracking branches, this one gets its provider from
          // AtomicLibInit.providers.
          AtomicLibInit.providers?.getTrackingProvider()?.trackClick(buttonData)
        }
      }
      else -> {
        // Checks the typed input against the option's regex before telling the listener.
        val paymentsView = target as ExpandablePaymentsView
        val option = data as ExpandablePaymentOption
        val listener = extra as ExpandablePaymentsView.ExpandablePaymentOptionListener?
        var text: Editable? = paymentsView.getInputField().text
        // Empty text is folded into null, so empty and missing input both take the error path.
        if (TextUtils.isEmpty(paymentsView.getInputField().text)) {
          text = null
        }
        if (text != null) {
          val input = text.toString()
          val regex = option.regex
          // find() accepts a match anywhere in the text, so the regex \d+ accepts "ab12"; an
          // option without a regex never validates.
          val matches = if (regex != null) Pattern.compile(regex).matcher(input).find() else false
          if (matches) {
            option.showErrorMessage = false
            paymentsView.errorView.visibility = View.GONE
            // Only a match reaches the listener; in every outcome the option's error flag and the
            // error view's visibility are set together.
            listener?.onValidOptionEntered(option)
          } else {
            option.showErrorMessage = true
            paymentsView.errorView.visibility = View.VISIBLE
          }
        } else {
          option.showErrorMessage = true
          paymentsView.errorView.visibility = View.VISIBLE
        }
      }
    }
  }
}
