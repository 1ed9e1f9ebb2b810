/*
 * Routes many unrelated callback interfaces through one class. The constructor stores a target
 * object in b and an integer kind in a, and each interface method casts b to the type it expects
 * before forwarding the event to it. The four methods then, invoke, attachCompleter and onClick
 * branch on a to pick that type; the other methods ignore a and assume a single target type.
 * Nothing checks that a and b match, so a mismatched pair fails with a ClassCastException only
 * when the callback fires.
 */
package androidx.camera.camera2.internal

import android.app.Application
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.app.appsflyer.AppsFlyerHelper
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingVMImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.RestaurantReviewViewModel
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/**
 * Shared callback: [a] selects the behaviour and [b] holds the object it acts on.
 */
class r0 : CallbackToFutureAdapter.Resolver<Any?>, com.facebook.applinks.b_2.a_2,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, com.google.android.exoplayer2.drm.DrmSessionManagerProvider,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, com.google.firebase.inject.Deferred.DeferredHandler<Any?>, SwipeRefreshLayout.OnRefreshListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>, NitroTagEditText.TagTextListener, ViewClickListener {
    /**
     * Kind selector, read only by the four switching methods. Any value without an explicit case
     * falls to the else branch, so in attachCompleter every kind other than 0 takes the
     * camera-control path.
     */
    @JvmField
    val a: Int

    /**
     * Target object, cast on every call to whatever type the invoked method needs and held for as
     * long as this callback is referenced.
     */
    @JvmField
    val b: Any

    /**
     * Parameters arrive as (target, kind), the reverse of the field order.
     */
    constructor(target: Any, kind: Int) {
        this.a = kind
        this.b = target
    }

    override fun a(linkData: com.facebook.applinks.b_2?) {
        val application = b as Application
        if (linkData != null) {
            val url = linkData.a
            if (url != null) {
                val scheme = url.scheme
                if (scheme != null && scheme.equals("exampleapp", ignoreCase = true)) {
                    AppsFlyerHelper.handleDeepLink(application, url.toString())
                }
            }
        }
    }

    /**
     * Null or empty text cancels the pending lookup, shows a tag count of 0 and clears the
     * adapter. Otherwise a lookup is started for the text, and both paths end by marking the
     * rating changed.
     */
    override fun onTagTextChanged(text: String?) {
        val controller = b as WriteReviewViewModel
        if (text.isNullOrEmpty()) {
            controller.tagHandler.call?.cancel()
            controller.listener?.updateTagCount(0)
            controller.tagAdapter.setData(ArrayList())
        } else {
            val repo = controller.tagHandler
            // The previous call is cancelled before it is replaced, so typing "ab" after "a"
            // leaves only the "ab" request referenced and enqueued.
            repo.call?.cancel()
            repo.call = repo.service.getUserTags(text)
            repo.listener.onStart()
            repo.call?.enqueue(UserTagCallback(repo))
        }
        controller.markRatingChanged()
    }

    /**
     * Forwards the pull-to-refresh gesture to the fragment's header view model.
     */
    override fun onRefresh() {
        (b as HomeListGenericHeaderFragment).getHeaderViewModel().onSwipeRefresh()
    }

    /**
     * Maps a collapse fraction to toolbar styling. For example, 0.3 gives white at alpha 0.3 with
     * a transparent status bar, no light status-bar flag and a blank title, then dummy alpha 0.3
     * and gradient alpha 0.7. At 1.0 the toolbar becomes opaque white, elevated, with a light
     * status bar, and its title is left untouched.
     */
    fun c(fraction: Float) {
        val activity = b as CollectionDetailsActivity
        // Exact float comparison, so only exactly 1.0 takes the collapsed branch; 0.999 still gets
        // the translucent styling.
        if (fraction != 1.0f) {
            activity.toolbarCollectionDetails.setBackgroundColor(ResourceUtils.getColorWithAlpha(fraction, R.color.color_white))
            ViewUtils.setStatusBarColor(activity, R.color.color_transparent)
            StatusBarUtils.clearLightStatusBar(activity)
            activity.toolbarCollectionDetails.title = ""
        } else {
            activity.toolbarCollectionDetails.setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
            activity.dummyContainer.elevation = ResourceUtils.getDimension(R.dimen.action_bar_offset)
            ViewUtils.setStatusBarColor(activity, R.color.sushi_color_white)
            StatusBarUtils.setLightStatusBar(activity)
        }
        // These two alphas sum to 1, cross-fading the dummy toolbar against the gradient.
        activity.viewToolbarDummy.alpha = fraction
        activity.viewToolbarGradientStatusBar.alpha = 1.0f - fraction
    }

    /** ExoPlayer's codec score (its ScoreProvider is package-private, so this is not declared as one). */
    fun d(o: Any?): Int {
        // Scores the stored format against the given codec: 1 if the format is supported, 0 if
        // not, and -1 if the support query throws.
        val format = b as Format
        val codecInfo = o as MediaCodecInfo
        var score = -1
        try {
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // A failed query keeps the score of -1
        }
        return score
    }

    /**
     * Returns the same stored manager for every media item.
     */
    override fun get(item: MediaItem): DrmSessionManager {
        return b as DrmSessionManager
    }

    /**
     * Kind 8 copies the task's outcome into the stored source and returns null: it sets the result
     * on success or the exception when one exists. A task that failed with no exception, such as a
     * cancelled one, leaves the source pending. Any other kind reads task.result, which throws for
     * a failed task, so failure propagates instead of returning the stored object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (a) {
            8 -> {
                val source = b as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else if (task.exception != null) {
                    source.setException(task.exception!!)
                }
                return null
            }
            else -> {
                val firestore = b as com.google.firebase.firestore.f_2
                task.result
                return firestore
            }
        }
    }

    /**
     * Holds the stored object's monitor while replacing its field a with the provider's value and
     * then calling e() and c(). Code that locks the same object therefore sees the three steps
     * together.
     */
    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        val credentialsProvider = b as com.google.firebase.firestore.auth.b_2
        synchronized(credentialsProvider) {
            credentialsProvider.a = provider.get() as com.google.firebase.auth.internal.a_2
            credentialsProvider.e()
            credentialsProvider.a.c()
        }
    }

    /**
     * In both branches o must be a Player.Listener. Kind 4 reports the play-when-ready flag and
     * playback state, and every other kind reports the stored track-selection parameters.
     */
    override fun invoke(o: Any) {
        when (a) {
            4 -> {
                // ExoPlayer's PlaybackInfo is package-private: its two fields are read reflectively.
                val playbackInfo = b
                val listener = o as Player.Listener
                listener.onPlayerStateChanged(
                    playbackInfo.javaClass.hidden("playWhenReady", playbackInfo) as Boolean,
                    playbackInfo.javaClass.hidden("playbackState", playbackInfo) as Int,
                )
            }
            else -> {
                val parameters = b as TrackSelectionParameters
                val listener = o as Player.Listener
                listener.onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    /**
     * Both branches return a label used only to describe the future. Kind 0 hands b and the
     * completer to the torch task's preCapture lambda, and other kinds post a runnable carrying b
     * and the completer onto the control's executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (a) {
            0 -> {
                // CameraX's capture pipeline torch task turns the torch on for this completer.
                Camera2CapturePipeline.TorchTask::class.java.call("lambda\$preCapture\$0", b, completer)
                return "TorchOn"
            }
            else -> {
                val options = b as Camera2CameraControl
                val task = androidx.asynclayoutinflater.view.IdDispatchRunnable(4, options, completer)
                (Camera2CameraControl::class.java.hidden("mExecutor", options) as java.util.concurrent.Executor).execute(task)
                return "clearCaptureRequestOptions"
            }
        }
    }

    /**
     * Kinds 0 through 13 each map to one close, retry or reload action on b. Any other kind treats
     * b as a review view model.
     */
    override fun onClick(view: View) {
        when (a) {
            0 -> (b as AppBlockerWebViewDialogFragment).onCloseClicked()
            1 -> (b as UnlockFlowViewModel).interaction.retry()
            2 -> (b as ProMembershipRefundSuccessFragment).interactor?.repository?.fetchData()
            3 -> (b as LoadingErrorStateData).clickListener?.onClick(view)
            4 -> (b as BeenHereFragment).listFetcher?.retry()
            5 -> {
                val model = b as FeedListFragmentViewModel
                model.loadFeed(model.feedParams)
            }
            6 -> (b as ZomatoMoneyLandingVMImpl).loadData(false)
            7 -> (b as ProductListingViewModel).onRetryClicked()
            8 -> (b as ChatInitHelper).retryInit()
            9 -> {
                // The fragment's own arguments bundle is passed back in, so the reload uses the
                // parameters the fragment was created with.
                val fragment = b as OrderHistoryFragment
                fragment.viewModel?.loadOrders(fragment.arguments)
            }
            10 -> GenericFormBottomSheetVMImpl.handleRetryClick(b as GenericFormBottomSheetVMImpl)
            11 -> (b as GenericListingViewModel).fetchData()
            12 -> {
                val activity = b as SelectMediaActivity
                PermissionHelper.requestPermission(activity.permissionHandler, activity.mediaType)
            }
            13 -> (b as PhotosParentFragment).viewModel?.retry()
            else -> {
                val viewModel = b as RestaurantReviewViewModel
                // The listener is notified only when a review exists and the reference yields a
                // listener; getReview is read again for the argument.
                if (viewModel.reviewRvData?.getReview() != null) {
                    viewModel.listenerRef.get()?.onReviewClicked(viewModel.reviewRvData?.getReview())
                }
            }
        }
    }

    /**
     * b must be a one-argument function; the success value is passed straight to it, and its
     * return value is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) {
        (b as (Any?) -> Any?).invoke(o)
    }
}
