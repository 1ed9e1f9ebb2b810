/*
 * Runs deferred work of many unrelated kinds behind one Runnable, and each branch of run first
 * casts the two constructor objects to the types its kind expects. The camera branch removes
 * listed use cases and then either closes the camera or rebuilds its capture session. Other
 * branches complete a future from LiveData, preacquire a DRM session, forward listener callbacks,
 * size bottom sheets, swap location fragments, set up a dining range bar and start item change
 * animations. Several branches read or write private fields by name through the hidden, setHidden
 * and call helpers. The instance keeps no mutable state, so whatever a run changes lives only in
 * target, arg and the objects they reach.
 */
package androidx.camera.camera2.internal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.os.Looper
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.UseCaseAttachState
import androidx.core.util.Preconditions
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.menucart.views.AnimationEndListener
import com.library.zomato.ordering.menucart.views.FadeUpdateListener
import com.library.zomato.ordering.menucart.views.SlideUpdateListener
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningRangeListener
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchPresenter
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.android.internal.listeners.DelayedActionListener
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewChangeAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldChangeAnimatorListener
import io.grpc.ManagedChannel
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several posted actions, picked by [kind], on the objects [target] and [arg].
 */
class PostedTaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    /**
     * One pass through the when picks the branch for kind and runs it to the end. Nothing is
     * caught here, so an exception from a cast, a reflective lookup or a called method reaches
     * whoever runs this Runnable. Because the fields are read-only, running the same instance
     * again repeats the same action against whatever state target and arg hold by then.
     */
    override fun run() {
        // target and arg are cast per branch, so a value of kind paired with the wrong objects throws
        // ClassCastException.
        when (kind) {
            // Expects a Camera2CameraImpl and a list of its UseCaseInfo. Attached entries for the
            // listed ids are dropped from the attach map. The camera is then closed when no
            // attached session config is left, or only its capture session is rebuilt when some
            // remain.
            0 -> {
                val camera = target as Camera2CameraImpl
                @Suppress("UNCHECKED_CAST")
                val useCases = arg as List<Camera2CameraImpl.UseCaseInfo>
                // The camera's attach state, its map of attached use cases and its control are private in the
                // served camera2: reached reflectively.
                val attachState = Camera2CameraImpl::class.java.hidden("mUseCaseAttachState", camera) as UseCaseAttachState
                @Suppress("UNCHECKED_CAST")
                val attachMap = UseCaseAttachState::class.java.hidden("mAttachedUseCasesToInfoMap", attachState) as MutableMap<String, Any?>
                val control = Camera2CameraImpl::class.java.hidden("mCameraControlInternal", camera) as Camera2CameraControlImpl
                // Both values are filled during the loop and used only after it, so the log, the
                // metering update and the teardown run once per batch rather than once per use
                // case.
                val detachedNames = ArrayList<String>()
                var previewDetached = false
                for (useCase in useCases) {
                    val name = useCase.getUseCaseId()
                    // Only names already in the map whose entry is attached are removed; other
                    // listed entries are skipped. Names are collected so the log line lists every
                    // removed one.
                    if (attachMap.containsKey(name) && UseCaseAttachState.UseCaseAttachInfo::class.java.call("getAttached", attachMap[name]) as Boolean) {
                        attachMap.remove(useCase.getUseCaseId())
                        detachedNames.add(useCase.getUseCaseId())
                        // The comparison is by identity with Preview::class.java, so only a use
                        // case whose recorded type is exactly Preview sets the flag; a subclass
                        // type would not.
                        if (useCase.getUseCaseType() === Preview::class.java) {
                            previewDetached = true
                        }
                    }
                }
                // If nothing was removed, for example because every listed id was absent or not
                // attached, the camera is left as it was: no log, no metering change and no
                // session reset.
                if (!detachedNames.isEmpty()) {
                    camera.debugLog("Use cases [" + TextUtils.join(", ", detachedNames) + "] now DETACHED for camera")
                    // The preview's aspect ratio is cleared only when a Preview was among the removed names.
                    if (previewDetached) {
                        control.setPreviewAspectRatio(null)
                    }
                    // This runs once, after all removals in the batch, and before the check of
                    // attached session configs below.
                    Camera2CameraImpl::class.java.call("addOrRemoveMeteringRepeatingUseCase", camera)
                    // An empty set of attached session configs leads to the full close path.
                    // Before the state switch, the control's use count is decremented, the session
                    // is reset, the control is deactivated and mCaptureSession is replaced by a
                    // new session object.
                    if (attachState.getAttachedSessionConfigs().isEmpty()) {
                        control.decrementUseCount()
                        camera.resetCaptureSession(false)
                        control.setActive(false)
                        camera.mCaptureSession = Camera2CameraImpl::class.java.call("newCaptureSession", camera) as CaptureSessionInterface
                        camera.debugLog("Closing camera.")
                        // PENDING_OPEN falls back to INITIALIZED and OPENED moves to CLOSING.
                        // OPENING and REOPENING also move to CLOSING whether or not the reopen was
                        // cancelled. Any other state is only logged.
                        when (camera.mState) {
                            Camera2CameraImpl.InternalState.PENDING_OPEN -> {
                                // checkState throws IllegalStateException if a camera device is
                                // already present while the state is still PENDING_OPEN, so that
                                // state must not hold a device.
                                Preconditions.checkState(camera.mCameraDevice == null, null)
                                camera.setState(Camera2CameraImpl.InternalState.INITIALIZED)
                            }
                            Camera2CameraImpl.InternalState.OPENED -> {
                                camera.setState(Camera2CameraImpl.InternalState.CLOSING)
                                // closeCamera is entered only after the state is set to CLOSING.
                                camera.closeCamera(false)
                            }
                            Camera2CameraImpl.InternalState.OPENING, Camera2CameraImpl.InternalState.REOPENING -> {
                                // The scheduled reopen is cancelled before the state changes, and whether it
                                // was decides whether the close finishes right away.
                                val cancelled = (Camera2CameraImpl::class.java.hidden("mStateCallback", camera) as Camera2CameraImpl.StateCallback).cancelScheduledReopen()
                                camera.setState(Camera2CameraImpl.InternalState.CLOSING)
                                if (cancelled) {
                                    // When the reopen was cancelled, checkState throws
                                    // IllegalStateException unless the session close is already
                                    // complete, and only then does finishClose run. When it was
                                    // not cancelled, finishClose is not called from here.
                                    Preconditions.checkState(camera.isSessionCloseComplete(), null)
                                    camera.finishClose()
                                }
                            }
                            else -> camera.debugLog("close() ignored due to being in state: " + camera.mState)
                        }
                    } else {
                        // Some use cases are still attached, so the camera state is left alone.
                        // The session config is updated first and then the session is reset.
                        camera.updateCaptureSessionConfig()
                        camera.resetCaptureSession(false)
                        // The capture session opens only when the state is already OPENED.
                        if (camera.mState == Camera2CameraImpl.InternalState.OPENED) {
                            camera.openCaptureSession()
                        }
                    }
                }
            }
            // Forwards an onReady call for arg's session to the callback stored inside target.
            1 -> {
                // CameraX's state-callback wrapper is package-private in its compat package: its wrapped
                // callback is read reflectively.
                val stateCallback = target!!
                val session = arg as CameraCaptureSession
                (stateCallback.javaClass.hidden("mWrappedCallback", stateCallback) as CameraCaptureSession.StateCallback).onReady(session)
            }
            // Wraps arg's image in a SettableImageProxy that carries the value taken from f, then
            // hands a bundle built from f's tag on to b.
            2 -> {
                val converter = target as androidx.camera.core.u
                val image = arg as ImageProxy
                val size = Size(image.width, image.height)
                // Only the first key of f's tag bundle is used. An empty bundle makes next() throw
                // NoSuchElementException, and a tag that is not an Int makes the cast throw
                // ClassCastException.
                val tagKey = converter.f.tagBundle.listKeys().iterator().next() as String
                val tagValue = converter.f.tagBundle.getTag(tagKey) as Int
                val pending = converter.f
                val settableImage = SettableImageProxy(image, size, pending)
                // f is cleared only after the tag key, the tag value and the wrapper have all been
                // read from it, because each of those lines dereferences it.
                converter.f = null
                val imageBundle = androidx.camera.core.d1(Collections.singletonList(tagValue), tagKey)
                imageBundle.c(settableImage)
                converter.b.c(imageBundle)
                // Holding g's lock makes the write to i and the check of h one step for any other
                // code that synchronizes on g. j is set to null only when h is true, and not at
                // all when j is null.
                synchronized(converter.g) {
                    converter.i = false
                    if (converter.h) {
                        converter.j?.set(null)
                    }
                }
            }
            // Settles the completer once, from the LiveData's current value, without waiting for a
            // later one.
            3 -> {
                val observable = target as LiveDataObservable<Any?>
                @Suppress("UNCHECKED_CAST")
                val completer = arg as CallbackToFutureAdapter.Completer<Any?>
                // getValue returns the latest value posted or set, or null if none has been set
                // yet. That null case fails the future at once.
                val result = observable.liveData.value as LiveDataObservable.Result<Any?>?
                if (result == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    val error = result.error
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        completer.set(result.value)
                    } else {
                        // An error in the result fails the future with that same Throwable, and no
                        // value is set.
                        completer.setException(error)
                    }
                }
            }
            4 -> {
                target as androidx.room.n
                arg as String
                throw NullPointerException()
            }
            // The peek height is the screen height times heightRatio, truncated to Int: a 2000 px
            // screen with a ratio of 0.6 gives 1200. The root is then given at least that height,
            // so a 900 px root is raised to 1200 and a 1500 px root keeps 1500.
            5 -> {
                val rootView = target as View
                val sheet = arg as BottomSheetGoldRefundInfo
                val height = rootView.height
                val peekHeight = (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt()
                // BottomSheetBehavior.from throws IllegalArgumentException when the parent is not
                // a CoordinatorLayout child carrying a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(peekHeight)
                rootView.layoutParams.height = if (height <= (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt()) {
                    (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt()
                } else {
                    height
                }
            }
            // Reads res_id from the link and builds the gold rating intent only for a value that
            // passes isNumeric.
            6 -> {
                val router = target as DeepLinkRouter
                val uri = arg as Uri
                val resId = uri.getQueryParameter("res_id")
                router.launchIntent(
                    if (resId != null && ViewUtils2.isNumeric(resId)) {
                        // toInt parses res_id. A value that passed isNumeric but lies outside the
                        // Int range would make toInt throw NumberFormatException.
                        GoldRatingActivity.newIntent(
                            router,
                            GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(resId.toInt()),
                        )
                    } else {
                        // When res_id is missing or not numeric, launchIntent receives null
                        // instead of an intent.
                        null
                    },
                )
            }
            // Both casts happen before the static handler runs, so a wrong target or arg fails
            // before any tab view is touched.
            7 -> {
                val tabsFragment = target as TabsFragment
                TabsFragment.handleTabView(arg as View, tabsFragment)
            }
            // Adds target, a preacquired session reference, to its manager's preacquired set after
            // acquiring a session for arg's format.
            8 -> {
                // The preacquired session reference is package-private in the served ExoPlayer, and the
                // manager's fields and its session acquisition private: all reached reflectively.
                val reference = target!!
                val format = arg as Format
                // The manager is read from the reference's this$0 field, so target must be an
                // inner instance that belongs to a DefaultDrmSessionManager.
                val manager = reference.javaClass.hidden("this\$0", reference) as DefaultDrmSessionManager
                // Nothing is added to the preacquired references when nothing is prepared or the reference is released.
                if (DefaultDrmSessionManager::class.java.hidden("prepareCallsCount", manager) as Int != 0 && !(reference.javaClass.hidden("isReleased", reference) as Boolean)) {
                    // !! throws NullPointerException if the playback looper is null.
                    val looper = DefaultDrmSessionManager::class.java.hidden("playbackLooper", manager) as Looper?
                    reference.javaClass.setHidden(
                        "session", reference,
                        DefaultDrmSessionManager::class.java.call("acquireSession", manager, looper!!, reference.javaClass.hidden("eventDispatcher", reference), format, false),
                    )
                    // The reference is added only after its session field has been written.
                    // Because the set is a Set, adding the same reference again leaves a single
                    // entry.
                    @Suppress("UNCHECKED_CAST")
                    (DefaultDrmSessionManager::class.java.hidden("preacquiredSessionReferences", manager) as MutableSet<Any?>).add(reference)
                }
            }
            // The window index and media period id come from the dispatcher. arg supplies only the
            // listener that is told about the loaded keys.
            9 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                // The listener's shrunk z is taken as onDrmKeysLoaded, the first of its (window, period) callbacks.
                (arg as DrmSessionEventListener).onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            10 -> {
                target as AdsMediaSource
                throw NullPointerException()
            }
            11 -> {
                // The dispatcher's listener is private in the served ExoPlayer: read reflectively, and told the
                // renderer is enabled (its disabled callback ensures the counters are updated first).
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                // The same DecoderCounters object is passed to the listener unchanged.
                val counters = arg as DecoderCounters
                (VideoRendererEventListener.EventDispatcher::class.java.hidden("listener", dispatcher) as VideoRendererEventListener).onVideoEnabled(counters)
            }
            // Nothing is done on the channel here. A new task is built from the number 12, the
            // stream and the channel, and it is passed to stream.b's b method.
            13 -> {
                val stream = target as com.google.firebase.firestore.remote.m
                val channel = arg as ManagedChannel
                stream.b.b(androidx.asynclayoutinflater.view.b_2(12, stream, channel))
            }
            // An empty reference is skipped through ?. without error, while a non-null value of
            // another type throws ClassCastException at the cast.
            14 -> {
                val reference = target as AtomicReference<*>
                (reference.get() as com.google.firebase.firestore.remote.x.b_2?)?.a()
            }
            // h is stamped with the current wall-clock time, in epoch milliseconds, before the
            // task runs. The stamp therefore stays set even if the task throws.
            15 -> {
                val queue = target as com.google.firebase.firestore.util.d_2
                val task = arg as Runnable
                queue.h = Date().time
                task.run()
            }
            // The metric is computed from the timer, and a null result from c is dropped instead
            // of being added to b.
            16 -> {
                val collector = target as com.google.firebase.perf.session.gauges.e_2
                val timer = arg as Timer
                val metric = collector.c(timer)
                if (metric != null) {
                    collector.b.add(metric)
                }
            }
            17 -> {
                val transport = target as com.google.firebase.perf.transport.d_2
                val pendingEvent = arg as com.google.firebase.perf.transport.b_2
                transport.d(pendingEvent.a, pendingEvent.b)
            }
            // Fades and slides a view into place over 300 ms, then calls arg once the fade ends.
            18 -> {
                val view = target as View
                @Suppress("UNCHECKED_CAST")
                val onEnd = arg as () -> Unit
                // Alpha is zeroed before the view becomes visible, so it never shows at full
                // opacity before the fade starts.
                view.alpha = 0.0f
                view.visibility = View.VISIBLE
                // Slide in by the measured height, or by the requested height before layout.
                val slideHeight = view.height.takeIf { it > 0 }
                    ?: view.layoutParams.height.takeIf { it > 0 }
                    ?: 0
                // The animated value runs from minus the slide height up to 0: a 240 px view goes
                // from -240 to 0. If neither height is positive, both ends are 0.
                val slide = ValueAnimator.ofInt(-slideHeight, 0)
                val fade = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                slide.setDuration(300L)
                fade.setDuration(300L)
                slide.addUpdateListener(SlideUpdateListener(view, 0))
                fade.addUpdateListener(FadeUpdateListener(view, 0))
                // onEnd is attached only to the fade. Both animators last 300 ms and start
                // together, so the fade's end also marks the end of the slide.
                fade.addListener(AnimationEndListener(onEnd))
                slide.start()
                fade.start()
            }
            // Unlike kind 5, this caps the peek height at the root's current height. With a 900 px
            // root, a 2000 px screen and a ratio of 0.6, the peek is min(900, 1200) = 900, and the
            // root's layout height is set to that same 900.
            19 -> {
                val rootView = target as View
                val sheet = arg as InputTextBottomSheet
                val height = rootView.height
                val peekHeight = Math.min(height, (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt())
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(peekHeight)
                rootView.layoutParams.height = peekHeight
            }
            // Scrolls the player list to position and reports the change to the activity.
            20 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                val position = arg as Int
                // Bottom padding of half the first child's height is applied only when a first
                // child exists and has a positive height. A 600 px child gives 300 px of padding.
                val firstChild = activity.rv.getChildAt(0)?.takeIf { it.height > 0 }
                if (firstChild != null) {
                    activity.rv.setPadding(0, 0, 0, firstChild.height / 2)
                }
                // The list first jumps to the item before the target and then smooth-scrolls the
                // last step. For position 5 it jumps to 4 and then animates to 5, so the animation
                // covers one item.
                activity.rv.scrollToPosition(position - 1)
                activity.rv.smoothScrollToPosition(position)
                activity.onVideoPositionChanged(position)
            }
            // The loader is hidden only when loaderView is present. The success action is handled
            // either way, with true as the second argument.
            21 -> {
                val giftCartFragment = target as GiftCartFragment
                val response = arg as GiftCartPaymentStatusResponse
                giftCartFragment.loaderView?.visibility = View.GONE
                giftCartFragment.viewModel.handleActionItem(response.successAction, true)
            }
            // Builds the range bar from the container's items when there are more than two of
            // them; otherwise the range container is hidden.
            22 -> {
                val fragment = target as DiningFilterFragment
                val filterContainer = arg as FilterObject.FilterContainer
                val filterItemList: List<FilterObject.FilterItem>? = filterContainer.filterItemList
                // A null list counts as size 0. Lists of zero, one or two items hide the range
                // container, so every bar built here has at least three pitstops.
                if ((filterItemList?.size ?: 0) > 2) {
                    // size starts as the pitstop count and is later reused as the selected end.
                    var size = filterItemList?.size ?: 0
                    val rangeBar = fragment.rangeBar
                    // With no rangeBar, the bar setup is skipped, but the title and the
                    // container's visibility below are still set.
                    if (rangeBar != null) {
                        rangeBar.reset()
                        rangeBar.isRangeBar = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat())
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone).toFloat())
                        rangeBar.setTickEnabled(true)
                        rangeBar.setPitstopTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10))
                        rangeBar.setThumbColor(ResourceUtils.getColor(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.rangeBarTypeface)
                        rangeBar.setPitstopCount(size)
                        val bubbleLabels = HashMap<Int, String>()
                        val pitstopLabels = HashMap<Int, String>()
                        // First and second applied positions (1-based) mark the preselected range.
                        var start = Int.MIN_VALUE
                        var end = Int.MIN_VALUE
                        // Bubble labels use 1-based keys, so pitstop n shows the text of list item
                        // n - 1, and a missing text becomes an empty string.
                        for (index in 1..size) {
                            val item = filterItemList?.get(index - 1)
                            bubbleLabels[index] = item?.textData?.text ?: ""
                            if (item != null && item.isApplied) {
                                // end is overwritten by each later applied index, not only the
                                // second one. With items 2, 4 and 6 applied, start is 2 and end is
                                // 6.
                                if (start == Int.MIN_VALUE) {
                                    start = index
                                } else {
                                    end = index
                                }
                            }
                            // Only index 1 and index size receive the container's top and bottom
                            // labels. Every middle pitstop gets an empty string.
                            when (index) {
                                1 -> pitstopLabels[index] = filterContainer.topLabel ?: ""
                                size -> pitstopLabels[index] = filterContainer.bottomLabel ?: ""
                                else -> pitstopLabels[index] = ""
                            }
                        }
                        rangeBar.setBubbleLabels(bubbleLabels)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(null)
                        // A preselection needs two applied items with start < end. Otherwise start
                        // falls back to 1 and the end stays at the item count, covering the full
                        // range: five items with only item 3 applied give 1..5.
                        if (start != Int.MIN_VALUE && end != Int.MIN_VALUE && start < end) {
                            size = end
                        } else {
                            start = 1
                        }
                        // Positive values already stored on the fragment take priority. A stored
                        // selectedStart of 2 and selectedEnd of 4 keep the range at 2..4 whatever
                        // items are applied.
                        fragment.selectedStart = fragment.selectedStart.takeIf { it > 0 } ?: start
                        size = fragment.selectedEnd.takeIf { it > 0 } ?: size
                        fragment.selectedEnd = size
                        rangeBar.setSelectedRange(fragment.selectedStart, size)
                        rangeBar.setRangeListener(DiningRangeListener(fragment, filterItemList))
                    }
                    fragment.titleTextView?.text = filterContainer.textData?.text ?: ""
                    val currentRangeBar = fragment.rangeBar
                    if (currentRangeBar != null) {
                        // realStartValue and realEndValue are reduced by one to turn the bar's
                        // 1-based positions into list indices for getRangeText.
                        fragment.selectedValueTextView?.text = fragment.getRangeText(
                            currentRangeBar.realStartValue - 1,
                            currentRangeBar.realEndValue - 1,
                            filterItemList,
                        )
                    }
                    fragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    fragment.rangeContainer?.visibility = View.GONE
                }
            }
            // Pans the map to the first POI marker whose view tag equals the tag of arg's view.
            23 -> {
                val fragment = target as LocationMapFragment
                val selectedView = arg as View?
                val selected = fragment.poiMarkers.firstOrNull { it.view.tag == selectedView?.tag }
                if (selected != null) {
                    // The camera pans over 300 ms with no completion callback, and the zoom is
                    // unchanged.
                    fragment.map.animateCamera(CameraUpdateFactory.newLatLng(selected.marker.position), 300, null)
                }
            }
            24 -> {
                val fragment = target as SaveAddressFragment
                val visibleBounds = arg as Rect
                val scrollContainer = fragment.binding.recyclerView
                // The padding is set to the part of rootLayout below visibleBounds. A 2000 px root
                // and bottom at 1400 give 600.
                scrollContainer.setPadding(
                    0,
                    0,
                    0,
                    ViewUtils2.getViewHeight(fragment.binding.rootLayout) - visibleBounds.bottom,
                )
                // The button layout gets the same bottom padding, computed again from the root
                // height.
                val binding = fragment.binding
                val bottomPadding = ViewUtils2.getViewHeight(binding.rootLayout) - visibleBounds.bottom
                binding.buttonLayout.setPadding(0, 0, 0, bottomPadding)
            }
            // Replaces the address container's content with a new confirm-location fragment and
            // switches the visible layouts to it.
            25 -> {
                val activity = target as LocationSearchActivity
                val initModel = arg as ConfirmLocationFragment.InitModel
                // The selected location is cleared before the new fragment is built.
                activity.model.selectedLocation.value = null
                val starterConfig = initModel.starterConfig
                val addressFlow = initModel.isAddressFlow
                val locationType = initModel.starterConfig.mapConfig?.zomatoLocation?.locationType
                val entityType = initModel.starterConfig.mapConfig?.zomatoLocation?.entityType
                // A fresh InitModel is built. The location and entity types come from the starter
                // config's map location, and each is null when any link in that chain is null. The
                // address-form flag is read from LocationSearchPresenter rather than from the
                // incoming model.
                val model = ConfirmLocationFragment.InitModel(
                    starterConfig,
                    addressFlow,
                    locationType,
                    entityType,
                    LocationSearchPresenter.addressFormEnabled,
                    confirmUserDismissOnAddAddress = initModel.confirmUserDismissOnAddAddress,
                )
                val fragment: Fragment = ConfirmLocationFragment()
                val bundle = Bundle()
                // The fragment reads the model from its arguments under init_model. Storing it
                // with putSerializable requires InitModel to be Serializable.
                bundle.putSerializable("init_model", model)
                fragment.arguments = bundle
                // It takes the place of the confirm step the picker opened with.
                ActivityUtils.replaceFragment(
                    fragment,
                    activity.binding.addAddressContainer.id,
                    activity.supportFragmentManager,
                    "ConfirmLocationFragmentV2",
                )
                if (activity.binding.searchContainer.visibility != View.GONE) {
                    activity.binding.searchContainer.visibility = View.GONE
                }
                // The transition into the address container starts from whichever container is
                // showing: the select-location container when it is VISIBLE, and the
                // change-location container otherwise.
                if (activity.binding.selectLocationContainer.visibility == View.VISIBLE) {
                    LocationSearchActivity.transitionToModelLayouts(
                        activity,
                        activity.binding.addAddressContainer,
                        activity.binding.selectLocationContainer,
                    )
                } else {
                    LocationSearchActivity.transitionToModelLayouts(
                        activity,
                        activity.binding.addAddressContainer,
                        activity.binding.changeLocationContainer,
                    )
                }
                activity.animateMapSlide(true)
                activity.setStatusBarDim(true)
                // The save-address container is shown, raised and filled only in full-screen mode
                // during an address flow. In every other case it is hidden.
                if (activity.isFullScreenMode && initModel.isAddressFlow) {
                    activity.model.isAddressFlow = initModel.isAddressFlow
                    activity.binding.saveAddressContainer.visibility = View.VISIBLE
                    activity.binding.saveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
                    activity.showSaveAddressFragment(initModel.starterConfig)
                } else {
                    activity.binding.saveAddressContainer.visibility = View.GONE
                }
            }
            26 -> {
                val viewModel = target as LocationSearchViewModel
                val query = arg as String
                viewModel.store.onSearchQueryChanged(query)
                // The attempt count is reset to 0 only after the new query has been passed to the
                // store.
                viewModel.searchAttempts = 0
            }
            27 -> {
                // Only the list type is checked by the cast. Its elements go on to onDataReceived
                // unchecked.
                RestaurantActivity.DataCallback.onDataReceived(target as RestaurantActivity, arg as ArrayList<*>)
            }
            28 -> {
                val listener = target as DelayedActionListener
                // When no callback is set, nothing runs.
                listener.callback?.onAction()
            }
            else -> {
                // Every kind without its own branch, including 12, ends up here. target must be a
                // batch of ChangeInfo entries and arg the item animator that runs them.
                val changes = target as ArrayList<*>
                val itemAnimator = arg as BounceBackItemAnimatorV2
                for (change in changes) {
                    val changeInfo = change as BounceBackItemAnimatorV2.ChangeInfo
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val changeAnimations = itemAnimator.changeAnimations
                    // The value read from the animator's f is passed to setDuration for both the
                    // old view's and the new view's animation.
                    val duration = itemAnimator.f
                    if (oldView != null) {
                        val oldViewAnimation = oldView.animate().setDuration(duration)
                        // Each holder is added to changeAnimations before its animation starts. A
                        // side with a null holder is skipped, and nothing is added for it.
                        changeAnimations.add(changeInfo.oldHolder)
                        // The old view moves by the position delta while it fades out: fromX 100
                        // and toX 40 give a translationX of -60.
                        oldViewAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        oldViewAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        oldViewAnimation.alpha(0.0f).setListener(
                            OldChangeAnimatorListener(itemAnimator, changeInfo, oldViewAnimation, oldView),
                        ).start()
                    }
                    if (newView != null) {
                        val newViewAnimation = newView.animate()
                        changeAnimations.add(changeInfo.newHolder)
                        // The new view returns to zero translation and full alpha over the same
                        // duration.
                        newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(
                                NewChangeAnimatorListener(itemAnimator, changeInfo, newViewAnimation, newView),
                            ).start()
                    }
                }
                // The batch is cleared only after the loop, because the loop iterates over it.
                changes.clear()
                itemAnimator.changesList.remove(changes)
            }
        }
    }
}
