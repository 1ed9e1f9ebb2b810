/*
 * Dispatches one View click to one of many unrelated screen actions. The action is chosen by the
 * integer clickType, and target is cast to the type that action expects. Each instance pairs one
 * target with one clickType and is installed as a View.OnClickListener. onClick keeps no state of
 * its own and only reads, calls or changes the target. A clickType whose case casts to a type
 * target does not have fails at click time with a ClassCastException. Any clickType outside 0
 * through 28, including negative values, falls to the else branch, which expects a
 * PrintKnowMoreBottomSheetFragment.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartView
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormRemovePictureListener
import com.application.zomato.login.LoginTracking
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.npsreview.viewmodel.NpsPageViewModel
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerViewModel
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.FoodiesFollowActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracking
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.utils.LocaleUtils
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.TypeImageTextButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCard
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelToolbarCallback
import com.google.android.exoplayer2.ui.j_2
import com.google.android.exoplayer2.ui.p
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import java.util.Locale

/**
 * Click listener that runs the action selected by [clickType] on the given [target].
 */
class MultiClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
  /**
   * The clicked view v is used only by case 26, which passes it on, so a null v is accepted by
   * every other case.
   */
  override fun onClick(v: View?) {
    when (clickType) {
      0 -> {
        (target as GenericFaqToolbar).let {
          // onLeftActionClicked is called only when the toolbar has a listener; with no listener
          // the click does nothing.
          it.listener?.apply {
            it.model?.leftAction
            onLeftActionClicked()
          }
        }
      }
      1 -> {
        (target as FeedingIndiaCartView).let {
          // The click is forwarded to the cart button only once cartData is set, so a tap before
          // that does nothing.
          if (it.cartData != null) {
            it.cartButton.performClick()
          }
        }
      }
      2 -> {
        (target as ChooseLanguageActivity?)!!.let {
          // Picking a language that differs from the one the screen opened with saves it as the
          // app locale. Picking the original language again only logs the choice and closes the
          // screen.
          if (it.originalLanguage != it.selectedLanguage) {
            LocaleUtils.saveLocale(it, it.selectedLanguage)
            if(it.zomatoFeatures.isVernacStringsEnabled2){
              // updateLocale runs only when a language is selected and the vernacular flag is on.
              // The saveLocale call above runs either way.
              it.selectedLanguage?.let { lang ->
                it.vernacStringsRepo.updateLocale(Locale(lang),true)
              }
            }
          } else {
            // The two "false" values and originalLanguage are passed as fixed tracking fields. The
            // layout direction and the default locale tag describe the current state.
            ZTracker.trackLanguageSelection(
              LocaleUtils.pageSource(),
              LocaleUtils.pageName(it),
              it.resources.configuration.layoutDirection.toString(),
              Locale.getDefault().toLanguageTag(),
              it.toString(),
              "false",
              "false",
              it.originalLanguage)
            it.finish()
          }
        }
      }
      3 -> {
        (target as GenericFormActivityV2).let {
          val dialogBuilder =
            ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(it)
          dialogBuilder.setTitle(R.string.remove_picture)
          dialogBuilder.setMessage(R.string.logout_confirm)
          dialogBuilder.setPositiveText(R.string.remove)
          dialogBuilder.setNegativeText(R.string.cancel)
          // The remove-picture listener is built with this activity, so the dialog's button
          // callbacks are tied to it.
          dialogBuilder.listener = GenericFormRemovePictureListener(it)
          dialogBuilder.show()
          it.setRemovePictureEnabled(false)
        }
      }
      4 -> {
        (target as ZomatoActivity).let { activity ->
          LoginTracking.trackLoginEvent(
            "continue_with_more",
            activity.trackingId,
            activity.trackingInfo
          )
          // Fragment transactions are only attempted while the activity is neither finishing nor
          // destroyed. The login event above is tracked in every case.
          if (!activity.isFinishing && !activity.isDestroyed) {
            with(activity.supportFragmentManager) {
              y(true)
              // Flushing pending transactions first lets findFragmentByTag see a sheet that an
              // earlier tap queued but had not yet committed. A fast double tap therefore adds the
              // sheet only once.
              executePendingTransactions()
            }
            activity.moreLoginBottomSheet?.let { bottomSheet ->
              if (activity.supportFragmentManager.findFragmentByTag("MoreLoginBottomSheet") == null){
                activity.supportFragmentManager.beginTransaction().apply {
                  add(bottomSheet, "MoreLoginBottomSheet")
                  // commitAllowingStateLoss lets the add go through even after the activity has
                  // saved its state. The cost is that the sheet may not survive a restore.
                  commitAllowingStateLoss()
                }
              }
            }
          }
        }
      }
      5 -> {
        (target as ResMenuCartActivity?)!!.let {
          // A missing menu model or resId is reported as 0. For example, a null menuInitModel
          // gives eventValue "0".
          val resId = it.menuInitModel?.resId ?: 0
          val builder = JumboCartEvents.Builder()
          builder.eventName = "O2MenuHeaderTapped"
          builder.eventValue = resId.toString()
          builder.send()
        }
      }
      6 -> {
        (target as MediaShowCaseFragment).let {
          it.reloadMedia()
        }
      }
      7 -> {
        (target as NpsReviewActivity?)!!.let {
          it.fetchData()
        }
      }
      8 -> {
        (target as NpsPageViewModel?)!!.let {
          // Without a network the tap is ignored and the page is not fetched again.
          if (NetworkUtils.isNetworkAvailable()) {
            it.fetchPage()
          }
        }
      }
      9 -> {
        (target as OTPVerificationActivity?)!!.let {
          KeyboardHelper.hideKeyboard(it)
          // The caller gets RESULT_CANCELED together with a data intent whose skip_login extra is
          // true.
          it.setResult(Activity.RESULT_CANCELED, Intent().apply {
            putExtra("skip_login", true)
          })
          it.finish()
        }
      }
      10 -> {
        (target as QrCaptureActivity?)!!.let {
          PermissionChecks.requestPermission(it)
        }
      }
      11 -> {
        (target as GenericSignupBottomSheet).let {
          // The helper's global layout listener is removed from the view tree, and its references
          // are cleared before the sheet is dismissed. This stops the sheet's view from being held
          // or called back afterwards.
          it.keyboardHelper?.let { helper ->
            val view = helper.view
            if (view != null) {
              view.viewTreeObserver.removeOnGlobalLayoutListener(helper.globalLayoutListener)
            }
            helper.view = null
            helper.globalLayoutListener = null
          }
          KeyboardHelper.hideKeyboard(it.activity)
          // dismissAllowingStateLoss closes the sheet without throwing if the host state has
          // already been saved.
          it.dismissAllowingStateLoss()
        }
      }
      12 -> {
        (target as GoldBannerViewModel).let {
          it.bannerData?.buttonData?.clickAction
        }
      }
      13 -> {
        (target as NotificationPermissionsFragment).let {
          it.updateVisibility(true)
          it.updateRationale(false)
          it.notificationKitTracker?.trackPermissionResult(
            true,
            NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
          )
          // When the system says a rationale should be shown, the app's own settings page is
          // opened instead of asking again. Otherwise an event is logged and the permission
          // request is launched.
          if (it.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
              // FLAG_ACTIVITY_NEW_TASK lets the settings screen start in its own task.
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A "package:" URI built from this app's package name makes the settings screen open
            // on this app's details.
            val uri: Uri = Uri.fromParts("package", it.requireContext().packageName, null)
            intent.data = uri
            it.startActivity(intent)
            it.onSettingsOpened()
          } else {
            it.notificationKitTracker?.let { jumboDataTracker ->
              val builder = JumboCartEvents.builder()
              // The event name comes from the tracker's eventSource. With no tracker nothing is
              // sent, but the permission request below still launches.
              builder.eventName = jumboDataTracker.eventSource
              Jumbo.sendEvent(builder.build())
            }
            it.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
          }
        }
      }
      14 -> {
        (target as EditProfileActivity?)!!.let {
          val viewModel = it.viewModel
          it.binding.saveText
          viewModel.retry()
        }
      }
      15 -> {
        (target as FoodiesFollowActivity?)!!.let {
          it.finish()
        }
      }
      16 -> {
        (target as DrawerFragment).let {
          // The header's click action is posted wrapped in a CommonsResult, and it may be null
          // when no header data is loaded. postValue may be called from any thread. The tap is
          // tracked only when a view model exists.
          it.viewModel?.let { viewModel ->
            viewModel.actionClickEvent.postValue(
              CommonsResult(viewModel.headerData.value?.headerData?.clickAction))
            DrawerTracking.trackHeaderTap("header", null)
          }
        }
      }
      17 -> {
        (target as ProfileFragment).let {
          it.shareProfile()
        }
      }
      18 -> {
        (target as UpdateContact2FAFragment?)!!.let {
          it.getActivity()?.onBackPressed()
        }
      }
      19 -> {
        (target as ZomatoPayV3CartFragment?)!!.let {
          it.cartViewModel().refresh()
          // The footer is hidden as soon as refresh is requested; nothing in this listener shows
          // it again.
          it.binding.cartFooter.visibility = View.GONE
        }
      }
      20 -> {
        (target as Function0<Unit>?)!!.let {
          // Case 20 lets any no-argument lambda serve as the click action.
          it.invoke()
        }
      }
      21 -> {
        (target as TypeAspirationCard).let {
          it.interactionListener?.onTypeBaseProductCardItemClicked(it.cardData)
        }
      }
      22 -> {
        (target as TypeImageTextButton).let {
          it.toggle()
          // The state after toggle() picks the colours. When toggled on, theme attributes are
          // passed by name. When off, fixed white and grey colour resources are passed by
          // position.
          if (it.toggled) {
            it.applyColors(backgroundColorAttr = R.attr.themeColor100, borderColorAttr = R.attr.themeColor400)
          } else {
            it.applyColors(R.color.sushi_white,R.color.sushi_grey_300)
          }
        }
      }
      23 -> {
        (target as TypeProductCard).let {
          // The notify-me state is flipped locally before the interaction listener is told about
          // the card.
          it.toggleNotifyMe()
          it.interactionListener?.onTypeBaseProductCardNotifyMeClicked(it.cardData)
        }
      }
      24 -> {
        (target as PageLevelToolbarCallback?)!!.let {
          it.onToolbarAction()
        }
      }
      25 -> {
        target as j_2
      }
      26 -> {
        (target as p).let {
          p.a(it, v)
        }
      }
      27 -> {
        (target as CrystalFragmentV2).let {
          // Back is pressed on the host activity only when one is attached and it is not
          // finishing. A finishing activity maps to null, so the safe call skips it.
          it.getActivity()?.let { parent ->
              if (!parent.isFinishing) {
                parent
              } else {
                null as Activity?
              }?.onBackPressed()
          }
        }
      }
      28 -> {
        (target as AlternativesBottomSheet).let {
          // The alternatives sheet is closed with a plain dismiss.
          it.dismiss()
        }
      }
      else -> {
        (target as PrintKnowMoreBottomSheetFragment).let {
          // Every clickType above 28 or below 0 reaches this branch and closes the print bottom
          // sheet.
          it.dismiss()
        }
      }
    }
  }
}
