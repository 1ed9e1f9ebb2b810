/*
 * Turns server-sent ActionItemData into app behaviour. resolveActionItemByActionData checks the
 * runtime type of the action payload and then does one of these: opens a screen or bottom sheet,
 * starts a network call, posts an EventBus event, dials a number, or hands the item to a delegate.
 * Several branches first call handleActionItemResolverFlow, which sends the whole item to the
 * delegate when the flow type is FLOW_TYPE_ACTION_ITEM_RESOLVER, so local handling runs only in
 * other flows such as the default crystal flow. Helpers such as executeCrystalActionApi and
 * fetchMaskedNumber build form bodies and report progress through an optional
 * ActionExecutionListener. Follow-up actions inside alert, auth or settings payloads are fed back
 * into the resolver recursively.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.application.zomato.R
import com.application.zomato.app.MediaKitInitialiser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.d_2
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitConfig
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ActionCallbackUtils
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.zcommons.baseClasses.BackPressInterceptor
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.referralScratchCard.ScratchCardHelper
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.utils.AlertDialogHelper
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.LoginHandler
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zcaller.PhoneCallHandler
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalActionData
import com.zomato.crystal.data.CrystalActionEvent
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.crystal.data.TimelineStatesUpdateEvent
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalService
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantAddPhotoData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.MenuGallery
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingAlertAction
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionExecutionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.dialog.CustomAlertDialog
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.InputBottomSheetData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenMenuGalleryActionData
import com.zomato.ui.lib.data.action.OpenSpecialInstructionsSheetData
import com.zomato.ui.lib.data.action.OpenTableReservationActionData
import com.zomato.ui.lib.data.action.ResPhotoGalleryActionData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.UiUtils
import com.zomato.zdatakit.utils.Utils

import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import kotlin.reflect.q

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

import retrofit2.Call
import retrofit2.Response

/**
 * Runs a generic API-call action through ClickActionApiOnTapExecutionHelper, with
 * ApiCallActionResultListener wrapping callBack, the action data, showFailureToast and the
 * activity. With a null actionData nothing happens, so neither callBack nor interaction is ever
 * invoked. resolveActionItemByActionData calls this with retryOnFail set to true, and sets
 * explicitTrigger only when it has a callback2.
 */
fun executeApiCallAction(
    actionData: ApiCallActionData?,
    callBack: (Any?) -> Unit,
    retryOnFail: Boolean = false,
    activity: Activity? = null,
    showFailureToast: Boolean? = null,
    interaction: ActionExecutionListener? = null,
    explicitTrigger: Boolean = false
) {
    if (actionData != null) {
        // Reading the communicator fails fast when the commons kit is not initialised.
        q.g
        // The helper receives the activity wrapped in a WeakReference, while the result listener
        // is built with the plain reference.
        ClickActionApiOnTapExecutionHelper.execute(
            "Zomato",
            actionData,
            ApiCallActionResultListener(callBack, actionData, showFailureToast, activity),
            retryOnFail,
            WeakReference(activity),
            null,
            interaction,
            null,
            explicitTrigger
        )
    }
}

/**
 * Back handling: dismisses the top bottom sheet if one can be dismissed, otherwise finishes the
 * activity. Only an AppCompatActivity is ever finished; any other Activity is left open, and a
 * finishing or destroyed activity is ignored entirely.
 */
fun handleBackAction(activity: Activity?) {
    // dismissTopBottomSheet is evaluated last in this condition, so no sheet is touched for a
    // finishing or destroyed activity.
    if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
        !dismissTopBottomSheet(activity, null)
    ) {
        (activity as? AppCompatActivity)?.finish()
    }
}

/**
 * Walks the fragments from the top and dismisses the first bottom sheet found.
 * Returns true when the back action has been consumed.
 */
fun dismissTopBottomSheet(context: Context, fragmentManager: FragmentManager?): Boolean {
    // Only an AppCompatActivity is searched; any other context returns false at once. The first
    // call passes null and starts from the activity's supportFragmentManager, while recursive
    // calls pass a child fragment manager.
    val activity = context as? AppCompatActivity ?: return false
    val manager = fragmentManager ?: activity.supportFragmentManager
    val fragments = manager.fragments
    // Walks the manager's list from last to first. Example: fragments [A, Sheet1, B] first
    // searches B's children, then reaches Sheet1 and stops there whatever the outcome, so A is
    // never examined.
    for (i in fragments.size - 1 downTo 0) {
        val fragment = fragments[i]
        // Checked on every iteration before the fragment is looked at. When
        // Utils.isEarthquakeRelatedIssueHappened reports true for the activity, the back action
        // counts as consumed and nothing is dismissed.
        if (Utils.isEarthquakeRelatedIssueHappened(activity)) {
            return true
        }
        if (fragment is BottomSheetDialogFragment) {
            // The sheet's own children are searched first, so a sheet shown from inside this one
            // is dismissed before the outer sheet.
            val childConsumed = dismissTopBottomSheet(context, fragment.childFragmentManager)
            val interceptsBackPress = (fragment as? BackPressInterceptor)?.interceptsBackPress() == true
            if (!childConsumed) {
                // When nothing deeper was dismissed, a sheet that intercepts back presses or still
                // has child fragments is left open and false is returned. Only a childless,
                // non-intercepting sheet is dismissed. Either way the search ends at the first
                // bottom sheet found at this level.
                if (interceptsBackPress || fragment.childFragmentManager.fragments.size != 0) {
                    return false
                }
                fragment.dismiss()
            }
            return true
        }
        // A non-sheet fragment can still host sheets in its child manager; the first consumption
        // found there ends the whole search.
        if (dismissTopBottomSheet(context, fragment.childFragmentManager)) {
            return true
        }
    }
    return false
}

/**
 * Posts a crystal action to CrystalService. Query parameters come from the getParams string plus
 * the app version map. The form body comes from the postBody JSON object plus an optional
 * postback_params field. Results arrive in CrystalActionApiCallback, which receives the listener
 * and the activity.
 */
fun executeCrystalActionApi(
    crystalActionApiData: CrystalActionApiData,
    interaction: ActionExecutionListener?,
    activity: Activity?
) {
    val service = RetrofitHelper.createService(CrystalService::class.java, "Zomato")
    // getParams is URL-decoded as UTF-8 before being split into query pairs.
    val queryMap = NetworkUtils.getQueryMap(
        URLDecoder.decode(crystalActionApiData.getParams, StandardCharsets.UTF_8.name())
    )
    // putAll runs after parsing, so a version-map key that also appears in getParams ends up with
    // the version map's value.
    queryMap.putAll(NetworkUtils.getVersionMap())
    val builder = FormBody.Builder()
    val postBody = crystalActionApiData.postBody
    // postBody must be a flat JSON object of string values. A null postBody gives an empty map.
    // Input Gson cannot parse as Map<String, String> is logged and also gives an empty map, so the
    // request still goes out, just without those fields.
    val postBodyMap: Map<String, String> = try {
        if (postBody != null) {
            OrderTrackingSDK.getGson().fromJson(postBody, object : TypeToken<Map<String, String>>() {}.type)
        } else {
            emptyMap()
        }
    } catch (e: Exception) {
        AtomicUiKit.logException(e)
        emptyMap()
    }
    for ((key, value) in postBodyMap) {
        builder.add(key, value)
    }
    // Added after the postBody fields. FormBody keeps every added pair, so a postBody that also
    // contains postback_params sends that key twice.
    crystalActionApiData.postbackParams?.let {
        builder.add("postback_params", it)
    }
    val call = service.executeCrystalAction(builder.build(), queryMap)
    // onStarted is reported before enqueue, so the listener always sees the start before any
    // success or failure callback.
    interaction?.onStarted()
    call.enqueue(CrystalActionApiCallback(interaction, activity))
}

/**
 * Opens a deeplink from a DeeplinkActionData payload. A null activity, or a null or empty URL,
 * ends the call silently. With a requestCode, the link is opened for a result under
 * requestCode.toInt(); otherwise the extras bundle decides which opener is used.
 */
fun handleDeeplinkAction(activityData: ActionItemData?, activity: Activity?) {
    if (activity == null) return
    val deeplinkActionData = (activityData?.actionData as? DeeplinkActionData)
        ?.takeIf { !it.url.isNullOrEmpty() } ?: return
    val requestCode = deeplinkActionData.requestCode
    if (requestCode != null) {
        OrderSDK.getInstance().zomatoMediaKitResolver?.openDeeplinkForResult(
            activity,
            deeplinkActionData.url,
            requestCode.toInt()
        )
    } else {
        val bundle = Bundle()
        ZUtil.addDeeplinkExtras(bundle, activityData?.actionData as? DeeplinkActionData)
        // An empty bundle means ZUtil.addDeeplinkExtras added nothing, so the resolver's plain
        // openDeeplink is used. Otherwise Utils.openDeeplink carries the extras.
        if (!bundle.isEmpty) {
            Utils.openDeeplink(activity, deeplinkActionData.url, bundle)
        } else {
            OrderSDK.getInstance().zomatoMediaKitResolver?.openDeeplink(activity, deeplinkActionData.url)
        }
    }
}

/**
 * Handles a dish-search tap. The click is tracked for every DishSearchCartDataModel before
 * branching, with isCustomizable treated as false when null. Customizable dishes open the
 * customization sheet. All others open the restaurant menu, which needs a non-null activity and
 * falls back to restaurant id 0 when resId is missing.
 */
fun handleDishSearchCartAction(activityData: ActionItemData?, activity: Activity?) {
    val model = activityData?.actionData as? DishSearchCartDataModel ?: return
    MenuTrackingImpl.trackDishSearchItemClick(
        model.resId,
        model.itemId,
        model.isCustomizable ?: false,
        "dish_search"
    )
    if (model.isCustomizable == true) {
        openCustomizationSheet(model, activity)
    } else if (activity != null) {
        OrderSDK.openMenu(model.resId ?: 0, activity, model.getMenuCartBundle(activity, true), null, "")
    }
}

/**
 * Asks the server for a masked number and dials it. Nothing happens unless both orderId and number
 * are set. onStarted fires before the request. Form fields are added in this order: any
 * additionalPostParams entries, then order_id, phone_str and entity_type; entity_type is sent as
 * an empty string when maskCallType is null.
 */
fun fetchMaskedNumber(activity: Activity?, actionData: MaskCallAction?, action: ActionExecutionListener?) {
    if (actionData?.orderId != null && actionData.number != null) {
        action?.onStarted()
        val builder = FormBody.Builder()
        val additionalPostParams = actionData.additionalPostParams
        q.g
        // additionalPostParams is parsed as a flat JSON object of strings. A parse error is logged
        // and treated as having no extra fields.
        val postParams: Map<String, String> = try {
            if (additionalPostParams != null) {
                BaseGsonParser.getGson(CommonsConfigRegistry.getGsonProvider("Zomato"))
                    .fromJson(additionalPostParams, object : TypeToken<Map<String, String>>() {}.type)
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            d_2.u_2?.logException(e)
            emptyMap()
        }
        for ((key, value) in postParams) {
            builder.add(key, value)
        }
        // These three fields come after the extra params; FormBody keeps duplicates, so a
        // same-named extra param is sent alongside them.
        builder.add("order_id", actionData.orderId)
        builder.add("phone_str", actionData.number)
        builder.add("entity_type", actionData.maskCallType ?: "")
        val service = RetrofitHelper.createService(CrystalService::class.java, "Zomato")
        service.getMaskedNumber(NetworkUtils.getVersionMap(), builder.build())
            .enqueue(object : APICallback<MaskedNumberApiResponse>() {
                // Failure path, also entered from onResponseImpl. The listener is told first.
                // Then, when the network is unavailable and Utils.isEarthquakeRelatedIssueHappened
                // is false, a retry dialog is shown; its positive button repeats this whole
                // request through MaskCallDialogListener. In every other case the unmasked number
                // from the action is dialled directly.
                override fun onFailureImpl(call: Call<MaskedNumberApiResponse>?, t: Throwable?) {
                    action?.onFailure(null, call?.request())
                    if (!Utils.isEarthquakeRelatedIssueHappened(activity) && !NetworkUtils.isNetworkAvailable(activity)) {
                        val dialogBuilder = CustomAlertDialog.Builder(activity)
                        dialogBuilder.title = ResourceUtils.getString(R.string.otof_no_network_dialog_title)
                        dialogBuilder.positiveButtonText = ResourceUtils.getString(R.string.data_kit_try_again)
                        dialogBuilder.negativeButtonText = ResourceUtils.getString(R.string.cancel)
                        dialogBuilder.dialogClickListener = MaskCallDialogListener(activity, actionData)
                        dialogBuilder.show()
                    } else {
                        actionData.number?.let { activity.callPhone(it) }
                    }
                }

                override fun onResponseImpl(
                    call: Call<MaskedNumberApiResponse>?,
                    response: Response<MaskedNumberApiResponse>?
                ) {
                    // handled is non-null only when the response succeeded, has a body, and
                    // carries a non-empty masked number that was dialled. onSuccess is reported as
                    // soon as a body exists. So a body whose masked number is missing or empty
                    // reports success and then also runs onFailureImpl, which may dial the
                    // original number.
                    val handled = response?.takeIf { it.isSuccessful }?.body()?.let { body ->
                        action?.onSuccess(null)
                        body.maskedNumber?.takeIf { it.isNotEmpty() }?.let {
                            activity.callPhone(it)
                        }
                    }
                    if (handled == null) {
                        onFailureImpl(call, null)
                    }
                }
            })
    }
}

/**
 * Opens PostOrderPaymentActivity only when pageData has an amount and the activity is neither
 * finishing nor destroyed. The page data travels as the extra_data extra, and the activity is
 * started for a result with request code 4444.
 */
fun openPaymentPage(activity: Activity?, pageData: NextPageDataSelectPaymentMethod?) {
    if (pageData?.amount != null) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val intent = Intent(it, PostOrderPaymentActivity::class.java)
            intent.putExtra("extra_data", pageData)
            it.startActivityForResult(intent, 4444)
        }
    }
}

fun handleRefreshAction(action: ActionItemData, refreshActionHandler: RefreshActionHandler?) {
    ActionCallbackUtils.handleRefreshAction(action, refreshActionHandler)
}

/**
 * Shares a ShareActionData payload; the shared text is the payload text and URL joined by a
 * newline. There are three outcomes. An image object with a non-empty URL shares a resized image.
 * An image object without a URL shares text only. No image object at all goes to
 * shareTextWithImage with imageUrl, where shouldSkipImageCrop defaults to false.
 */
fun handleShareAction(activity: Context?, activityData: ActionItemData?) {
    if (activity == null) return
    val shareActionData = activityData?.actionData as? ShareActionData ?: return
    if (shareActionData.image != null) {
        val shareText = "${shareActionData.text}\n${shareActionData.url}"
        val image = shareActionData.image
        val trackingData = shareActionData.trackingData
        if (image != null && !TextUtils.isEmpty(image.url)) {
            // Height defaults to 100 dp and width is 1.2 times the height, truncated to an int.
            // Both are converted from dp to pixels for the resized URL. Example: height 100 gives
            // width 120, and on a display with density 2.0 the URL is requested at 200 px by 240
            // px.
            val height = (image.height ?: 100).toFloat()
            val width = (1.2f * height).toInt()
            ZUtil.shareImage(
                activity,
                shareText,
                ZUtil.getResizedImageUrl(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        height,
                        ResourceUtils.getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        width.toFloat(),
                        ResourceUtils.getDisplayMetrics()
                    ).toInt(),
                    image.url
                ),
                null,
                trackingData
            )
            // Returning here keeps the text-only share below for image objects that lack a URL.
            return
        }
        ZUtil.shareText(activity, shareText)
    } else {
        ZUtil.shareTextWithImage(
            activity,
            "${shareActionData.text}\n${shareActionData.url}",
            shareActionData.imageUrl,
            shareActionData.shouldSkipImageCrop ?: false
        )
    }
}

/**
 * Shows the customization sheet only for a FragmentActivity that is neither finishing nor
 * destroyed. A missing itemId is passed as an empty string, and the source is fixed to
 * dish_search.
 */
fun openCustomizationSheet(model: DishSearchCartDataModel, activity: Activity?) {
    val fragmentActivity = (activity as? FragmentActivity)
        ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
    CustomizationContainerFragment.newInstance(
        CustomizationHelperData(
            model.itemId ?: "",
            dishSearchCartDataModel = model,
            menuItemData = null,
            source = "dish_search"
        )
    ).show(fragmentActivity.supportFragmentManager, "CustomizationContainerFragment")
}

/**
 * Opens the gift card balance page only when all of these hold: the payload is a
 * GiftCardClaimResponseData, the activity is non-null and alive, and
 * Utils.isEarthquakeRelatedIssueHappened is false. The payload itself is not forwarded; the intent
 * is built with null and the claim_page source.
 */
fun openGiftCardBalance(actionItemData: ActionItemData, activity: FragmentActivity?) {
    if (activity == null || Utils.isEarthquakeRelatedIssueHappened(activity)) return
    if (actionItemData.actionData !is GiftCardClaimResponseData) return
    activity.takeIf { !it.isFinishing && !it.isDestroyed }
        ?.startActivity(GiftCardBalanceActivity.newIntent(activity, null, "claim_page"))
}

/**
 * Dials from a nullable activity receiver, which is passed to PhoneCallHandler as is. Only
 * ActivityNotFoundException and RemoteException are caught and logged; any other exception reaches
 * the caller.
 */
fun Activity?.callPhone(phone: String) {
    try {
        PhoneCallHandler(this, phone, -1).makeCall(phone)
    } catch (e: ActivityNotFoundException) {
        CrashLogger.logException(e)
    } catch (e: RemoteException) {
        CrashLogger.logException(e)
    }
}

fun openAppRating(activity: Activity?) {
    // The app version code is written to preferences together with app_rating_dismiss_version
    // before rateApp runs, so the write happens even if the rating call fails.
    BasePreferencesManager.putInt(CommonsKitConfig.getAppVersionCode(), "app_rating_dismiss_version")
    OrderSDK.getInstance().zomatoMediaKitResolver.rateApp(activity)
}

/**
 * Central dispatcher: the when picks the first branch whose type matches the payload, so branch
 * order decides the handler when a payload matches more than one type. With the default crystal
 * flow each branch handles the item locally. With FLOW_TYPE_ACTION_ITEM_RESOLVER, the branches
 * that call handleActionItemResolverFlow hand the item to the delegate instead. A null data or
 * payload reaches the else branch, which does nothing for null data. Recursive calls for follow-up
 * actions never pass flow, so they always run in the default flow.
 */
fun resolveActionItemByActionData(
    data: ActionItemData?,
    activity: Activity? = null,
    callback: ActionExecutionListener? = null,
    callback2: ((Any?, Any?, Any?) -> Unit)? = null,
    context: Context? = null,
    flow: ClickActionFlowType? = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
) {
    // with makes the payload the receiver, so a bare name such as number in the CallAction branch
    // reads a field of the payload itself.
    with(data?.actionData) {
        when (this) {
            is CallAction -> {
                // In the resolver flow the delegate takes the call. Otherwise the payload's number
                // is dialled, and a null number does nothing.
                if (!handleActionItemResolverFlow(
                        context,
                        activity,
                        activityData = data,
                        interaction = callback,
                        flowType = flow
                    )) number?.let { activity.callPhone(it) }
            }
            is ResultActionData -> {
                (data?.actionData as? ResultActionData)?.let { actionData ->
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Targets this app's system settings details page in a new task. Once that
                    // screen starts, the payload's positiveAction is resolved as well, with the
                    // same callbacks and context.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package name comes from the activity; with a null activity the liveness
                    // check below starts nothing at all.
                    val uri = Uri.fromParts("package", activity?.packageName, null)
                    i.data = uri
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                        startActivity(i)
                        resolveActionItemByActionData(
                            actionData.positiveAction,
                            activity,
                            callback = callback,
                            callback2 = callback2,
                            context = context
                        )
                    }
                }
            }
            is AuthActionData -> {
                // The success action runs at once for a logged-in user. Otherwise it runs after
                // login, but only when the activity is a LoginHandler; if it is not, nothing
                // happens. Either way the success action is resolved with only the activity,
                // dropping callbacks and context.
                val successAction = ((data?.actionData) as? AuthActionData)?.successAction
                if (ZUtil.isUserLoggedIn()) {
                    resolveActionItemByActionData(successAction, activity)
                } else {
                    (activity as? LoginHandler)?.openLogin(
                        { resolveActionItemByActionData(successAction, activity) },
                        null
                    )
                }
            }
            is DeeplinkActionData -> {
                if (!handleActionItemResolverFlow(
                        context,
                        activity,
                        activityData = data,
                        interaction = callback,
                        flowType = flow
                    )
                )
                    // When no activity was passed, one is looked up from the context.
                    handleDeeplinkAction(activityData = data, activity = activity ?: UiUtils.getActivity(context))
            }
            is ResPhotoGalleryActionData -> {
                (data?.actionData as? ResPhotoGalleryActionData)?.let { actionData ->
                    activity?.takeIf { !it.isFinishing }
                        ?.takeIf { !it.isDestroyed }
                        ?.apply {
                            // The restaurant id is written under both restaurant_id and res_id.
                            // Ids and counts default to 0. photo_id_array is always present, and
                            // is empty when photosId is null.
                            val bundle = Bundle().apply {
                                putString("source", "restaurant_page")
                                putBoolean("fromShowPhotos", false)
                                putInt("restaurant_id", actionData.resId ?: 0)
                                putString("restaurant_name", actionData.resName ?: "")
                                putInt("position", actionData.photoPosition ?: 0)
                                putInt("total_photo_count", actionData.totalPhotoCount ?: 0)
                                putInt("res_id", actionData.resId ?: 0)
                                actionData.photosId?.let { putSerializable(
                                    "photo_id_array",
                                    ArrayList(
                                        it
                                    )
                                ) } ?: putSerializable("photo_id_array", ArrayList<String>())
                            }
                            // The media kit communicator has to be set up before the gallery is opened.
                            MediaKit.communicator as MediaKitInitialiser
                            OrderSDK.getInstance().zomatoMediaKitResolver?.openResPhotoGallery(
                                this,
                                bundle
                            )
                        }
                }
            }

            is OpenGenericListingPageAction -> {
                (data?.actionData as? OpenGenericListingPageAction)?.let {
                    (activity?.takeIf { !it.isFinishing }?.takeIf { !it.isDestroyed }
                        ?: return)
                        .run {
                            q.g
                            // Reached only for a live activity; otherwise the ?: return above
                            // leaves the whole resolver. The payload's apiCallActionData url,
                            // postParams and postBody may each be null and are passed through as
                            // they are.
                            GenericListingActivity.start(
                                this,
                                it.apiCallActionData?.url,
                                it.apiCallActionData?.postParams,
                                it.headerData,
                                it.apiCallActionData?.postBody,
                                it.bgColorData,
                                "Zomato",
                                it.isV18
                            )
                        }
                }
            }

            is OpenMenuGalleryActionData -> {
                (data?.actionData as? OpenMenuGalleryActionData)?.let {
                    (activity?.takeIf { !it.isFinishing }?.takeIf { !it.isDestroyed }
                        ?: return)
                        .run {
                            // menuGallery and menuTitles are filled in parallel, with one entry
                            // per image; each image is tagged with its section's title, or an
                            // empty string when the title is missing.
                            val menuGallery = ArrayList<String?>()
                            val menuTitles = ArrayList<String>()
                            var selectedIndex = 0
                            // The gallery opens only when sectionsList has at least one section; a
                            // null or empty list makes this branch do nothing.
                            if (it.sectionsList != null && it.sectionsList?.isNotEmpty() == true) {
                                it.sectionsList?.forEach { section ->
                                    val titleData = section.title
                                    if (section.isSelected == true)
                                        // The selected index is the list size before that
                                        // section's images are added, which is the position of its
                                        // first image. Example: sections of 2 and 3 images with
                                        // the second one selected give selectedIndex 2 in a
                                        // 5-image list. With several selected sections the last
                                        // one wins; with none, the gallery opens at 0.
                                        selectedIndex = menuGallery.size
                                    section.images?.forEach { menuitem ->
                                        menuGallery.add(menuitem.url)
                                        menuTitles.add(titleData?.text ?: "")
                                    }
                                }
                                val menuGalleryIntent = Intent(this, MenuGallery::class.java)
                                menuGalleryIntent.putExtra("photos", menuGallery.toTypedArray())
                                menuGalleryIntent.putExtra("position", selectedIndex)
                                menuGalleryIntent.putExtra("type", "menu")
                                menuGalleryIntent.putExtra("title", menuTitles.toTypedArray())
                                startActivity(menuGalleryIntent)
                            }
                        }
                }
            }
            is RestaurantAddPhotoData -> {
                (data?.actionData as? RestaurantAddPhotoData)?.let {
                    (activity?.takeIf { !it.isFinishing }?.takeIf { !it.isDestroyed }
                        ?: return)
                        .apply {
                            // res_id falls back to -1 here. The media picker starts with the
                            // PHOTO_UPLOAD source, for a result with request code 2331.
                            val bundle = Bundle().apply {
                                putInt("res_id", it.restaurantId ?: -1)
                                putString("res_name", it.restaurantName)
                                putSerializable(
                                    "source",
                                    SelectMediaSource.PHOTO_UPLOAD
                                )
                            }
                            val intent = Intent(this, SelectMediaActivity::class.java)
                            intent.putExtras(bundle)
                            startActivityForResult(intent, 2331)
                        }
                }
            }
            is OpenTableReservationActionData -> {
                (data?.actionData as? OpenTableReservationActionData)?.let {
                    (activity?.takeIf { !it.isFinishing }?.takeIf { !it.isDestroyed }
                        ?: return)
                        .run {
                            // Support flags default to false, and id comes from resId.toInt() or
                            // 0. diningRating is set only when a rating snippet exists, as a
                            // one-element list.
                            val resModel = BookingItemModelData().apply {
                                medioSupport = it.isMedioSupported ?: false
                                mezzoSupport = it.isMezzoSupported ?: false
                                id = it.resId?.toInt() ?: 0
                                mezzoProvider = it.mezzoProvider
                                localityVerbose = it.localityVerbose
                                cuisineType = it.cuisineType
                                name = it.resName
                                it.ratingSnippetItemData?.let { rating ->
                                    diningRating = listOf(rating)
                                }
                            }
                            // flowName and previous_search_id are sent as empty strings, with
                            // source tr_change. The availability screen starts for a result with
                            // request code 3000.
                            val bundle = Bundle().apply {
                                putSerializable("res", resModel)
                                putString("source", "tr_change")
                                putString("flowName", "")
                                putString("previous_search_id", "")
                            }
                            val i = Intent(this, CheckAvailabilityActivity::class.java)
                            i.putExtras(bundle)
                            startActivityForResult(i, 3000)

                        }
                }
            }
            is ShareActionData -> {
                if (!handleActionItemResolverFlow(
                        context = context,
                        activity = activity,
                        activityData = data,
                        interaction = callback,
                        flowType = flow
                    )
                )
                    // Local sharing happens only outside the resolver flow. A null activity makes
                    // handleShareAction return at once.
                    handleShareAction(activity = activity, activityData = data)
            }

            is GenericBottomSheetData -> {
                if (!handleActionItemResolverFlow(
                        context = context,
                        activity = activity,
                        activityData = data,
                        interaction = callback,
                        flowType = flow
                    )
                )
                    (activity as? FragmentActivity)?.takeIf { !Utils.isEarthquakeRelatedIssueHappened(
                        it
                    ) }
                        ?.run {
                            (data?.actionData as? GenericBottomSheetData)?.let {
                                // actionType picks the sheet class. For the two review types the
                                // payload must also be the matching subclass; otherwise nothing is
                                // shown, and there is no fallback to GenericBottomSheetV2. Any
                                // other action type shows GenericBottomSheetV2. Sheets appear only
                                // for a FragmentActivity for which
                                // Utils.isEarthquakeRelatedIssueHappened is false; finishing state
                                // is not checked in this branch.
                                when {
                                    data?.actionType == "open_rider_rating_bottomsheet" -> {
                                        RiderRatingBottomSheet.newInstance(it)
                                            .show(supportFragmentManager, "RiderRatingBottomSheet")
                                    }
                                    data?.actionType == "open_review_resolution_bottom_sheet" -> {
                                        (it as? ReviewResolutionBottomSheetData)?.let {
                                            ReviewResolutionBottomSheet.newInstance(it)
                                                .show(supportFragmentManager, "ReviewResolutionBottomSheet")
                                        }
                                    }
                                    data?.actionType == "open_review_winback_bottom_sheet" -> {
                                        (it as? ReviewWinbackBottomSheetData)?.let {
                                            ReviewWinbackBottomSheet.newInstance(it)
                                                .show(supportFragmentManager, "ReviewWinbackBottomSheet")
                                        }
                                    }
                                    else -> {
                                        GenericBottomSheetV2.newInstance(it).show(supportFragmentManager, "GenericBottomSheetV2")
                                    }
                                }
                            }
                        }
            }
            is TabularBottomSheetData -> {
                (data?.actionData as? TabularBottomSheetData)?.let {
                    (activity as? FragmentActivity)?.takeIf { fActivity ->
                        !fActivity.isFinishing && !fActivity.isDestroyed
                    }
                        ?.run {
                            // The payload reaches the sheet as the init_model argument. When the
                            // activity is not a live FragmentActivity, the ?: return leaves the
                            // resolver.
                            TabularBottomSheet().apply {
                                val bundle = Bundle().apply {
                                    putSerializable("init_model", it)
                                }
                                arguments = bundle
                            }.show(supportFragmentManager, "TabularBottomSheet")
                        } ?: return
                }
            }
            is InputBottomSheetData -> {
                (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    (data?.actionData as? InputBottomSheetData)?.let {
                        // The payload reaches the sheet under model_data. A non-Fragment activity,
                        // or one that is finishing or destroyed, shows nothing.
                        InputTextBottomSheet().apply {
                            val bundle = Bundle().apply {
                                putSerializable("model_data", it)
                            }
                            arguments = bundle
                        }.show(this.supportFragmentManager, "InputTextBottomSheet")
                    }
                }
            }
            is OpenStoryClickActionData -> {
                if(!handleActionItemResolverFlow(
                        context = context,
                        activity = activity,
                        activityData = data,
                        interaction = callback,
                        flowType = flow
                    )
                )
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                    (data?.actionData as? OpenStoryClickActionData)
                        ?.let {
                            // The payload becomes a single-story list at index 0, carrying its
                            // postBody, and the story screen uses the payload's orientation.
                            val storyList = ArrayList<ZStoryPiggybackData>()
                            storyList.add(
                                ZStoryPiggybackData(
                                    0,
                                    null,
                                    it.postBody,
                                    null,
                                    null,
                                    it
                                )
                            )
                            val zStoriesPiggybackWrapper =
                                ZStoriesPiggybackWrapper(
                                    stories = storyList,
                                    orientation = it.orientation
                                )
                            q.g
                            ZStoriesActivity.start(
                                this,
                                zStoriesPiggybackWrapper,
                                "Zomato"
                            )
                        }
                }
            }
            is CrystalActionApiData -> {
                (data?.actionData as? CrystalActionApiData)?.let {
                    // There is no resolver-flow check here: crystal API actions always run
                    // locally, with callback as the progress listener.
                    executeCrystalActionApi(it, callback, activity)
                }
            }
            is ApiCallActionData -> {
                if(!handleActionItemResolverFlow(
                    context = context,
                    activity = activity,
                    activityData = data,
                    interaction = callback,
                    flowType = flow
                ))
                 // Runs with retryOnFail set. callback2 receives the original item, the response
                 // and a null third argument. The mere presence of callback2 sets explicitTrigger.
                 executeApiCallAction(
                    actionData = data?.actionData as? ApiCallActionData,
                    callBack = { response -> callback2?.invoke(data, response, null) },
                    activity = activity,
                    interaction = callback,
                    retryOnFail = true,
                    explicitTrigger = callback2 != null
                )
            }
            is OpenGenericListingPageAction -> {
                if(!handleActionItemResolverFlow(
                    context = context,
                    activity = activity,
                    activityData = data,
                    interaction = callback,
                    flowType = flow
                ))
                    (data?.actionData as? OpenGenericListingPageAction)?.let {
                    d_2.s_2?.openGenericListingPage(
                        activity,
                        it
                    )
                }
            }
            is ScratchCardDetailData -> {
                if(!handleActionItemResolverFlow(
                    context = context,
                    activity = activity,
                    activityData = data,
                    interaction = callback,
                    flowType = flow
                ))
                    // Scratch cards open only for a live activity, and receive the whole
                    // ActionItemData rather than just the payload.
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                    q.g
                    ScratchCardHelper.openScratchCard(
                        this,
                        data,
                        "Crystal",
                        "Zomato"
                    )
                }
            }
            is MaskCallAction -> {
                // The masked-call fetch gets no listener, so callback never hears about its
                // progress.
                fetchMaskedNumber(activity, data?.actionData as? MaskCallAction, null)
            }
            is RatingAlertAction -> {
                // Shown only when d_2.s_2 exists and its isUserSurveyEnabled returns true for
                // context. The payload is restyled in place, so the same AlertData object keeps
                // these changes if it is shown again. The changes are: a 135 by 135 image keeping
                // the original URL (empty when absent), bold title and medium subtitle fonts,
                // medium buttons, and a grey negative button.
                d_2.s_2?.takeIf { it.isUserSurveyEnabled(context) }?.let {
                    val ratingAlertData = (data?.actionData as? AlertData)?.also { alertData ->
                        alertData.image = ImageData(alertData.image?.url.orEmpty(), height = 135, width = 135)
                        alertData.title?.font = TextSizeData(type = "bold", weight = "500")
                        alertData.subtitle1?.font = TextSizeData(type = "medium", weight = "300")
                        alertData.positiveAction?.size = "medium"
                        alertData.negativeAction?.size = "medium"
                        alertData.negativeAction?.color = ColorData(type = "grey", shade = "400")
                    }
                    // The dialog uses context when given, else the activity. A tapped button's
                    // action goes back through this resolver with only the activity.
                    AlertDialogHelper.showRatingAlert(
                        ratingAlertData,
                        context ?: activity,
                        { actionItemData -> resolveActionItemByActionData(actionItemData, activity) }
                    )
                }
            }
            is AlertData -> {
                if(!handleActionItemResolverFlow(
                    context = context,
                    activity = activity,
                    activityData = data,
                    interaction = callback,
                    flowType = flow
                ))
                // Outside the resolver flow, the alert is shown on the activity, and each button's
                // action is resolved again here with only the activity.
                AlertDialogUtils.showAlert(
                    data?.actionData as? AlertData,
                    activity,
                    { actionItemData -> resolveActionItemByActionData(actionItemData, activity) }
                )
            }
            is GiftCardClaimResponseData -> {
                data?.let { openGiftCardBalance(it, activity as? FragmentActivity) }
            }
            is VideoViewerData -> {
                // Builds a single-item player list from the payload's videoData. The aspect ratio
                // falls back to 0.5625 when videoData or its aspectRatio is null.
                FullScreenVideoPlayer1Data()
                    .apply {
                        parentData = ImageTextSnippetDataType20(
                            videoData = (data?.actionData as? VideoViewerData)?.videoData
                        )
                        originalAspectRatio =
                            (data?.actionData as? VideoViewerData)?.takeIf { it.videoData != null }?.videoData?.aspectRatio
                                ?: 0.5625f
                        from = (data?.actionData as? VideoViewerData)?.videoData
                    }
                    .let {
                        // Nothing starts without an activity. The rendered video is locked only
                        // when fullScreenVideoConfig has orientation 1 and forceFullScreen 1.
                        // startTimeInMillis is startVideoTime converted to Long, or null when
                        // absent.
                        activity?.let { activity ->
                            FullScreenVideoPlayer1Activity.start(
                                activity,
                                FullScreenVideoPlayer1PageData(
                                    videoDataList = listOf(
                                        it
                                    ),
                                    showProgressBar = false,
                                    lockCurrentRenderedVideo = (data?.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.orientation == 1 && (data?.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.forceFullScreen == 1,
                                    startTimeInMillis = (data?.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.startVideoTime?.toLong()
                                )
                            )
                        }
                    }
            }
            is CrystalActionData -> {
                if(!handleActionItemResolverFlow(
                    context = context,
                    activity = activity,
                    activityData = data,
                    interaction = callback,
                    flowType = flow
                ))
                    // This event carries the whole ActionItemData, whereas the timeline branch
                    // below posts only the payload.
                    EventBus.post(
                        Event(
                            CrystalActionEvent, data))

            }
            is UpdateExplorerTimelineStatesActionData -> {
                // Timeline updates skip the resolver-flow check and are always posted.
                EventBus.post(
                    Event(
                        TimelineStatesUpdateEvent,
                        data?.actionData))
            }
            is DishSearchCartDataModel -> {
                handleDishSearchCartAction(activityData = data, activity = activity)
            }
            is OpenSpecialInstructionsSheetData -> {
                // Header and placeholder default to empty strings and the maximum length to 100
                // when missing. The sheet shows only for a FragmentActivity that is neither
                // finishing nor destroyed.
                val sheetData = data?.actionData as? OpenSpecialInstructionsSheetData
                (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    SpecialInstructionsBottomSheet.newInstance(
                        OpenSpecialInstructionData(
                            sheetData?.headerData?.text ?: "",
                            sheetData?.placeholderTextData?.text ?: "",
                            sheetData?.bottomText?.text,
                            null,
                            sheetData?.maxTextLength ?: 100,
                            null,
                            sheetData?.postbackParams
                        )
                    )
                        .show(this.supportFragmentManager, "SpecialInstructionsBottomSheet")
                }
            }
            is NextPageDataSelectPaymentMethod -> openPaymentPage(
                activity = ActivityUtils.getActivity(context),
                pageData = data?.actionData as? NextPageDataSelectPaymentMethod)
            else -> {
                // Unmatched payloads, and a null payload, go to the delegate. In the resolver
                // flow, a context that is an Activity is preferred over activity and no liveness
                // check is made. In other flows, that same preferred activity must be neither
                // finishing nor destroyed. A null data item is never forwarded.
                if (flow == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) {
                    if (data != null && (context is Activity || activity != null)) {
                        val targetActivity = (context as? Activity ?: activity) as Activity
                        d_2.s_2?.handleActionItem(
                            targetActivity,
                            data,
                            callback,
                            true
                        )
                    }
                } else {
                    (context as? Activity ?: activity)
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.run {
                            if (data != null) {
                                d_2.s_2?.handleActionItem(
                                    this,
                                    data,
                                    callback,
                                    true
                                )
                            }
                        }
                }
            }
        }
    }
}

/**
 * Shorthand for the default crystal flow, with no callbacks and no context.
 */
fun performAction(data: ActionItemData?, activity: Activity) = resolveActionItemByActionData(data, activity)

/**
 * Fills activity and context from each other before resolving: a missing activity is looked up
 * from context, and a missing context becomes the activity. Example: called with only a context,
 * the resolver receives UiUtils.getActivity(context) as activity and the context unchanged.
 */
fun resolveActionItemWithFallback(
    data: ActionItemData?,
    activity: Activity?,
    callback: ActionExecutionListener?,
    callback2: ((Any?, Any?, Any?) -> Unit)?,
    context: Context?,
    flow: ClickActionFlowType?
) {
    resolveActionItemByActionData(
        data, activity ?: UiUtils.getActivity(
            context
        ), callback, callback2, context ?: activity, flow)
}

/**
 * Decides whether an item leaves local handling. Only FLOW_TYPE_ACTION_ITEM_RESOLVER with a
 * non-null context or activity passes the item to handleActionItem on d_2.s_2, preferring context,
 * and returns true. That true does not depend on the call running, since s_2 is read with a safe
 * call. Every other case returns false, and the caller handles the item itself.
 */
fun handleActionItemResolverFlow(
    context: Context?,
    activity: Activity?,
    activityData: ActionItemData?,
    interaction: ActionExecutionListener?,
    flowType: ClickActionFlowType?
): Boolean {
    if (flowType == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) (context ?: activity)?.run {
        d_2.s_2?.handleActionItem(
            this,
            activityData,
            interaction,
            true
        )
        return true
    }
    return false
}

/** The resolver under the name its shrunk callers use: runs [action] from [activity]. */
object CrystalActionItemsResolver {
    /**
     * JvmStatic exposes resolveAction as a static method, so Java callers need no INSTANCE
     * reference.
     */
    @JvmStatic
    fun resolveAction(action: ActionItemData?, activity: Activity) = resolveActionItemByActionData(action, activity)
}
