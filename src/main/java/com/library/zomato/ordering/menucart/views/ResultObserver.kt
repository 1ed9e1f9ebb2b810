/*
 * Routes each LiveData emission to one of many screens, fragments, view models or views, chosen by
 * the case number that the observer was built with. Each emission casts the held target and the
 * emitted value to the types fixed for that case, then updates views, starts or finishes
 * activities, or hands the value to the target's own handler. The only state is the target and the
 * case number, both fixed at construction and never changed. The case number and target must be
 * paired consistently, because a target of the wrong type makes the first cast in the branch throw
 * ClassCastException. Numbers outside 0 to 28 fall through to the tokenisation opt-in branch.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuCartPresenter
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.molecules.MoleculeClickDispatcher
import com.zomato.chatsdk.curator.CuratorUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttSubscription
import com.zomato.cartkit.CartKitUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.molecules.AudioFab

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankClickEvent
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActionType
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.data.TokenisationOptInEvent
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Implements the onChanged method of the LiveData Observer interface.
 * One class serves the onChanged calls of many LiveData observers,
 * picked by caseIndex.
 */
class ResultObserver(val target: Any, val caseIndex: Int) :
    Observer<Any?> {
    /**
     * Every branch uses hard casts, so a value of an unexpected type throws ClassCastException,
     * and a null value cast to a non-null type throws NullPointerException. Branches that cast to
     * a nullable type and then check for null ignore null emissions instead. Only the chosen
     * branch runs for each emission.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            // The value must be a non-null Pair whose first element is fab list data and whose
            // second is a String. Both elements are cast before the presenter is called, so a null
            // or mistyped element throws here.
            0 -> {
                val presenter = target as MenuCartPresenter
                val data = value as Pair<*, *>
                presenter.handleFabListData(
                    data.first as MenuFab.FabListData,
                    data.second as String
                )
            }
            // Null emissions are dropped. Each non-null item is appended to the end of the
            // adapter, and nothing happens while the adapter is null.
            1 -> {
                val rinput = target as OrderForSomeOneFragment
                val vdata = value as UniversalRvData?
                if (vdata != null) {
                    rinput.adapter?.addItem(vdata)
                }
            }
            2 -> {
                val fragment = target as SmartMenuFragment
                if (value != null) {
                    // Each adapter item is checked against the emitted value. The value is passed
                    // as the change payload, so a matching row gets a partial rebind rather than a
                    // full one. Every item is cast to UniversalRvData, so an item of another type
                    // throws. If the view model or its provider is null, the comparison is never
                    // true and no row is notified.
                    fragment.adapter?.items?.forEachIndexed { index, item ->
                        val data = item as UniversalRvData
                        if (fragment.viewModel?.getRvDataProvider()
                                ?.shouldUpdateItem(data, value) == true) {
                            fragment.adapter?.notifyItemChanged(index, value)
                        }
                    }
                    // refreshPage runs once after the loop, even if no row matched, but it does
                    // not run for a null value.
                    fragment.refreshPage()
                }
            }
            3 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                @Suppress("UNCHECKED_CAST") val data = value as List<UniversalRvData>?

                if (data != null) {
                    // The adapter is attached to the list before items are set, so the first
                    // non-null emission both binds and fills the list. Later emissions attach the
                    // same adapter again.
                    activity.rv.apply {
                        adapter = activity.adapter
                    }
                    activity.adapter.setItems(data)
                }
            }
            4 -> {
                val activity = target as TvShowDetailActivity
                // A null text is still passed to setTextData, and the fall-down animation replays
                // on every emission, including null ones.
                val text = value as ZTextData?
                activity.bottomSheetSubtitle3.apply {
                    ViewUtils2.setTextData(this, text)
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.item_animation_fall_down
                        )
                    )
                }
            }
            5 -> {
                val fragment = target as ZomatoAwardsFragment
                val removedItem = value as NitroOverlayData?

                fragment.currentRequest = null
                fragment.isLoading = false
                // Looks up the list position of the currently selected tab. A shimmer card is
                // inserted just after it. For example, a position of 2 puts the shimmer at index
                // 3. A null value with a found position throws at the non-null assertion.
                val currentTabIdToReplace =
                    fragment.getTabPosition(fragment.viewModel?.getSelectedTab()?.tabId)
                if (currentTabIdToReplace != null) {
                    fragment.adapter?.addItem(currentTabIdToReplace.toInt() + 1,
                        ShimmerCardData(removedItem!!)
                    )
                }
            }
            6 -> {
                val freagment = target as GiftCardBalanceFragment
                val data = value as NitroOverlayData?
                (freagment).overlay?.run {
                    setItem(data)
                    visibility = View.VISIBLE
                }
            }
            7 -> {
                val freagment = target as GiftCardCustomisationFragment
                val data = value as ButtonData?
                freagment.actionButton?.run {
                    setButtonData(
                        data,
                        R.dimen.dimen_0
                    )
                    setOnClickListener {
                        (freagment).handleButtonClick(
                            data
                        )
                    }
                }
            }
            8 -> {
                // The emitted value is ignored. Any emission closes the landing page.
                val activity = (target as GiftCardLandingPageActivity)
                activity.finish()
            }
            9 -> {
                val freagment = (target as GiftCartFragment)
                val data = value as NoCvvDetailsData?
                if (data != null) {
                    // The bottom sheet is shown only for non-null data while the fragment is
                    // attached and its activity is neither finishing nor destroyed.
                    // childFragmentManager throws IllegalStateException on a fragment that is not
                    // attached, and a sheet shown over a dying activity would fail.
                    if (freagment.isAdded) {
                        val activity = freagment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val fm = freagment.childFragmentManager
                            CartKitUtils.showNoCvvBottomSheet(freagment,
                                fm,
                                freagment.noCvvListener,
                                data
                            )
                        }
                    }
                }
            }
            10 -> {
                val act = target as BaseGenericFormActivity
                // The value is not read. Each emission simply triggers the static event handler
                // for this form activity.
                BaseGenericFormActivity.handleEvent(act)
            }
            11 -> {
                // The overlay data is asserted non-null, so a null emission throws. Otherwise the
                // overlay is shown with false as its second argument.
                val bottomsheet = target as BaseGenericBottomSheet
                val rawData = value as NitroOverlayData?
                bottomsheet.showOverlay(
                    rawData!!,
                    false
                )
            }
            12 -> {
                val fragment = target as BaseOTPBottomSheet
                val data = value as Long?
                if (data == null || data != -1L) {
                    fragment.resendOTPButton.setButtonEnabled(false)
                    BaseOTPBottomSheet.updateButtonText(
                        fragment.resendOTPButton,
                        fragment.resendOTPButton.isButtonEnabled() == true,
                        "text",
                        "medium",
                        "${fragment.resendText} ${data}s")
                } else {
                    // A value of exactly -1 re-enables the button and shows the fixed resend label
                    // instead of a countdown.
                    fragment.resendOTPButton.setButtonEnabled(true)
                    BaseOTPBottomSheet.updateButtonText(
                        fragment.resendOTPButton,
                        fragment.resendOTPButton.isButtonEnabled() == true,
                        "text",
                        "medium",
                        "Resend OTP")
                }
            }
            13 -> {
                val fragment = target as ParticipantInfoFragment
                val data = value as ChatCoreBaseResponse<*>
                // LOADING shows the spinner. SUCCESS hides it, rebuilds the participant list and
                // subscribes to presence topics. ERROR only hides the spinner and keeps the
                // current rows. LOGOUT_USER_ERROR defers to the logout handler. Any other status
                // is ignored.
                when (data.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.progressBar.visibility = View.VISIBLE
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.progressBar.visibility = View.GONE

                        val viewmodel = fragment.viewModel
                        val data2 = data.data as ParticipantList?
                        if (viewmodel != null) {
                            // The list stays null when the response carries no participant data,
                            // and the adapter is then left untouched. If participants is null, the
                            // list is empty rather than null.
                            val list = if (data2 == null) {
                                null
                            } else {
                                ArrayList<ParticipantInfoItemData>().apply {
                                    data2.participants?.forEach { participant ->
                                        val isOnline =
                                            participant.presence
                                                ?.currentStatus
                                                ?.status == 1

                                        // No presence text is shown for online users (status 1) or
                                        // when the last-seen time is 0. A null last-seen time also
                                        // yields null through the safe-call chain. Otherwise
                                        // CuratorUtils formats the time.
                                        val presenceText: TextData? =
                                            if (isOnline || participant.presence
                                                    ?.currentStatus
                                                    ?.lastSeenTime == 0L
                                            ) {
                                                null
                                            } else {
                                                participant.presence
                                                    ?.currentStatus
                                                    ?.lastSeenTime
                                                    ?.let { CuratorUtils.getLastSeenText(it) }
                                            }
                                        val userId = participant.userId
                                        val imageUrl = participant.photoUrl
                                        val name = participant.name
                                        val clientId = participant.clientId
                                        // A participant missing any of user id, photo, name or
                                        // client id is skipped. As a result, the adapter and
                                        // member count can hold fewer rows than the response.
                                        if (userId != null && imageUrl != null && name != null && clientId != null) {
                                            // The current user is marked as SENDER and everyone
                                            // else as RECEIVER, based on ChatUtils comparing the
                                            // participant's client and user ids.
                                            val ownerType =
                                                if (ChatUtils.isCurrentUser(
                                                        participant.clientId,
                                                        participant.userId
                                                    )
                                                )
                                                    OwnerType.SENDER
                                                else OwnerType.RECEIVER
                                            val ownerData =
                                                OwnerData(
                                                    ownerType,
                                                    clientId.toInt(),
                                                    userId,
                                                    ownerImage = ImageData(imageUrl),
                                                    ownerDisplayName = TextData(name)
                                                )

                                            // A missing presence text becomes an empty TextData.
                                            // The online flag is worked out again with the same
                                            // status == 1 test, and the row's topic comes from the
                                            // participant's presence pubsub info, if any.
                                            add(
                                                ParticipantInfoItemData(
                                                    ownerData,
                                                    presenceText
                                                        ?: TextData(null), // Default value
                                                    participant.presence
                                                        ?.currentStatus
                                                        ?.status == 1,
                                                    participant.presence
                                                        ?.presencePubsubInfo
                                                        ?.topic
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            if (list != null) {
                                // The adapter's contents are replaced in full: cleared first, then
                                // filled. An empty list clears every row.
                                fragment.adapter.apply {
                                    clearItems()
                                    addItems(list)
                                }

                                // The count shown is the size of the built list, not the raw
                                // participant count. It uses the app resources and the members
                                // plural string, and the label is made visible only on this path.
                                fragment.numberOfParticipants.let {
                                    ViewUtils2.setTextData(
                                        it,
                                        ZTextData.create(
                                            24,
                                            text = ChatSdk.getApplication().resources.getString(
                                                R.string.chat_sdk_members,
                                                list.size
                                            ),
                                            color = R.color.sushi_grey_800
                                        )
                                    )
                                    it.visibility = View.VISIBLE
                                }
                            }
                        }
                        // The topic list is built again from the raw participants, so participants
                        // skipped above still contribute their pubsub info. Entries with no
                        // presence add null.
                        val data3 =
                            data.data as ParticipantList?

                        val participantList: ArrayList<PubsubInfo?>? =
                            if (data3 == null ||
                                data3.participants == null
                            ) {
                                null
                            } else {
                                ArrayList<PubsubInfo?>().apply {
                                    data3.participants?.forEach {
                                        add(it.presence?.presencePubsubInfo)
                                    }
                                }
                            }
                        // Subscribing needs MqttAuthData stored in the fragment arguments under
                        // ARG_MQTT_AUTH_DATA. The safe cast skips the whole subscription when it
                        // is missing or of another type. This runs even when the view model is
                        // null.
                        val args = fragment.arguments
                        if (args != null) {
                            val mqttAuthData =
                                args.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData
                            if (mqttAuthData != null) {
                                val topicInfo: ArrayList<MqttSubscription> =
                                    ArrayList()
                                // Only entries that have both a topic and a qos become
                                // subscriptions, with qos converted to Int. Null entries are
                                // skipped.
                                participantList?.forEach {
                                    val topic = it?.topic
                                    val qos = it?.qos

                                    if (topic != null && qos != null) topicInfo.add(
                                        MqttSubscription(
                                            topic,
                                            qos.toInt()
                                        )
                                    )
                                }
                                // The client is fetched only while the activity is alive. The call
                                // subscribes with the collected topics, which may be an empty
                                // list, and with credentials built from the stored user name,
                                // password and keep-alive time.
                                fragment.activity?.let { activity ->
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        with(
                                            MqttClientProvider.getClient(activity)
                                        ) {
                                            subscribe(
                                                topicInfo,
                                                fragment,
                                                MqttCredentials(
                                                    mqttAuthData.mqttUserName,
                                                    mqttAuthData.mqttPassword,
                                                    mqttAuthData.keepAliveTime
                                                ),
                                                null,
                                                null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // On error the existing rows and member count are left as they are. Only the
                    // spinner is hidden.
                    ChatCoreApiStatus.ERROR -> {
                        fragment.progressBar.visibility = View.GONE
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        // Nothing happens when no logout handler is set.
                        fragment.logoutHandler?.onUserLoggedOut()
                    }
                    else -> {
                    }
                }
            }
            14 -> {
                val activity = target as CrystalActivityV2
                val commonsEvent = value as CommonsEvent
                // The safe cast passes null to onPipClosed when the event carries some other data
                // type.
                val pipCloseEventData = commonsEvent.data as? PipCloseEventData
                activity.onPipClosed(pipCloseEventData)
            }
            15 -> {
                val fragment = target as CrystalBottomSheetFragmentV2
                // The value must be a non-null Pair. The String element types are not checked here
                // and are only enforced where the elements are used.
                @Suppress("UNCHECKED_CAST") val data = value as Pair<String, String>
                CrystalBottomSheetFragmentV2.onPairChanged(fragment, data)
            }
            16 -> {
                val fragment = target as CrystalTopFragmentV2
                // Only an explicit true shows the top container. Both false and null hide it.
                val data = value as Boolean?
                fragment.topContainer?.visibility = if (data == true) View.VISIBLE else View.GONE
            }
            17 -> {
                val vmImpl = target as CrystalFragmentV2VMImpl
                val commonsEvent = value as CommonsEvent
                // Event data that is not ActionItemData reaches the handler as null instead of
                // throwing.
                val data = commonsEvent.data as? ActionItemData
                vmImpl.handleActionItemData(
                    data
                )
            }
            18 -> {
                val viewmodel = target as ZCommonsViewModelDelegate
                // The emitted value is ignored. Each emission only tells the delegate that the
                // audio state changed.
                viewmodel.onAudioStateChanged()
            }
            19 -> {
                val fragment = target as SaveAddressFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    // Actions of type update_form_field are dropped here, matched
                    // case-sensitively. Every other non-null action goes to the fragment.
                    if (!actionItemData.actionType.equals("update_form_field", ignoreCase = false)) {
                        fragment.handleActionItem(actionItemData)
                    }
                }
            }
            20 -> {
                // The result must be non-null. The keyboard is hidden before the activity
                // finishes.
                val activity = target as LocationSearchActivity
                val result = value as AddAddressResult
                KeyboardHelper.hideKeyboard(activity)
                val intent = Intent()
                val addressAction = result.addressAction
                // The address action and model are added as extras only when present. RESULT_OK is
                // returned even when neither is set.
                if (addressAction != null) {
                    intent.putExtra("extra_address_action", addressAction)
                }
                val addressModel = result.addressModel
                if (addressModel != null) {
                    intent.putExtra("extra_address_model", addressModel)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            21 -> {
                val feedPostFragment = target as FeedPostFragment
                val setUpRecyclerDecoration = value as Boolean?
                val listener = feedPostFragment.context as? FeedPostFragment.Callback
                if (listener != null) {
                    setUpRecyclerDecoration!!
                    listener.onPostStateChanged()
                }
            }
            22 -> {
                val fragment = target as ReviewDisplayFragment
                val reviewAboutData = value as ReviewAboutData?
                // The container is hidden unless the image view was found and bound
                var isImageBound = false
                if (reviewAboutData != null) {
                    // Shown as soon as data arrives. The hide check further down reverts this when
                    // no image view is found.
                    fragment.aboutContainer?.visibility = View.VISIBLE

                    fragment.aboutContainer?.let {
                        // The gradient falls back to the teal colour when bgGradient is missing.
                        // The corners use the base spacing dimension converted to a float radius.
                        ViewUtils2.setGradientBackground(it,
                            reviewAboutData.bgGradient,
                            R.color.sushi_teal_900,
                            GradientDrawable.Orientation.BL_TR,
                            cornerRadius = fragment.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                .toFloat())
                    }
                    // Both views are looked up inside the container. If the container is null,
                    // both are null and the container stays hidden.
                    val title: ZTextView? =
                        fragment.aboutContainer?.findViewById<ZTextView>(R.id.title)
                    val image: ZRoundedImageView? =
                        fragment.aboutContainer?.findViewById<ZRoundedImageView>(R.id.image)

                    if (title != null) {
                        ViewUtils2.bindTextData(title,
                            ZTextData.create(
                                22,
                                reviewAboutData.title,
                                color = R.color.sushi_white
                            )
                        )
                    }

                    if (image != null) {
                        val imageLayoutParams: ViewGroup.LayoutParams? = image.layoutParams
                        if (imageLayoutParams != null) {
                            // Image size in dp is converted to pixels. A missing size falls back
                            // to WRAP_CONTENT. For example, width 40 and no height gives
                            // dpToPx(40) wide and wrap-content high.
                            imageLayoutParams.width = reviewAboutData
                                .image
                                ?.width
                                ?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

                            imageLayoutParams.height = reviewAboutData
                                .image
                                ?.height
                                ?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

                            // The params are assigned back to the view so that the new size is
                            // applied in the next layout pass.
                            image.layoutParams = imageLayoutParams
                        }
                    }
                    if (image != null) {
                        ViewUtils2.loadImage(image, reviewAboutData.image, null)
                        isImageBound = true
                    }
                }
                if (!isImageBound) {
                    fragment.aboutContainer?.visibility = View.GONE
                }
            }
            23 -> {
                val fab = target as AudioFab
                val audioState = value as Int
                // The state is stored on the fab first, so the clicks dispatched through
                // MoleculeClickDispatcher see the current value.
                fab.audioState = audioState
                val audioFabViewHolder = fab.viewHolder
                audioFabViewHolder?.container?.let {
                    it.setOnClickListener(MoleculeClickDispatcher(fab, 26))
                }
                audioFabViewHolder?.iconView?.run {
                    visibility = View.VISIBLE
                    // A state of exactly 1 shows the pause icon. Every other state shows the play
                    // icon.
                    text = context.getString(
                        if (audioState == 1)
                            R.string.icon_font_mer_pause
                        else
                            R.string.icon_font_play
                    )
                    textSize =
                        ViewUtils2.getDimen(R.dimen.sushi_spacing_micro, context)
                    setTextColor(
                        context.resources.getColor(R.color.sushi_blue_500)
                    )
                    // This call overrides the textSize
                    // assigned just above, so fab.iconTextSize is the size that sticks.
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, fab.iconTextSize)
                }
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label size is read as dp.
                audioFabViewHolder?.titleView?.setTextSize(
                    1,
                    fab.labelTextSize
                )
                // States -1 and 99 hide the title. Every other state shows it again, so the label
                // reappears when leaving those states.
                if (audioState == -1 || audioState == 99) {
                    audioFabViewHolder?.titleView?.let { it.visibility = View.GONE }
                } else {
                    audioFabViewHolder?.titleView?.let { it.visibility = View.VISIBLE }
                }
                audioFabViewHolder?.container?.apply {
                    // The rounded background is applied to the fab view itself, but only when the
                    // container exists. The stroke width falls back to 0 when the container has no
                    // context.
                    ViewUtils2.setRoundedBackground(fab,
                        context.resources.getColor(R.color.sushi_white),
                        ViewUtils2.getDimen(
                            R.dimen.sushi_large_capsule_tag_corner_radius,
                            fab.context
                        ),
                        context.resources.getColor(R.color.sushi_blue_500),
                        context?.let {
                            ViewUtils2.getDimen(R.dimen.dimen_point_five, it)
                        } ?: 0f
                    )
                }
            }
            24 -> {
                val activity = target as BankOptionsActivity
                val bankClickEvent = value as BankClickEvent
                val intent = Intent()
                // The bank is stored under its own bank type string as the extra key. The caller
                // must therefore read the result with the same type it requested.
                intent.putExtra(
                    bankClickEvent.bankType,
                    bankClickEvent.bank
                )
                // The selection is tracked with the bank id and type before the result is set and
                // the picker closes.
                PaymentTracker.trackEvent("SDKBankOptionsBankSelected",
                    bankClickEvent.bank.id.toString(),
                    bankClickEvent.bankType
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            25 -> {
                val activity = target as NativeOTPActivity
                val message = value as String?

                if (message != null) {
                    // Null messages are ignored. The keyboard is hidden before the toast so the
                    // message is not covered.
                    KeyboardHelper.hideKeyboard(activity)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            26 -> {
                val activity = target as PaymentOptionsActivity
                val pair = value as Utils.PaymentActionEvent?
                if (pair != null) {
                    val dataType = pair.data
                    // The option is a safe cast, so it is null for events whose data is not a
                    // PaymentOption, such as an expandable wallet entry. The branches below check
                    // for that.
                    val option = dataType as? PaymentOption
                    when (pair.actionType) {
                        PaymentOptionsActionType.SELECT -> {
                            // Selections are acted on only on the SELECT page. On other pages they
                            // are ignored.
                            when (activity.page) {
                                PaymentOptionsPageType.SELECT -> {
                                    if (option != null && option.optionObject != null) {
                                        val optionObject1 = option.optionObject
                                        // The option object's runtime type decides the outcome,
                                        // and the first match wins. Generic subtypes, UPI ids and
                                        // pay-on-delivery return a result straight away. UPI
                                        // collect, wallets, cards and banks go to the activity's
                                        // own handlers. Unknown types are ignored.
                                        if (optionObject1 is Subtype) {
                                            val sectionTitle = option.sectionTitle
                                            val data =
                                                Intent()
                                            data.putExtra(
                                                "generic_payment_method",
                                                optionObject1
                                            )
                                            PaymentTracker.trackEvent("SDKPaymentOptionsSelected",
                                                optionObject1.id.toString(),
                                                optionObject1.type,
                                                sectionTitle
                                            )
                                            activity.returnResult(
                                                data
                                            )
                                        } else if (optionObject1 is ZUPICollect) {
                                            activity.handleUpiCollectSelection(
                                                option.sectionTitle,
                                                optionObject1
                                            )
                                        } else if (optionObject1 is ZWallet) {
                                            activity.handleWalletSelection(
                                                optionObject1,
                                                option.sectionTitle
                                            )
                                        } else if (optionObject1 is ZCard) {
                                            activity.handleCardSelection(
                                                option.sectionTitle,
                                                optionObject1
                                            )
                                        } else if (optionObject1 is ZUpi) {
                                            val sectionTitle = option.sectionTitle
                                            val data =
                                                Intent()
                                            PaymentTracker.trackEvent("SDKPaymentOptionsSelected",
                                                optionObject1.upiId.toString(),
                                                "upi",
                                                sectionTitle
                                            )
                                            data.putExtra(
                                                "upi_data",
                                                optionObject1
                                            )
                                            activity.returnResult(
                                                data
                                            )
                                        } else if (optionObject1 is ZBank) {
                                            // The bank source label comes from the option type:
                                            // BANK_TRANSFER gives bank_transfer, BANK gives
                                            // saved_bank, and anything else gives an empty string.
                                            activity.handleBankSelection(
                                                optionObject1,
                                                if (option.optionType === PaymentOptionType.BANK_TRANSFER) "bank_transfer" else if (option.optionType === PaymentOptionType.BANK) "saved_bank" else "",
                                                option.sectionTitle
                                            )
                                        } else if (optionObject1 is ZPayOnDelivery) {
                                            val sectionTitle = option.sectionTitle
                                            val data =
                                                Intent()
                                            data.putExtra(
                                                "saved_pay_on_delivery",
                                                optionObject1
                                            )
                                            PaymentTracker.trackEvent("SDKPaymentOptionsSelected",
                                                optionObject1.id.toString(),
                                                "pay_on_delivery",
                                                sectionTitle
                                            )
                                            activity.returnResult(
                                                data
                                            )
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        PaymentOptionsActionType.ADD_VPA -> {
                            // The event data is cast directly to ZUPICollect, so other data
                            // throws. The section title falls back to an empty string when the
                            // data is not a PaymentOption.
                            activity.handleUpiCollectSelection(
                                option?.sectionTitle ?: "",
                                dataType as ZUPICollect
                            )
                        }
                        PaymentOptionsActionType.SHOW_BANKS -> {
                            val intent = Intent(
                                activity,
                                BankOptionsActivity::class.java
                            )
                            // The bank picker is started only when the option has an object. The
                            // picker type is taken from the Subtype's type string. Any other type,
                            // including a non-Subtype object, is logged as invalid and treated as
                            // netbanking.
                            if (option != null && option.optionObject != null) {
                                val type: BankTypes
                                val optionObject = option.optionObject
                                type = if ((optionObject as? Subtype)?.type == "netbanking") {
                                    BankTypes.NETBANKING
                                } else if ((optionObject as? Subtype)?.type == "bank_transfer") {
                                    BankTypes.BANK_TRANSFER
                                } else {
                                    PaymentTracker.trackEvent("SDKInvalidBankType",
                                        (optionObject as? Subtype)?.type
                                    )
                                    // By default netbanking is fetched
                                    BankTypes.NETBANKING
                                }
                                PaymentTracker.trackEvent("SDKPaymentOptionsOpenBankSelection",
                                    (optionObject as? Subtype)?.type
                                )
                                intent.putExtra(
                                    "bank_type",
                                    type
                                )
                                // Request code 3 is what the activity uses to tell the bank
                                // picker's result apart from the other screens started here.
                                activity.startActivityForResult(
                                    intent,
                                    3
                                )
                            }
                        }
                        PaymentOptionsActionType.ADD_CARD -> {
                            if (option != null) {
                                // The option object must be a Subtype, or this cast throws.
                                // Nothing happens for a null option.
                                val optionObject = option.optionObject as Subtype

                                val intent =
                                    Intent(
                                        activity,
                                        ZomatoAddCardActivity::class.java
                                    )
                                intent.putExtra(
                                    "subtype",
                                    optionObject
                                )
                                intent.putExtra(
                                    "section_title",
                                    option.sectionTitle
                                )
                                // On the MANAGE page, the add-card screen also gets a source and a
                                // settings-page flag. Other pages send only the subtype and the
                                // section title.
                                if (activity.page === PaymentOptionsPageType.MANAGE) {
                                    intent.putExtra(
                                        "source",
                                        "accounts_page"
                                    )
                                    intent.putExtra(
                                        "payment_settings_page",
                                        "1"
                                    )
                                }
                                PaymentTracker.trackEvent("SDKPaymentOptionsOpenCardAddition",
                                    pageSource = PaymentOptionsActivity.getTrackingSource(
                                        activity.page
                                    )
                                )
                                // Request code 7 identifies the add-card result to the activity.
                                activity.startActivityForResult(
                                    intent,
                                    7
                                )
                            }
                        }
                        PaymentOptionsActionType.SHOW_CREDITS_LEDGER -> {
                            val creditLedgerIntent =
                                Intent(activity, WalletActivity::class.java)
                            creditLedgerIntent.putExtra("city_id", activity.paymentMethodRequest.cityId)
                            PaymentTracker.trackEvent("SDKPaymentOptionsOpenTransactionLedger")
                            // The ledger is opened with the request's city id and started without
                            // a request code, so no result comes back here.
                            activity.startActivity(creditLedgerIntent)
                        }

                        PaymentOptionsActionType.LINK_WALLET -> {
                            // The intent and bundle start empty. The LinkWalletActivity target and
                            // the wallet extras are filled in only when the data is an expandable
                            // payment option.
                            var intent = Intent()
                            val walletData = Bundle()
                            if (dataType is ExpandablePaymentOption) {
                                intent = Intent(
                                    activity,
                                    LinkWalletActivity::class.java
                                )
                                val walletsData = dataType as ExpandablePaymentOption?
                                if (walletsData != null) {
                                    walletData.putString("WALLET_NAME", walletsData.title)
                                    walletData.putString("wallet_type", walletsData.type)
                                    walletData.putString(
                                        "PAYMENT_CATEGORY", walletsData.paymentCategory
                                    )
                                    walletData.putSerializable("payment_method_request", activity.paymentMethodRequest)
                                    walletData.putSerializable("payment_method_request", activity.paymentMethodRequest)
                                    // The phone number comes from the action event itself, not
                                    // from the wallet data.
                                    walletData.putString("WALLET_PHONE_NO", pair.phoneNumber)
                                    walletData.putString("section_title", walletsData.sectionTitle)
                                    PaymentTracker.trackEvent(
                                        "SDKPaymentOptionsOpenWalletLinking",
                                        walletsData.type
                                    )
                                }
                            }
                            intent.putExtras(walletData)
                            // Request code 2 identifies the wallet-linking result.
                            activity.startActivityForResult(
                                intent, 2
                            )
                        }

                        PaymentOptionsActionType.CREDIT_LINE_CREATE_WALLET -> {
                            val creditLineWalletIntent =
                                Intent(
                                    activity,
                                    CreditLineWalletSignUpActivity::class.java
                                )
                            PaymentTracker.trackEvent("SDKPaymentOptionsCreditLineLinking")
                            // Request code 8 identifies the result of the credit-line sign-up
                            // screen.
                            activity.startActivityForResult(
                                creditLineWalletIntent,
                                8
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
            27 -> {
                val activity = target as PaymentsActivity
                val bundle = value as Bundle
                // The bundle must contain both an init model and polling data. A missing entry
                // casts null to a non-null type and throws before anything starts.
                val initModel =
                    bundle.getSerializable(
                        "init_model"
                    ) as InitModel

                val pollingData =
                    bundle.getSerializable(
                        "polling_data"
                    ) as PollingData
                // The request code is read from the activity rather than fixed here, so the
                // activity's own result handling decides how it is matched.
                val reqCode = activity.vpaRequestCode

                activity.startActivityForResult(
                    Intent(
                        activity, VPAVerificationActivity::class.java
                    ).apply {
                        putExtra("init_model", initModel)
                        putExtra("polling_data", pollingData)
                    }, reqCode
                )
            }
            28 -> {
                val fragment = target as CardTokenisationFragment
                val data = value as Boolean
                fragment.ncv.run {
                    // True shows the loader and false shows the error state. A null value throws
                    // at the Boolean cast.
                    if (data) showLoader() else setErrorState(context)
                }
            }
            else -> {
                // Every case number not listed above reaches this branch. The target must be the
                // opt-in bottom sheet and the value a tokenisation opt-in event, otherwise a cast
                // throws.
                TokenisationOptInBottomSheetFragment.onOptInEvent(target as TokenisationOptInBottomSheetFragment, value as TokenisationOptInEvent)
            }
        }
    }
}
