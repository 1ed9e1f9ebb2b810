/*
 * Routes one View.OnClickListener type to many different click behaviours. The constructor stores
 * an untyped target and an integer id, and onClick switches on the id, casts the target to the
 * type that branch expects and calls into it. Every branch casts without checking, so the id and
 * the target's type must agree, or the click throws. Most branches only forward the click to a
 * listener, helper or child view on the target. Branches 7 and 25 build intents, bundles and
 * analytics events themselves.
 */
package com.application.zomato.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.application.zomato.feedingindia.cartPage.view.FeedingCartItemView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.tabbed.user.UserTabFragment
import com.application.zomato.zfe.ZfeHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliverySnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.HeaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.facebook.internal.WebDialog
import com.google.android.play.core.appupdate.d_2
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.deprecated.billInfo.BillInfoViewHolder
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.FabClickHandler
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActionHandler
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatuikit.helpers.ChatHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData

/**
 * Shared click listener that dispatches to one of several click targets, chosen by [id].
 */
class SwitchingClickListener(val target: Any?, val id: Int) : View.OnClickListener {
    /**
     * The view argument is ignored, so what a click does depends only on id and target.
     */
    override fun onClick(view: View) {
        when (id) {
            // AboutUsActivity is not imported, so it resolves from this package.
            0 -> (target as AboutUsActivity).handleActionClick()
            1 -> {
                val cartItemView = target as FeedingCartItemView
                // run on the nullable item data skips the branch when there is none; inside it,
                // this is the item data, hence the cast to SelectableData.
                cartItemView.itemData?.run {
                    val selectable = this as SelectableData
                    // The click only ever selects: an item that is already selected is left as it
                    // is, so repeated taps never uncheck it.
                    if (selectable.isSelected == false) {
                        selectable.isSelected = true
                        cartItemView.checkBox.isChecked = true
                        // The listener receives the checkbox state just set, which is always true
                        // here, together with the item data through this@run.
                        cartItemView.checkBoxListener?.onCheckBoxChanged(cartItemView.checkBox.isChecked, this@run)
                    }
                }
            }
            2 -> ChatHelper.liveChatClicked(target as GenericCartFragment)
            3 -> {
                val activity = target as GenericFormActivity
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // The picked media comes back to GenericFormActivity under request code 850; the
                // image options are hidden right after the launch.
                activity.startActivityForResult(intent, 850)
                activity.showImageOptions(false)
            }
            // The V2 form only hides its image options and starts no media picker.
            4 -> {
                (target as GenericFormActivityV2)
                    .showImageOptions(false)
            }
            5 -> (target as ResMenuCartActivity).openCart("toolbar")
            6 -> {
                val qrActivity = target as QrCaptureActivity
                qrActivity.finish()
            }
            7 -> {
                // The activity's presenter is read first, and its profile view is then cast back
                // to EditProfileActivity; the rest of this branch works on that instance.
                val activity = target as EditProfileActivity
                val presenter = activity.presenter
                val phoneNumberView = activity.binding.phoneNumberText
                val profileActivity = presenter.profileView as EditProfileActivity
                val bundle = Bundle()
                val editProfileData = profileActivity.presenter.editProfileData
                if (editProfileData != null) {
                    // Users with profile data go through the 2FA flow
                    val intent = Intent(profileActivity, Profile2FAActivity::class.java)
                    // The 2FA screen receives the entity type and the serialized profile data, and
                    // its result returns under request code 4105.
                    bundle.putString("entity_type", "phone")
                    bundle.putSerializable("user_data", editProfileData)
                    intent.putExtras(bundle)
                    profileActivity.startActivityForResult(intent, 4105)
                    // The third value tells adding from editing: an empty phone field gives
                    // add_phone, and any text gives edit_phone.
                    Jumbo.sendEvent(
                        "edit_phone_number_tapped", "edit_profile_page",
                        if (TextUtils.isEmpty(profileActivity.binding.phoneNumberText.text.toString())) "add_phone" else "edit_phone", "",
                        "button_tap"
                    )
                } else {
                    val intent = Intent(profileActivity, PhoneVerificationActivity::class.java)
                    // The phone verification screen is seeded with the current text of the phone
                    // field.
                    bundle.putString("PHONE_NUMBER_BUNDLE_KEY", profileActivity.binding.phoneNumberText.text.toString())
                    // The second element of countryInfo is read as the ISD code, and a missing
                    // presenter, country info or code gives an empty string; the bundle then gets,
                    // for example, "44" for "+44", and an empty string for a lone "+" or a code
                    // without "+".
                    val isdCode = profileActivity.presenter?.countryInfo?.second as String? ?: ""
                    // The ISD code is passed without its leading "+"
                    bundle.putString(
                        "PHONE_NUMBER_ISD_BUNDLE_KEY",
                        if (isdCode.startsWith("+") && isdCode.length > 1) isdCode.substring(1, isdCode.length) else ""
                    )
                    // The country id stays 0 when there is no country info; otherwise the first
                    // element of the pair is read as an Int.
                    var countryId = 0
                    val countryInfo = profileActivity.presenter?.countryInfo
                    if (countryInfo != null) {
                        countryId = countryInfo.first as Int
                    }
                    bundle.putInt("COUNTRY_ID_BUNDLE_KEY", countryId)
                    bundle.putInt("VERIFICATION_TYPE_KEY", 2)
                    intent.putExtras(bundle)
                    // Request code 2020 differs from the 4105 used by the 2FA path, so the
                    // activity can tell which flow returned a result.
                    profileActivity.startActivityForResult(intent, 2020)
                    // Unlike the 2FA path, this path tracks through ZTracker and passes the typed
                    // phone number as a value.
                    ZTracker.trackEvent(
                        "edit_phone_number_tapped", profileActivity.presenter.getTrackingSource(),
                        profileActivity.binding.phoneNumberText.text.toString(), "", "", "", ""
                    )
                }
            }
            8 -> (target as NitroBookmarksActivity).onBackPressed()
            9 -> {
                val viewModel = (target as UserProfileHeaderView).viewModel
                // The header reacts only when a view model exists, allows editing and isUpdating
                // is false, so taps during an update are dropped.
                if (viewModel != null && viewModel.canEdit() && !viewModel.isUpdating) {
                    viewModel.listener?.onHeaderClicked()
                }
            }
            10 -> {
                // This is the only nullable cast in the listener, so a null fragment turns the
                // click into a no-op instead of throwing.
                val userTab = target as UserTabFragment?
                if (userTab != null) {
                    // Login state picks the destination: the profile when logged in, the login
                    // screen otherwise.
                    if (userTab.isLoggedIn()) {
                        userTab.openProfile()
                    } else {
                        userTab.openLogin()
                    }
                }
            }
            11 -> Otp2FAFragment.getOTPFor2FA(target as Otp2FAFragment)
            12 -> {
                val fragment = target as UpdateContact2FAFragment
                // Started from the fragment, so the result comes back to the fragment's own
                // onActivityResult under request code 1037.
                fragment.startActivityForResult(
                    Intent(fragment.requireActivity(), CountryChooserActivity::class.java),
                    1037
                )
            }
            13 -> {
                val zfeHolder = target as ZfeHolder
                // The holder's current data is passed on as it stands, and a null listener drops
                // the click.
                zfeHolder.listener?.onZfeItemClicked(zfeHolder.data)
            }
            14 -> {
                (target as CartDeliverySnippet).run {
                    // Forwards the tap by clicking the snippet's own button, so that button's
                    // listener carries out the action.
                    binding.button.performClick()
                }
            }
            15 -> {
                val buttonData = target as ButtonData
                // No tracking happens when the button opts out of click tracking, or when d_2.u_2
                // or its tracker is null.
                if (!buttonData.disableClickTracking()) {
                    val uiProvider = d_2.u_2
                    if (uiProvider != null) {
                        uiProvider.getTracker()?.trackButtonClick(buttonData)
                    }
                }
            }
            16 -> {
                with(target as CartOrderItemSnippet) {
                    // Passes the snippet's order to the listener, if one is set.
                    typeCardOrderItemClickListener?.onTypeCardOrderItemClicked(order)
                }
            }
            17 -> {
                with(target as PrintSettingsViewHolder) {
                    // The listener, if set, is told to decrement the copy count.
                    printSettingsListener?.onCopyDecrementClicked()
                }
            }
            // onEvent is called directly, without a null check, with the event key on_promo_tap.
            18 -> (target as PromoCardVH).onEvent.invoke("on_promo_tap")
            19 -> {
                with(target as HeaderSnippet) {
                    // The listener receives the header's item along with the right-button click.
                    headerSnippetListener?.onRightButtonClicked(item)
                }
            }
            20 -> {
                (target as ImageTextSnippetTypePromiseTime).run {
                    // The promise-time data goes to the interaction listener, if one is set.
                    interactionListener?.onTypePromiseTimeClicked(data)
                }
            }
            // Cancelling, rather than dismissing, also runs any cancel listener the dialog has.
            21 -> {
                (target as WebDialog).cancel()
            }
            // Closes the bottom sheet without taking any further action.
            22 -> {
                (target as CancelOrderBottomSheet).dismiss()
            }
            23 -> {
                (target as FeedActivity).run {
                    // Inside run, this is the FeedActivity, passed to the bridge along with the
                    // feed source type.
                    QuickDeliveryLib.getBridge().openAddressSelection(this, AddressSelectionType.SOURCE_FEED)
                }
            }
            // Closes the gifting screen.
            24 -> {
                (target as GiftingActivity).finish()
            }
            25 -> {
                // Without a bill info listener nothing happens; with one, the listener is cast to
                // OrderSummaryActionHandler.
                val billInfoListener = (target as BillInfoViewHolder).billInfoListener
                if (billInfoListener != null) {
                    // The handler forwards to the presenter of the order summary screen
                    val presenter = ((billInfoListener as OrderSummaryActionHandler).host.actionListener
                            as OrderSummaryActivity.ActionListener).activity.presenter
                    // The view is fetched once here and checked for null before the pop-ups are
                    // shown below.
                    val orderSummaryView = presenter.viewRef.get()
                    // The taxes-and-charges event is sent only for a restaurant with a positive
                    // id.
                    if (presenter.zTab.restaurant != null && presenter.zTab.restaurant.id > 0) {
                        // Each grand_total item sends its own event; for restaurant id 42, value1
                        // is "42" and value2 is that item's display cost.
                        for (item in presenter.zTab.order.allOrderItem) {
                            if (item.type.equals("grand_total")) {
                                val resId = presenter.zTab.restaurant.id
                                val displayCost = item.display_cost
                                val builder = JumboCartEvents.Builder()
                                builder.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                builder.value1 = resId.toString()
                                builder.value2 = displayCost
                                Jumbo.sendTableEvent(builder.build())
                            }
                        }
                    }
                    if (orderSummaryView != null) {
                        val zTab = presenter.zTab
                        // Pop-ups are shown only when the view exists and the order has a
                        // non-empty list of pop-up items.
                        if (zTab != null && zTab.order != null && !ListUtils.isEmpty(presenter.zTab.order.popUpItems)) {
                            orderSummaryView.showPopUpItems(presenter.zTab.order.popUpItems)
                        }
                    }
                }
            }
            26 -> {
                val fragmentTarget = (target as DinePaymentStatusFragment)
                // Forwards the click by clicking the title container, which reuses whatever
                // listener that container has.
                fragmentTarget.pageTitleContainer.performClick()
            }
            27 -> {
                (target as FabClickHandler).run {
                    // No item data means no call; otherwise the interactor receives the item and
                    // the handler's source type.
                    itemData?.let {
                        interactor?.onFabItemClicked(it, sourceType)
                    }
                }
            }
            28 -> {
                (target as ExpandableHeaderViewHolder).run {
                    mData?.let {
                        // Flips the current flag, so true becomes false and false becomes true;
                        // the event is sent with the new value after setExpanded.
                        val newExpandedValue = !it.expanded
                        setExpanded(newExpandedValue)
                        buildAndSendEvent(it, newExpandedValue)
                    }
                }
            }
            else -> (target as SearchBarViewHolder)
                .run {
                    // The default branch treats any id outside 0 to 28, negatives included, as a
                    // search bar tap, so an unknown id paired with another target type fails on
                    // the cast.
                    itemListener?.onSearchBarClicked()
                }
        }
    }
}
