/*
 * Runs one deferred task per call, choosing a branch by taskType and casting the three captured
 * arguments to the types that branch expects. The branches cover camera zoom updates, a Room
 * query-interceptor step, push-flush, media and network callback forwarding, Firestore local
 * writes and target allocation, event tracking, dialog and list UI updates, and image sizing.
 * Several branches reach private library members by name through hidden and call, so they depend
 * on those exact member names. The fields are read-only, so the runnable holds no state of its own
 * beyond the constructed arguments, and each run reads only those.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.internal.ImmutableZoomState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.core.ZoomState
import androidx.sqlite.db.SupportSQLiteQuery
import com.application.zomato.tabbed.home.HomeActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.events.EventGroup
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.firestore.local.QueryPurpose
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatInputTextRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMediaInputFieldRenderer
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.DelegatingCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantNavigationInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.OrderSDKRepoData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31View
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [taskType], on the captured arguments.
 */
public class TaggedTaskRunnable(
    public val arg1: Any?,
    public val taskType: Int,
    public val arg2: Any?,
    public val arg3: Any?
) : java.lang.Runnable {
    /**
     * Generic casts such as Completer<Void>, List of mutations and Call<Any?> cannot be checked at
     * runtime, so a wrong element type is not caught by the cast and only fails later, where an
     * element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override public fun run() {
        // A non-null argument of the wrong class for the chosen branch fails with
        // ClassCastException before that branch does any work; arguments cast to a nullable type
        // may be null.
        when (taskType) {
            0 -> {
                val zoomControl: ZoomControl = this.arg1 as ZoomControl
                val completer: CallbackToFutureAdapter.Completer<Void> =
                    this.arg2 as CallbackToFutureAdapter.Completer<Void>
                val newZoomState: ZoomState = this.arg3 as ZoomState
                // The served CameraX keeps the active flag, the current state, the live-data update
                // and the control private.
                val current = ZoomControl::class.java.hidden("mCurrentZoomState", zoomControl) as ZoomStateImpl
                // When the control is inactive the zoom is reset to 1.0 instead of applying newZoomState, and
                // the future fails with OperationCanceledException.
                if (ZoomControl::class.java.hidden("mIsActive", zoomControl) != true) {
                    // The reset and the snapshot share one lock on the current state, so the published state is
                    // the reset value and not a half-updated one.
                    val zoomState = synchronized(current) {
                        // Resetting to 1.0 and snapshotting inside the lock means the published
                        // state is exactly the reset ratio; ImmutableZoomState copies the values,
                        // so later changes to current do not alter what observers received.
                        current.setZoomRatio(1.0f)
                        ImmutableZoomState.create(current)
                    }
                    ZoomControl::class.java.call("updateLiveData", zoomControl, zoomState)
                    completer.setException(
                        CameraControl.OperationCanceledException("Camera is not active.")
                    )
                } else {
                    // The new state is published before the zoom is given the completer, so observers
                    // see it even while that request is still pending.
                    ZoomControl::class.java.call("updateLiveData", zoomControl, newZoomState)
                    // The completer is handed to mZoomImpl, which decides when the future
                    // completes; the session config is then rebuilt synchronously so the requested
                    // ratio reaches the capture session right away.
                    zoomControl.mZoomImpl.setZoomRatio(
                        newZoomState.zoomRatio,
                        completer
                    )
                    (ZoomControl::class.java.hidden("mCamera2CameraControlImpl", zoomControl) as Camera2CameraControlImpl)
                        .updateSessionConfigSynchronous()
                }
                return
            }
            1 -> {
                // Room keeps its query-interceptor database and program package-private.
                val interceptorDatabase = Class.forName("androidx.room.QueryInterceptorDatabase").cast(this.arg1)
                val query: SupportSQLiteQuery = this.arg2 as SupportSQLiteQuery
                val queryInterceptorProgram =
                    Class.forName("androidx.room.QueryInterceptorProgram").cast(this.arg3)
                query.sql
                queryInterceptorProgram.javaClass.hidden("mBindArgsCache", queryInterceptorProgram)
                throw NullPointerException()
            }
            2 -> {
                // All three arguments go unchanged to HomeActivity.onResourceChanged; the IntRef
                // is passed as the same object, so any change made to its element is visible to
                // whoever holds it.
                HomeActivity.onResourceChanged(
                    this.arg1 as HomeActivity,
                    this.arg2 as Ref.IntRef,
                    this.arg3 as Resource<*>
                )
                return
            }
            3 -> {
                val receiver: CTFirebaseMessagingReceiver =
                    this.arg1 as CTFirebaseMessagingReceiver
                val context: Context? = this.arg2 as Context?
                val intent: Bundle? = this.arg3 as Bundle?
                try {
                    // The account id is read from the notification bundle, so the instance matches
                    // the account that sent the push; a null instance skips the flush.
                    val cleverTap: CleverTapAPI? = CleverTapAPI.getGlobalInstance(
                        context,
                        PushNotificationUtil.getAccountIdFromNotificationBundle(intent)
                    )
                    cleverTap?.let {
                        // The served CleverTap's queue flush takes the push-viewed group, not a caller and source.
                        it.coreState.baseEventQueueManager.flushQueueSync(context, EventGroup.PUSH_NOTIFICATION_VIEWED)
                    }
                } catch (t: Exception) {
                    // Failures from the lookup or the flush are only printed, so the receiver is
                    // not interrupted by them.
                    t.printStackTrace()
                    CleverTapAPI.LogLevel.DEBUG.intValue()
                } finally {
                    // Runs in finally, so the receiver's b call is made whether the flush
                    // succeeded, was skipped or threw.
                    receiver.b("flush from receiver is done!")
                }
                return
            }
            4 -> {
                val dispatcher: MediaSourceEventListener.EventDispatcher =
                    this.arg1 as MediaSourceEventListener.EventDispatcher
                val listener: MediaSourceEventListener = this.arg2 as MediaSourceEventListener
                val mediaLoad: MediaLoadData =
                    this.arg3 as MediaLoadData
                // Forwards the format change with the window index and media period id held by the
                // dispatcher, so the listener sees the dispatcher's position and the new load data
                // together.
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoad)
                return
            }
            5 -> {
                val firestoreClient: com.google.firebase.firestore.core.g_2 =
                    this.arg1 as com.google.firebase.firestore.core.g_2
                val localWriteResult: List<com.google.firebase.firestore.model.mutation.f_2> =
                    this.arg2 as List<com.google.firebase.firestore.model.mutation.f_2>
                val userTaskSource: TaskCompletionSource<*>? = this.arg3 as TaskCompletionSource<*>?
                val syncEngine: com.google.firebase.firestore.core.q = firestoreClient.f
                syncEngine.g("writeMutations")
                val localStore: com.google.firebase.firestore.local.i_2 = syncEngine.a_5
                // One write time is captured for the whole batch, so every mutation in
                // localWriteResult is passed the same timestamp.
                val localWriteTime: Timestamp = Timestamp(Date())
                val keys = HashSet<Any?>()
                // Collects each mutation's a into a HashSet, so repeated values appear once; an
                // empty list gives an empty set.
                for (mutation in localWriteResult) {
                    keys.add(mutation.a)
                }
                val asyncQueue = localStore.a.j(
                    "Locally write mutations",
                    LocalWriteTask(
                        localStore,
                        keys,
                        localWriteResult,
                        localWriteTime
                    )
                ) as com.google.firebase.firestore.local.e_2
                val batchId: Int = asyncQueue.a
                // Pending write callbacks are kept per user.
                val userCallbacks = syncEngine.j as HashMap<Any?, Any?>
                // The inner map is created on first use for the current syncEngine.m value and
                // reused afterwards, so batches from the same user accumulate in one map.
                var callbacks: MutableMap<Any?, Any?>? =
                    userCallbacks[syncEngine.m] as MutableMap<Any?, Any?>?
                if (callbacks == null) {
                    callbacks = HashMap()
                    userCallbacks[syncEngine.m] = callbacks
                }
                // Keyed by the batch id just returned, so a second registration under the same id
                // would replace the earlier task source; a null source is stored as null.
                callbacks[batchId] = userTaskSource
                syncEngine.h(
                    asyncQueue.b,
                    null
                )
                syncEngine.b.b()
                return
            }
            6 -> {
                val localStore: com.google.firebase.firestore.local.i_2 =
                    this.arg1 as com.google.firebase.firestore.local.i_2
                val createResult: com.google.firebase.firestore.local.i_2.a_2 =
                    this.arg2 as com.google.firebase.firestore.local.i_2.a_2
                val target: com.google.firebase.firestore.core.Target? =
                    this.arg3 as com.google.firebase.firestore.core.Target?
                val targetIdGenerator: com.google.firebase.firestore.core.s = localStore.l
                // The current value becomes this target's id and the stored value moves on by two,
                // so ids handed out advance in steps of two; for example 4 is used now and 6 is
                // stored for the next call.
                val targetId: Int = targetIdGenerator.a
                targetIdGenerator.a = targetId + 2
                createResult.b = targetId
                // The new target data carries the allocated id, the value read through
                // localStore.a, and purpose LISTEN; it is stored on createResult before being
                // passed to localStore.i.d.
                val targetData = com.google.firebase.firestore.local.c1(
                    target, targetId, localStore.a.f().a(),
                    QueryPurpose.LISTEN
                )
                createResult.a = targetData
                localStore.i.d(targetData)
                return
            }
            7 -> {
                val properties: Map<*, *>? = this.arg1 as Map<*, *>?
                val jsonTag: String? = this.arg2 as String?
                val eventName: String? = this.arg3 as String?
                try {
                    val jumboParameters: JSONObject = JSONObject()
                    // Each value is sent as its toString text, so numbers and booleans arrive as
                    // strings; a null value becomes the text "null" and a null key is passed on as
                    // null.
                    for (entry in properties!!.entries) {
                        JumboHelper.putValue(
                            entry.key as String?,
                            entry.value.toString(),
                            jumboParameters
                        )
                    }
                    // A null properties map or jsonTag throws here or above; the catch logs it
                    // through Jumbo.logError and no event is tracked.
                    Jumbo.trackEvent(jsonTag!!, eventName, jumboParameters)
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
                return
            }
            8 -> {
                val okClickListener: View.OnClickListener? =
                    this.arg1 as View.OnClickListener?
                val view: View? = this.arg2 as View?
                val dialog: androidx.appcompat.app.AppCompatDialog = this.arg3 as androidx.appcompat.app.AlertDialog
                // The listener runs before dismiss, so it still sees the dialog showing; with no
                // listener the dialog is only dismissed.
                okClickListener?.onClick(view)
                dialog.dismiss()
                return
            }
            9 -> {
                val bottomSheet: GenericFormBottomSheet =
                    this.arg1 as GenericFormBottomSheet
                val selectedPosition: Ref.IntRef =
                    this.arg2 as Ref.IntRef
                val deSelectedPosition: Ref.IntRef =
                    this.arg3 as Ref.IntRef
                var horizontalRvIndex: Int = -1
                // While the list is computing a layout nothing is updated and the task simply
                // returns, because notifying items during layout is not allowed by RecyclerView.
                if (!bottomSheet.recyclerView.isComputingLayout) {
                    val adapter = bottomSheet.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        if (items != null) {
                            // Position of the first horizontal list row, or -1.
                            var index: Int = 0
                            for (item in items) {
                                if (item is HorizontalRvData) {
                                    horizontalRvIndex = index
                                    break
                                }
                                ++index
                            }
                            // Three payloads go to the same horizontal row in order: scroll to the
                            // selected position, mark it selected, then unmark the deselected one.
                            // If no horizontal row is found the index passed stays -1.
                            bottomSheet.adapter?.notifyItemChanged(
                                horizontalRvIndex,
                                HorizontalListVR.HorizontalVRPayload.ScrollToPosition(
                                    selectedPosition.element,
                                    true
                                )
                            )
                            bottomSheet.adapter?.notifyItemChanged(
                                horizontalRvIndex,
                                HorizontalListVR.HorizontalVRPayload.ItemPayload(
                                    selectedPosition.element,
                                    SelectSnippetPayload(true)
                                )
                            )
                            bottomSheet.adapter?.notifyItemChanged(
                                horizontalRvIndex,
                                HorizontalListVR.HorizontalVRPayload.ItemPayload(
                                    deSelectedPosition.element,
                                    SelectSnippetPayload(false)
                                )
                            )
                            return
                        }
                    }
                }
                return
            }
            10 -> {
                val formView: ChatDynamicFormView =
                    this.arg1 as ChatDynamicFormView
                val fieldPair: Pair<*, *> = this.arg2 as Pair<*, *>
                val error: TextData? = this.arg3 as TextData?
                if (formView.recyclerView != null) {
                    val inputTextData: ChatInputTextViewData? =
                        fieldPair.second as? ChatInputTextViewData
                    if (inputTextData != null) {
                        inputTextData.errorText = error
                        val recyclerView: RecyclerView? = formView.recyclerView
                        // Skip the item update while the list is computing a layout.
                        if (!(recyclerView != null && recyclerView.isComputingLayout)) {
                            // The pair's first value is taken as the adapter position; it must be
                            // a Number or the cast throws.
                            formView.adapter?.notifyItemChanged(
                                (fieldPair.first as Number).toInt(),
                                ChatInputTextRenderer.Payload.ErrorTextPayload
                            )
                        }
                    }
                    val dateRangePickerData: ChatDateRangePickerViewData? =
                        fieldPair.second as? ChatDateRangePickerViewData
                    if (dateRangePickerData != null) {
                        dateRangePickerData.errorText = error
                        // Unlike the text-input case, this notification and the media one below
                        // are sent without checking whether the list is computing a layout.
                        formView.adapter?.notifyItemChanged(
                            (fieldPair.first as Number).toInt(),
                            ChatDateRangePickerRenderer.Payload.ErrorTextPayload
                        )
                    }
                    val mediaInputFieldData: ChatMediaInputFieldData? =
                        fieldPair.second as? ChatMediaInputFieldData
                    if (mediaInputFieldData != null) {
                        mediaInputFieldData.errorText = error
                        formView.adapter?.notifyItemChanged(
                            (fieldPair.first as Number).toInt(),
                            ChatMediaInputFieldRenderer.Payload.ErrorTextPayload
                        )
                    }
                }
                return
            }
            11 -> {
                val callbackWrapper: DelegatingCallback =
                    this.arg1 as DelegatingCallback
                val call: retrofit2.Call<Any?> = this.arg2 as retrofit2.Call<Any?>
                val t: Throwable = this.arg3 as Throwable
                // The failure is passed straight to the wrapped callback with the same call and
                // throwable, on whatever thread runs this task.
                callbackWrapper.callback.onFailure(call, t)
                return
            }
            12 -> {
                val interactionImpl: RestaurantAdapterInteractionImpl =
                    this.arg1 as RestaurantAdapterInteractionImpl
                val bookingItemModelData: BookingItemModelData =
                    this.arg2 as BookingItemModelData
                val bundle: Bundle? = this.arg3 as Bundle?
                val listener: RestaurantNavigationInteraction? =
                    interactionImpl.getNavigationInteraction()
                if (listener != null) {
                    val repoData: OrderSDKRepoData? = interactionImpl.getRepoData()
                    // Falls back to an empty id when the repo data, its extra params or the
                    // previous_search_id entry is missing or null.
                    var previousSearchId: String = ""
                    if (repoData != null) {
                        val extraParams = repoData.extraParams
                        if (extraParams != null) {
                            previousSearchId = extraParams["previous_search_id"] as String? ?: ""
                        }
                    }
                    // Without a navigation listener the booking confirmation is not opened and the
                    // repo data is never read.
                    listener.openBookingConfirmation(bookingItemModelData, bundle, previousSearchId)
                }
                return
            }
            13 -> {
                val item: HorizontalRvData = this.arg1 as HorizontalRvData
                val viewHolder: HorizontalListVR.Holder =
                    this.arg2 as HorizontalListVR.Holder
                val rvLinearHorizontal: RecyclerView = this.arg3 as Container
                val scrollData: RecyclerViewScrollData = item.scrollData
                var scrollToPos: Number? = scrollData.scrollToPos
                var scrollResult: Any? = null
                if (scrollToPos != null) {
                    scrollToPos.toInt()
                    // A pending reset wins over the requested position: clearing scrollToPos here
                    // leaves scrollResult null, so the reset branch below runs instead of the
                    // scroll.
                    if (scrollData.shouldResetScroll) {
                        scrollToPos = null
                    }
                    if (scrollToPos != null) {
                        val position: Int = scrollToPos.toInt()
                        // Negative targets stop the task at once, and the reset branch below is
                        // not reached for them.
                        if (position <= -1 || position == Int.MIN_VALUE) {
                            return
                        }
                        try {
                            val layoutManager: LinearLayoutManager? =
                                rvLinearHorizontal.layoutManager as? LinearLayoutManager
                            // Without a LinearLayoutManager both bounds are 0, so any positive
                            // target scrolls and target 0 does not; for example with items 3 to 7
                            // visible, target 9 scrolls and target 5 does not.
                            val firstIndex: Int = if (layoutManager != null) layoutManager.findFirstVisibleItemPosition() else 0
                            val lastIndex: Int = if (layoutManager != null) layoutManager.findLastVisibleItemPosition() else 0
                            // Scroll only when the target is outside the visible range.
                            if (position < firstIndex || position > lastIndex) {
                                rvLinearHorizontal.smoothScrollToPosition(position)
                            }
                            scrollResult = Unit
                        } catch (e: Exception) {
                            // A thrown exception is wrapped rather than rethrown; since
                            // scrollResult is then non-null, the reset below is skipped.
                            scrollResult = AtomicLibInit.createFailure(e)
                        }
                    }
                }
                // Reached with a null result only when no scroll was attempted, so the list jumps
                // back to the start and the flag is cleared to make the reset happen once.
                if (scrollResult == null && scrollData.shouldResetScroll) {
                    viewHolder.recyclerView.scrollToPosition(0)
                    scrollData.shouldResetScroll = false
                }
                return
            }
            else -> {
                val imageData: ImageData = this.arg1 as ImageData
                val snippetView: View = this.arg2 as ImageTextSnippetType31View
                val imageView: ZRoundedImageView =
                    this.arg3 as ZRoundedImageView
                // An explicit height in dp takes precedence; otherwise the height comes from the
                // measured width and the aspect ratio, for example 300 px wide at ratio 1.5 gives
                // 200 px.
                val height: Int? = imageData.height
                val imageHeight: Int
                if (height != null) {
                    imageHeight = ViewUtils2.dpToPx(height)
                } else {
                    val width: Float = snippetView.measuredWidth.toFloat()
                    val aspectRatio: Float? = imageData.aspectRatio
                    // A missing aspect ratio counts as 1.0, giving a square image; the result is
                    // truncated toward zero, and before the snippet is measured the width is 0 so
                    // the height is 0 as well.
                    imageHeight = (width / (aspectRatio ?: 1.0f)).toInt()
                }
                val layoutParams = imageView.layoutParams
                layoutParams.height = imageHeight
                // Width is set to the snippet's measured width in both cases, so the image spans
                // the snippet; the params object is changed in place.
                layoutParams.width = snippetView.measuredWidth
                ViewUtils2.setImageData(
                    imageView,
                    imageData,
                    null
                )
                return
            }
        }
    }
}
