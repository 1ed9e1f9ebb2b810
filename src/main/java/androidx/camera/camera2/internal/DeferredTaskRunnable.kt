/*
 * Runs one of many unrelated posted tasks, picked by the integer kind and applied to two untyped
 * arguments. The tasks span camera capture and preview callbacks, view tags, padding and
 * animation, WorkManager and Room executors, window layout, app screens, Facebook app events,
 * ExoPlayer listeners and Firestore local view changes. run() casts target and arg to the types
 * its branch expects, then does the work inline on whatever thread runs the Runnable. Several
 * branches reach private or package-private library members by field or method name through the
 * hidden, setHidden and call helpers. Instances keep no mutable state: all three fields are
 * read-only, and any kind without its own branch falls to the last branch.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippetView
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityAnimatorListener
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.facebook.FacebookSdk
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.util.Assert
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.mediakit.reviews.writereview.view.ReviewSectionView
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR

/**
 * Runs one of several unrelated deferred tasks: [kind] selects the task, [target] and [arg] carry its arguments.
 */
class DeferredTaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    /**
     * The casts to generic types such as List, Map.Entry, ResponseCallback and ListenableFuture
     * cannot check their erased type arguments here, so a wrong element type shows up later, where
     * the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and arg to the types it expects, so a mismatch between kind and its
        // arguments throws ClassCastException here, when the task runs.
        when (kind) {
            // The capture's config id is not kept with the result: the default id is passed.
            0 -> (target as CameraCaptureCallback).onCaptureCompleted(CaptureConfig.DEFAULT_ID, arg as CameraCaptureResult)
            // Attaches use cases on the camera, then gives back one use count on the camera's
            // control, in that order.
            1 -> {
                val camera = target as Camera2CameraImpl
                val captureConfigs = arg as List<*>
                // Read before tryAttachUseCases runs, so the finally step calls decrementUseCount() on
                // this same object; both the control field and tryAttachUseCases are private.
                val cameraControl = Camera2CameraImpl::class.java.hidden("mCameraControlInternal", camera) as Camera2CameraControlImpl
                try {
                    // captureConfigs is passed on as given; its elements are not checked at this
                    // point.
                    Camera2CameraImpl::class.java.call("tryAttachUseCases", camera, captureConfigs)
                } finally {
                    // Runs whether or not tryAttachUseCases throws.
                    cameraControl.decrementUseCount()
                }
            }
            // A null primary reader throws at the cast, while a null secondary is allowed and
            // skipped. The primary is always closed before the secondary.
            2 -> {
                val primary = target as SafeCloseImageReaderProxy
                val secondary = arg as SafeCloseImageReaderProxy?
                primary.safeClose()
                secondary?.safeClose()
            }
            3 -> {
                // CameraX 1.5.3 keeps a capture request's in-memory callback on its TakePictureRequest.
                val owner = target as TakePictureRequest
                val value = arg as ImageProxy
                // If the request has no in-memory callback, the branch does nothing and the image
                // is not handed on.
                owner.inMemoryCallback?.onCaptureSuccess(value)
            }
            4 -> {
                val value = target as ImageReaderProxy
                val consumer = arg as ImageReaderProxy.OnImageAvailableListener
                // Here target is the reader and arg the listener, the opposite of kind 5, where
                // target is the listener and arg the value it receives.
                consumer.onImageAvailable(value)
            }
            5 -> {
                val listener = target as SurfaceRequest.TransformationInfoListener
                val info = arg as SurfaceRequest.TransformationInfo
                listener.onTransformationInfoUpdate(info)
            }
            6 -> {
                // CameraX 1.5.3 keeps no observer adapter with an active flag: it hands each result to
                // each registered (observer, executor) entry, so a registered entry counts as active.
                val adapter = target as Map.Entry<*, *>
                val result = arg as LiveDataObservable.Result<*>
                // Only forwards results while the observer is still registered.
                if (adapter.key != null) {
                    val error = result.error
                    val observer = adapter.key
                    // No error means result.value holds the value, which is forwarded to the observer.
                    if (error == null) {
                        check(error == null) { "Result contains an error. Does not contain a value." }
                        (observer as Observable.Observer<Any?>).onNewData(result.value)
                    } else {
                        // camera-view's PreviewStreamStateObserver, package-private there.
                        val streamObserver = observer!!
                        val observerClass = Class.forName("androidx.camera.view.PreviewStreamStateObserver")
                        // A pending flow future is cancelled without interrupting it, then the
                        // field is cleared, so the observer holds no stale future when the state
                        // is reset below.
                        val pending = observerClass.hidden("mFlowFuture", streamObserver) as java.util.concurrent.Future<*>?
                        if (pending != null) {
                            pending.cancel(false)
                            observerClass.setHidden("mFlowFuture", streamObserver, null)
                        }
                        // An error result moves the preview stream state to IDLE, whatever the
                        // error is.
                        observerClass.call("updatePreviewStreamState", streamObserver, PreviewView.StreamState.IDLE)
                    }
                }
            }
            7 -> {
                // camera-view's SurfaceViewImplementation and its surface request callback are
                // package-private there, their members private.
                val implementation = target!!
                val surfaceRequest = arg as SurfaceRequest
                val implementationClass = Class.forName("androidx.camera.view.SurfaceViewImplementation")
                val callbackClass = Class.forName("androidx.camera.view.SurfaceViewImplementation\$SurfaceRequestCallback")
                val callback = implementationClass.hidden("mSurfaceRequestCallback", implementation)
                fun setField(name: String, value: Any?) = callbackClass.setHidden(name, callback, value)
                // cancelPreviousRequest() runs before the new request and size are stored, so it still
                // sees the previous request.
                callbackClass.call("cancelPreviousRequest", callback)
                setField("mSurfaceRequest", surfaceRequest)
                // The request's resolution is stored as the target size and is also reused below
                // as the fixed holder size.
                val size = surfaceRequest.resolution
                setField("mTargetSize", size)
                // Resetting this flag marks the new request as not yet given a surface before
                // tryToComplete() is tried.
                setField("mWasSurfaceProvided", false)
                // When tryToComplete() returns false, the surface holder is pinned to the requested
                // size, e.g. 1920x1080.
                if (!(callbackClass.call("tryToComplete", callback) as Boolean)) {
                    Logger.d("SurfaceViewImpl", "Waiting for a new surface.")
                    (implementationClass.hidden("mSurfaceView", implementation) as SurfaceView).holder.setFixedSize(size.width, size.height)
                }
            }
            // Each view gets its own System.nanoTime() reading, taken as the loop reaches it,
            // under the first tag key, and then has the second tag key cleared. A field value of
            // -1 skips that loop.
            8 -> {
                val helper = target as androidx.constraintlayout.motion.widget.l_2
                val views = arg as Array<View>
                if (helper.p != -1) {
                    for (view in views) {
                        view.setTag(helper.p, System.nanoTime())
                    }
                }
                if (helper.q != -1) {
                    for (view in views) {
                        view.setTag(helper.q, null)
                    }
                }
            }
            // The finally block makes scheduleNext run on the Room executor even when the command
            // throws.
            10 -> {
                val command = target as Runnable
                // Room's TransactionExecutor, package-private there.
                val executor = arg!!
                try {
                    command.run()
                } finally {
                    Class.forName("androidx.room.TransactionExecutor").call("scheduleNext", executor)
                }
            }
            11 -> {
                val wrapper = target as androidx.window.layout.i_2.c_2
                val newLayoutInfo = arg as androidx.window.layout.o
                wrapper.c.accept(newLayoutInfo)
            }
            12 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = arg as ListenableFuture<ListenableWorker.Result>
                // The worker's lock, flag and future are package-private in WorkManager.
                val workerClass = ConstraintTrackingWorker::class.java
                val future = workerClass.hidden("mFuture", worker) as SettableFuture<ListenableWorker.Result>
                // Holding the lock makes checking the flag and completing the future one atomic step.
                synchronized(workerClass.hidden("mLock", worker)!!) {
                    // Reading the flag inside the lock means a change made under the same lock
                    // cannot slip in between the check and the completion.
                    if (workerClass.hidden("mAreConstraintsUnmet", worker) as Boolean) {
                        // Once the constraints are unmet, the outer future completes with Retry
                        // instead of the inner result.
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        // The outer future then follows the inner one and completes with whatever
                        // result or failure the inner future produces.
                        future.setFuture(innerFuture)
                    }
                }
            }
            13 -> {
                // A null callback skips the whole task, while a null resource throws at the cast.
                val callback = target as ResponseCallback<Any?>?
                val resource = arg as NetworkResource<*>
                if (callback != null) {
                    var selectedTabData: Any? = null
                    val response = resource.data as MasterApiResponseData?
                    if (response != null) {
                        val tabsMetadata = response.tabsMetadata
                        if (tabsMetadata != null) {
                            val tabs = tabsMetadata.tabs
                            if (tabs != null) {
                                // The first tab with isSelected true wins. For tabs A (false), B
                                // (true) and C (true), B's tabData is passed on. A null isSelected
                                // counts as not selected.
                                val selectedTab = tabs.firstOrNull { it.isSelected == true }
                                if (selectedTab != null) {
                                    selectedTabData = selectedTab.tabData
                                }
                            }
                        }
                    }
                    // onSuccess is called even when no selected tab is found, and receives null in
                    // that case.
                    callback.onSuccess(selectedTabData)
                }
            }
            14 -> {
                // The deeplink is opened before the analytics event is logged.
                val activity: MenuCartActivity = target as ResMenuCartActivity
                val deeplink = arg as String
                activity.openDeeplink(Uri.parse(deeplink))
                var resId: Int? = null
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    val menuRepo = viewModel.menuRepo
                    if (menuRepo != null) {
                        resId = menuRepo.resId
                    }
                }
                // resId stays null when the view model or its menu repo is missing, and the event
                // is logged with that null.
                MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN, resId)
            }
            15 -> {
                val fragment = target as NpsReviewPageItemsFragment
                val view = arg as ReviewSectionView
                val activity = fragment.activity
                // Scrolling is skipped when the fragment is detached or its activity is finishing,
                // so the binding is not touched then.
                if (activity != null && !activity.isFinishing) {
                    val scrollView = fragment.binding.scrollContainer
                    NpsReviewPageItemsFragment.scrollToView(scrollView, view)
                }
            }
            16 -> {
                val container: View = target as LinearLayout
                val snippet = arg as AssistedBuyingSnippetView
                // Start padding adds both start fields, so 16 and 8 give 24. Top and bottom share
                // verticalPadding, and the end side uses endPadding alone.
                val start = snippet.startPadding + snippet.extraStartPadding
                val vertical = snippet.verticalPadding
                container.setPadding(start, vertical, snippet.endPadding, vertical)
            }
            17 -> {
                val router = target as DeepLinkRouter
                val uri = arg as Uri
                // Only the URI's query string is passed to the scanner intent. A URI with no query
                // passes null.
                val intents = arrayOf(QrCaptureActivity.newIntent(router, uri.query, null))
                router.launchIntents(intents)
            }
            18 -> {
                val container: View = target as ConstraintLayout
                val activity = arg as HomeActivity
                // Slides the container back to a translation of 0 over 150 ms, and the listener
                // tied to the home activity observes the animation.
                container.animate().setDuration(150L).setInterpolator(FastOutSlowInInterpolator()).translationY(0.0f)
                    .setListener(HomeActivityAnimatorListener(activity))
            }
            19 -> {
                val fragment = target as ZFEOnboardingFragment
                val enabled = arg as Boolean?
                val adapter = fragment.adapter
                if (adapter != null) {
                    val items = adapter.items
                    if (items != null) {
                        // Only the first button renderer item in the list is updated; any later
                        // ones are left as they are.
                        val buttonItem = items.firstOrNull { it is ZButtonItemRendererData }
                        if (buttonItem != null) {
                            val currentItems = fragment.adapter?.items
                            val index: Int? = currentItems?.indexOf(buttonItem)
                            var buttonData: ZButtonItemRendererData? = null
                            if (buttonItem is ZButtonItemRendererData) {
                                buttonData = buttonItem
                            }
                            if (buttonData != null) {
                                buttonData.zButtonItemData?.setEnabled(enabled)
                            }
                            val recyclerAdapter = fragment.adapter
                            if (recyclerAdapter != null) {
                                // The payload lets the renderer update just the enabled state. A
                                // null flag is sent as true in the payload, while setEnabled above
                                // gets the value as passed.
                                recyclerAdapter.notifyItemChanged(index!!, ZButtonItemVR.EnabledPayload(enabled ?: true))
                            }
                        }
                    }
                }
            }
            20 -> {
                val callback = target as GraphRequestBatch.Callback
                val progress = arg as ProgressOutputStream
                // The stream's batch is private to the served SDK.
                val batch = ProgressOutputStream::class.java.hidden("requests", progress) as GraphRequestBatch
                (callback as GraphRequestBatch.OnProgressCallback).onBatchProgress(batch, progress.batchProgress, progress.maxProgress)
            }
            21 -> {
                val accessTokenAppId = target as AccessTokenAppIdPair
                // The session's events state, the app-event queue and the event store are internal to
                // the served SDK.
                val appEvents = Class.forName("com.facebook.appevents.SessionEventsState").cast(arg)
                val queue = Class.forName("com.facebook.appevents.AppEventQueue")
                // The body runs only when the crash shield does not report the queue.
                if (!CrashShieldHandler.isObjectCrashing(queue)) {
                    try {
                        // The events are persisted under their access token and app id pair.
                        Class.forName("com.facebook.appevents.AppEventStore").call("persistEvents", null, accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        // Any Throwable is handed to the crash shield instead of propagating to the
                        // posting thread.
                        CrashShieldHandler.handleThrowable(e, queue)
                    }
                }
            }
            22 -> {
                val eventName = target as String
                val parameters = arg as Bundle
                // Follows the same crash-shield pattern as kind 21, keyed on the listener class:
                // logging is skipped while that class is flagged, and failures go to the shield.
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        // A new logger is built for each event from the SDK's application context.
                        val context = FacebookSdk.getApplicationContext()
                        AppEventsLogger.newLogger(context).logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            CodelessLoggingEventListener::class.java
                        )
                    }
                }
            }
            23 -> {
                // Reports loaded keys to the listener in arg, using the dispatcher's window index
                // and media period id.
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                (arg as DrmSessionEventListener).onDrmKeysLoaded(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId)
            }
            24 -> {
                // The ads source's component listener is package-private; its loader interface is not.
                val listener = target as AdsLoader.EventListener
                val mediaPeriodId = arg as MediaSource.MediaPeriodId
                val adGroupIndex = mediaPeriodId.adGroupIndex
                throw NullPointerException()
            }
            25 -> {
                // The listener gets the observer's network type as read when the task runs, not
                // when it was posted.
                val listeners = target as NetworkTypeObserver
                (arg as NetworkTypeObserver.Listener).onNetworkTypeChanged(listeners.networkType)
            }
            26 -> {
                val eventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val decoderName = arg as String
                // The dispatcher's listener is private to it.
                (VideoRendererEventListener.EventDispatcher::class.java.hidden("listener", eventDispatcher) as VideoRendererEventListener).onVideoDecoderReleased(decoderName)
            }
            27 -> {
                val localStore = target as com.google.firebase.firestore.local.i_2
                val viewChanges = arg as List<com.google.firebase.firestore.local.j_2>
                // View changes are applied in list order. For each one, references for added keys
                // are recorded first, then removed keys go to the delegate and are dropped from
                // the set.
                for (viewChange in viewChanges) {
                    val targetId = viewChange.a
                    val references = localStore.h
                    val added = viewChange.c
                    for (key in added) {
                        // The reference set keeps each key by target, so its lookups stay in step.
                        references.addReference(key, targetId)
                    }
                    val removed = viewChange.d
                    for (key in removed) {
                        // Removed keys go to the reference delegate before their references are dropped.
                        localStore.a.referenceDelegate.removeReference(key)
                    }
                    for (key in removed) {
                        references.removeReference(key, targetId)
                    }
                    if (!viewChange.b) {
                        val targets = localStore.j
                        val oldTargetData = targets.get(targetId)
                        // An unknown target id fails this hard assert before any target data is
                        // replaced.
                        Assert.hardAssert(
                            oldTargetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        val snapshotVersion = oldTargetData.e
                        val newTargetData = com.google.firebase.firestore.local.c1(
                            oldTargetData.a,
                            oldTargetData.b, oldTargetData.c, oldTargetData.d, snapshotVersion, snapshotVersion, oldTargetData.g
                        )
                        targets.put(targetId, newTargetData)
                        // The new target data is handed on only when this static check on the old
                        // and new data returns true.
                        if (com.google.firebase.firestore.local.i_2.c(oldTargetData, newTargetData, null)) {
                            localStore.i.a(newTargetData)
                        }
                    }
                }
            }
            else -> {
                val executor = target as com.google.firebase.firestore.util.h_2
                // Every kind not matched above lands here, so target and arg must be this pair.
                val command = arg as Runnable
                // The command runs inline on this thread, before the executor's slot is released.
                command.run()
                // Frees the slot taken for this command.
                executor.b.release()
            }
        }
    }
}
