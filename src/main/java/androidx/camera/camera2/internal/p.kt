package androidx.camera.camera2.internal

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippetView
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityAnimatorListener
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.facebook.GraphRequestBatch
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.ads.AdsMediaSource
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
 * Runs one of several unrelated deferred tasks: [a] selects the task, [b] and [c] carry its arguments.
 */
class p(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts b and c to the types it expects, so a mismatch between a and its
        // arguments throws ClassCastException here, when the task runs.
        when (a) {
            0 -> (b as CameraCaptureCallback).onCaptureCompleted(c as CameraCaptureResult)
            1 -> {
                val camera = b as Camera2CameraImpl
                val captureConfigs = c as List<*>
                // Read before E runs, so the finally step calls h() on this same object even if E
                // replaces camera.h.
                val cameraControl = camera.h
                try {
                    camera.E(captureConfigs)
                } finally {
                    // Runs whether or not E throws.
                    cameraControl.h()
                }
            }
            2 -> {
                val primary = b as androidx.camera.core.b1
                val secondary = c as androidx.camera.core.b1?
                primary.b()
                // Only primary is required; secondary may be null and is then skipped.
                secondary?.b()
            }
            3 -> {
                val owner = b as ImageCapture.g_2
                val value = c as androidx.camera.core.n0
                owner.e.a(value)
            }
            4 -> {
                val value = b as androidx.camera.core.s0
                val consumer = c as androidx.camera.core.impl.h0.a_2
                consumer.a(value)
            }
            5 -> {
                val listener = b as SurfaceRequest.g_2
                val info = c as SurfaceRequest.f_2
                (listener as androidx.camera.view.o).a(info)
            }
            6 -> {
                val adapter = b as LiveDataObservable.a_2
                val result = c as LiveDataObservable.b_2
                // Only forwards results while the adapter is still active.
                if (adapter.a.get()) {
                    val error = result.b
                    val observer = adapter.b
                    // No error means result.a holds the value, which is forwarded to the observer.
                    if (error == null) {
                        check(error == null) { "Result contains an error. Does not contain a value." }
                        (observer as androidx.camera.view.l_2).a(result.a)
                    } else {
                        val streamObserver = observer as androidx.camera.view.l_2
                        val pending = streamObserver.e
                        if (pending != null) {
                            // Cancels the pending future without interrupting it, then clears the
                            // field so it is not cancelled again later.
                            pending.cancel(false)
                            streamObserver.e = null
                        }
                        // On an error the stream state falls back to IDLE.
                        streamObserver.b(PreviewView.StreamState.IDLE)
                    }
                }
            }
            7 -> {
                val implementation = b as androidx.camera.view.w
                val surfaceRequest = c as SurfaceRequest
                val callback = implementation.f
                // a() runs before the new request and size are stored, so it still sees the
                // previous request.
                callback.a()
                callback.b = surfaceRequest
                val size = surfaceRequest.b
                callback.a = size
                callback.d = false
                // When b() returns false, the surface holder is pinned to the requested size, e.g.
                // 1920x1080.
                if (!callback.b()) {
                    androidx.camera.core.q0.a("SurfaceViewImpl")
                    implementation.e.holder.setFixedSize(size.width, size.height)
                }
            }
            8 -> {
                val helper = b as androidx.constraintlayout.motion.widget.l_2
                val views = c as Array<View>
                // -1 means no tag id is set; View.setTag(int, Object) rejects ids that are not
                // resource ids.
                if (helper.p != -1) {
                    for (view in views) {
                        // nanoTime is read once per view, so each view gets its own timestamp.
                        view.setTag(helper.p, System.nanoTime())
                    }
                }
                if (helper.q != -1) {
                    for (view in views) {
                        view.setTag(helper.q, null)
                    }
                }
            }
            10 -> {
                val command = b as Runnable
                val executor = c as androidx.room.v
                try {
                    command.run()
                } finally {
                    // Runs even if the command throws.
                    executor.a()
                }
            }
            11 -> {
                val wrapper = b as androidx.window.layout.i_2.c_2
                val newLayoutInfo = c as androidx.window.layout.o
                wrapper.c.accept(newLayoutInfo)
            }
            12 -> {
                val worker = b as ConstraintTrackingWorker
                val innerFuture = c as com.google.common.util.concurrent.p<ListenableWorker.Result>
                // Holding worker.f makes checking g and completing the future one atomic step.
                synchronized(worker.f) {
                    if (worker.g) {
                        // Once g is set, the outer future completes with Retry instead of the
                        // inner result.
                        worker.h.h(ListenableWorker.Result.Retry())
                    } else {
                        worker.h.j(innerFuture)
                    }
                }
            }
            13 -> {
                val callback = b as ResponseCallback<Any?>?
                val resource = c as NetworkResource<*>
                // With no callback the response is dropped.
                if (callback != null) {
                    var selectedTabData: Any? = null
                    val response = resource.data as MasterApiResponseData?
                    if (response != null) {
                        val tabsMetadata = response.tabsMetadata
                        if (tabsMetadata != null) {
                            val tabs = tabsMetadata.tabs
                            if (tabs != null) {
                                // The first tab marked selected wins; a null flag counts as not
                                // selected.
                                val selectedTab = tabs.firstOrNull { it.isSelected == true }
                                if (selectedTab != null) {
                                    selectedTabData = selectedTab.tabData
                                }
                            }
                        }
                    }
                    // Called with null when the response, metadata, tabs or a selected tab is
                    // missing.
                    callback.onSuccess(selectedTabData)
                }
            }
            14 -> {
                val activity: MenuCartActivity = b as ResMenuCartActivity
                val deeplink = c as String
                activity.openDeeplink(deeplink, null, false)
                // resId stays null when the view model or menu repo is absent; the event is still
                // logged.
                var resId: Int? = null
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    val menuRepo = viewModel.getMenuRepo()
                    if (menuRepo != null) {
                        resId = menuRepo.resId
                    }
                }
                MenuARAnalytics.logEvent(MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN, resId)
            }
            15 -> {
                val fragment = b as NpsReviewPageItemsFragment
                val view = c as ReviewSectionView
                val activity = fragment.activity
                // Skips scrolling when the fragment has no activity or the activity is finishing.
                if (activity != null && !activity.isFinishing) {
                    val scrollView = fragment.binding.scrollView
                    NpsReviewPageItemsFragment.scrollToView(scrollView, view)
                }
            }
            16 -> {
                val container: View = b as LinearLayout
                val snippet = c as AssistedBuyingSnippetView
                // Extra start padding adds to the base, e.g. 16 + 8 gives 24; the vertical padding
                // is used for both top and bottom.
                val start = snippet.startPadding + snippet.extraStartPadding
                val vertical = snippet.verticalPadding
                container.setPadding(start, vertical, snippet.endPadding, vertical)
            }
            17 -> {
                val router = b as DeepLinkRouter
                val uri = c as Uri
                // Only the query part of the uri is passed on.
                val intents = arrayOf(QrCaptureActivity.newIntent(router, uri.query, null))
                router.launchIntents(intents)
            }
            18 -> {
                val container: View = b as ConstraintLayout
                val activity = c as HomeActivity
                // Slides the container back to its resting position over 150 ms.
                container.animate().setDuration(150L).setInterpolator(FastOutSlowInInterpolator()).translationY(0.0f)
                    .setListener(HomeActivityAnimatorListener(activity))
            }
            19 -> {
                val fragment = b as ZFEOnboardingFragment
                val enabled = c as Boolean?
                val adapter = fragment.adapter
                if (adapter != null) {
                    val items = adapter.items
                    if (items != null) {
                        // Only the first button item is updated.
                        val buttonItem = items.firstOrNull { it is ZButtonItemRendererData }
                        if (buttonItem != null) {
                            val currentItems = fragment.adapter?.items
                            // The index comes from a fresh read of the adapter items.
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
                                // The payload lets the row rebind just its enabled state; a null
                                // flag is sent as true.
                                recyclerAdapter.notifyItemChanged(index!!, ZButtonItemVR.EnabledPayload(enabled ?: true))
                            }
                        }
                    }
                }
            }
            20 -> {
                val callback = b as GraphRequestBatch.a_2
                val progress = c as com.facebook.l_2
                val batch = progress.a
                (callback as GraphRequestBatch.c_2).b()
            }
            21 -> {
                val accessTokenAppId = b as AccessTokenAppIdPair
                val appEvents = c as com.facebook.appevents.l_2
                // The body runs only when this check returns false.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.f_2::class.java)) {
                    try {
                        com.facebook.appevents.g_2.a(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        // Any Throwable is handed to the same helper instead of propagating to the
                        // posting thread.
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.f_2::class.java, e)
                    }
                }
            }
            22 -> {
                val eventName = b as String
                val parameters = c as Bundle
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.a_2::class.java)) {
                    try {
                        val context = com.facebook.f_2.a()
                        AppEventsLogger(context, null, null).a.d(parameters, eventName)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.codeless.a_2::class.java,
                            e
                        )
                    }
                }
            }
            23 -> {
                val eventDispatcher = b as DrmSessionEventListener.EventDispatcher
                (c as DrmSessionEventListener).G(eventDispatcher.a, eventDispatcher.b)
            }
            24 -> {
                val listener = b as AdsMediaSource.b_2
                val mediaPeriodId = c as com.google.android.exoplayer2.source.u.a_2
                val adGroupIndex = mediaPeriodId.b
                throw NullPointerException()
            }
            25 -> {
                val listeners = b as com.google.android.exoplayer2.util.n
                (c as com.google.android.exoplayer2.util.n.a_2).a(listeners.b())
            }
            26 -> {
                val eventDispatcher = b as com.google.android.exoplayer2.video.n.a_2
                val decoderName = c as String
                eventDispatcher.b.d(decoderName)
            }
            27 -> {
                val localStore = b as com.google.firebase.firestore.local.i_2
                val viewChanges = c as List<com.google.firebase.firestore.local.j_2>
                // For each view change, added references are registered before removed keys are
                // processed.
                for (viewChange in viewChanges) {
                    val targetId = viewChange.a
                    val references = localStore.h
                    val added = viewChange.c
                    for (key in added) {
                        val reference = com.google.firebase.firestore.local.c_2(key, targetId)
                        // Both reference sets get the same entry so they stay in step.
                        references.a = references.a.a(reference)
                        references.b = references.b.a(reference)
                    }
                    val removed = viewChange.d
                    for (key in removed) {
                        // Removed keys go to i() before their references are dropped.
                        localStore.a.f().i(key)
                    }
                    for (key in removed) {
                        val reference = com.google.firebase.firestore.local.c_2(key, targetId)
                        references.a = references.a.e(reference)
                        references.b = references.b.e(reference)
                    }
                    // The limbo-free snapshot version is set only when viewChange.b is false.
                    if (!viewChange.b) {
                        val targets = localStore.j
                        val oldTargetData = targets.get(targetId)
                        // The target must already be tracked; an unknown id fails this assertion.
                        Assert.hardAssert(
                            oldTargetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        val snapshotVersion = oldTargetData.e
                        // Copies the target data with both version fields set to its current
                        // version e.
                        val newTargetData = com.google.firebase.firestore.local.c1(
                            oldTargetData.a,
                            oldTargetData.b, oldTargetData.c, oldTargetData.d, snapshotVersion, snapshotVersion, oldTargetData.g
                        )
                        targets.put(targetId, newTargetData)
                        // The new data is persisted only when c() returns true for the old and new
                        // data.
                        if (com.google.firebase.firestore.local.i_2.c(oldTargetData, newTargetData, null)) {
                            localStore.i.a(newTargetData)
                        }
                    }
                }
            }
            else -> {
                val executor = b as com.google.firebase.firestore.util.h_2
                // Every a not matched above lands here, so b and c must be this pair.
                val command = c as Runnable
                command.run()
                // Frees the slot taken for this command.
                executor.b.release()
            }
        }
    }
}
