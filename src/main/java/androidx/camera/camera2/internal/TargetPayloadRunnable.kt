/*
 * Runs one of many unrelated deferred actions chosen by taskId, casting the untyped target and
 * payload to whatever that branch expects. The constructor fixes the id and both arguments, and
 * run() performs only the matching branch. Any id from 0 to 28 has its own branch, and every other
 * value, including negatives, falls to the last branch, which posts menu LiveData. The branches
 * forward camera session and callback events, save a captured image, release a preview surface,
 * schedule a profile write, size and animate views, send analytics pings, apply Firestore
 * credential changes and stream messages, complete task sources, and update a menu rail selection.
 * Casts and !! assertions mean a wrong type or a null argument fails at run time with
 * ClassCastException or NullPointerException.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.app.job.JobParameters
import android.content.ContentValues
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText

import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.core.ImageSaver
import androidx.camera.core.SurfaceRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.profileinstaller.ProfileInstallerInitializer

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.faq.views.GenericFaqToolbar
import com.application.zomato.tabbed.home.HideAnimatorListener
import com.application.zomato.tabbed.home.HomeActivity
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.FacebookSdk
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.SubcategoryRailHelper
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ImageTextType38ViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

import java.io.File
import java.io.IOException
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.RejectedExecutionException

import kotlin.math.roundToInt

import org.json.JSONException

/**
 * taskId selects the branch. target is usually the object acted on and payload its argument, but
 * branch 6 ignores target and branch 26 takes the data as target and the fragment as payload.
 */
class TargetPayloadRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Used only by branch 16. target must be non-null and payload must be a Provider, or the cast
     * and !! throw before the lock is taken.
     */
    private fun addProvider() {
        // Firebase's LazySet is package-private, its sets private: reached reflectively.
        val lazySet = target!!
        val provider = payload as com.google.firebase.inject.Provider<Any?>
        // The null check on the resolved set and the add happen under the lazySet lock, so a provider is
        // either queued unresolved or resolved and added to the set, never both.
        synchronized(lazySet) {
            @Suppress("UNCHECKED_CAST")
            val actualSet = lazySet.javaClass.hidden("actualSet", lazySet) as MutableSet<Any?>?
            if (actualSet == null) {
                @Suppress("UNCHECKED_CAST")
                (lazySet.javaClass.hidden("providers", lazySet) as MutableSet<Any?>).add(provider)
            } else {
                // get() is called while the set's lock is held, so any work the provider does
                // blocks other callers that synchronize on the same set.
                actualSet.add(provider.get())
            }
        }
    }

    override fun run() {
        // Each branch casts its own arguments, so the caller must pair the id with matching target
        // and payload types, or the branch throws.
        when (taskId) {
            0 -> {
                // Branch 0 finishes a closing session: it drops the instance from the repository,
                // then notifies the instance and its state callback with the payload session.
                val l2Instance = target as SynchronizedCaptureSessionBaseImpl
                val activePausedSession = payload as SynchronizedCaptureSession?

                val cameraStateRegistry = l2Instance.mCaptureSessionRepository
                // Both removals happen under the same lock, so a reader holding
                // the repository's lock never sees the instance in only one collection.
                synchronized(cameraStateRegistry.mLock) {
                    cameraStateRegistry.mCaptureSessions.remove(l2Instance)
                    cameraStateRegistry.mClosingCaptureSession.remove(l2Instance)
                }
                // Both notifications run after the synchronized block ends, so neither callback
                // runs while the repository lock is held. onSessionFinished runs before onClosed
                // is forwarded. A null payload throws here, after the removals have already
                // happened.
                l2Instance.onSessionFinished(activePausedSession!!)
                l2Instance.mCaptureSessionStateCallback!!.onClosed(activePausedSession)
            }
            1 -> {
                // CameraX's state-callback wrapper is package-private in its compat package: its wrapped
                // callback is read reflectively.
                val jobScheduler = target!!
                // The payload session must be non-null because the !! below asserts it. The event
                // is forwarded through the API 26 compat helper.
                val unusedSession = payload as CameraCaptureSession?

                ApiCompat.Api26Impl.onCaptureQueueEmpty(jobScheduler.javaClass.hidden("mWrappedCallback", jobScheduler) as CameraCaptureSession.StateCallback, unusedSession!!)
            }
            2 -> {
                // CameraX's device state-callback wrapper is package-private: its wrapped callback is read reflectively.
                val cameraAvailability = target!!
                // Branch 2 forwards onClosed for the payload device to the wrapped device
                // callback.
                val cameraDevice = payload as CameraDevice

                (cameraAvailability.javaClass.hidden("mWrappedCallback", cameraAvailability) as CameraDevice.StateCallback).onClosed(cameraDevice)
            }
            3 -> {
                // CameraX's availability-callback wrapper is package-private: its wrapped callback is read reflectively.
                val deferState = target!!
                // Branch 3 forwards onCameraAvailable for the payload camera id to the wrapped
                // availability callback.
                val cameraId = payload as String

                (deferState.javaClass.hidden("mWrappedCallback", deferState) as CameraManager.AvailabilityCallback).onCameraAvailable(cameraId)
            }
            4 -> {
                // Branch 4 moves a temporary image file to the destination set in the save
                // options, then reports success or failure.
                val imageSaver = target as ImageSaver
                val file = payload as File

                // The save location is CameraX's OutputFileOptions, read by its real getters.
                val saveLocation = imageSaver.d
                // Whichever path runs fills these fields. hasError alone decides which report is
                // made after the try block.
                var saveError: ImageSaver.SaveError? = null
                var errorMsg: String? = null
                var cause: Exception? = null
                var hasError = false
                var destinationUri: Uri? = null

                try {
                    when {
                        // The insert path is taken only when the collection, resolver and values are all set.
                        // If neither a stream nor a file is set either, nothing is written, no error is raised
                        // and the success callback gets a null Uri.
                        saveLocation.saveCollection == null || saveLocation.contentResolver == null || saveLocation.contentValues == null -> {
                            // When both an output stream and a file are set, the stream is used
                            // and the file is ignored.
                            if (saveLocation.outputStream != null) {
                                ImageSaver.a(file, saveLocation.outputStream!!)
                            } else if (saveLocation.file != null) {
                                val saveLocationFile = saveLocation.file!!
                                // renameTo behaves differently by platform when the target exists,
                                // so any existing destination is deleted first. A failed rename is
                                // reported as FILE_IO_FAILED with no cause.
                                if (saveLocationFile.exists()) {
                                    saveLocationFile.delete()
                                }
                                if (!file.renameTo(saveLocationFile)) {
                                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                    errorMsg = "Failed to rename file."
                                    hasError = true
                                } else {
                                    destinationUri = Uri.fromFile(saveLocationFile)
                                }
                            }
                        }
                        else -> {
                            val targetContentValues = saveLocation.contentValues
                            // The option values are copied, so adding is_pending changes only this
                            // copy and leaves the caller's ContentValues untouched.
                            val values: ContentValues = if (targetContentValues != null) ContentValues(targetContentValues) else ContentValues()

                            if (Build.VERSION.SDK_INT >= 29) {
                                // From API 29 the MediaStore row is inserted as pending, which
                                // hides it from other apps until it is marked done.
                                values.put("is_pending", 1)
                            }
                            val insertedUri = saveLocation.contentResolver!!.insert(saveLocation.saveCollection!!, values)
                            if (insertedUri == null) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMsg = "Failed to insert URI."
                                hasError = true
                            } else {
                                // A false result is reported as FILE_IO_FAILED. Either way, the
                                // inserted Uri is still passed on by the call after this if/else.
                                if (!imageSaver.b(file, insertedUri)) {
                                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                    errorMsg = "Failed to save to URI."
                                    hasError = true
                                } else {
                                    destinationUri = insertedUri
                                }
                                imageSaver.e(insertedUri)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // IOException, IllegalArgumentException and SecurityException all map to the
                    // same FILE_IO_FAILED message and keep the exception as the cause. Any other
                    // exception propagates out of the branch after the finally block runs.
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMsg = "Failed to write destination file."
                    hasError = true
                } catch (e: IllegalArgumentException) {
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMsg = "Failed to write destination file."
                    hasError = true
                } catch (e: SecurityException) {
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMsg = "Failed to write destination file."
                    hasError = true
                } finally {
                    // The temporary file is deleted on every path. After a successful rename it no
                    // longer exists under this name, so delete just returns false.
                    file.delete()
                }

                val finalHasError = hasError
                val finalErrorMsg = errorMsg
                val finalSaveError = saveError
                val finalCause = cause
                val finalUri = destinationUri

                // A failure is reported at once on the current thread. Success is handed to
                // execute wrapped with id 3 and the destination Uri. That Uri is null when no
                // stream, file or insert target was set.
                if (finalHasError) {
                    imageSaver.d(finalSaveError!!, finalErrorMsg!!, finalCause)
                } else {
                    try {
                        imageSaver.e.execute(
                            DeferredActionRunnable(
                                3, imageSaver, finalUri
                            )
                        )
                    } catch (e: RejectedExecutionException) {
                        // If the executor refuses the task, the outcome is only logged, and no
                        // success or error report reaches the caller.
                        androidx.camera.core.Logger.e("ImageSaver", "The executor rejected the saved-image callback.")
                    }
                }
            }
            5 -> {
                // camera-view's TextureViewImplementation and its surface-not-in-use listener are package-private:
                // its request, release future and listener are reached reflectively.
                val viewFinder = target!!
                // Branch 5 clears the stored request and its release future only when the stored
                // request is the very same object as the payload (===). This keeps a finished
                // older request from wiping a newer one.
                val request = payload as SurfaceRequest?
                val implementation = Class.forName("androidx.camera.view.TextureViewImplementation")
                val currentRequest = implementation.hidden("mSurfaceRequest", viewFinder)
                if (currentRequest != null && currentRequest === request) {
                    implementation.setHidden("mSurfaceRequest", viewFinder, null)
                    implementation.setHidden("mSurfaceReleaseFuture", viewFinder, null)
                }
                // The listener is notified and then cleared whether or not the request matched, so
                // one set listener fires at most once.
                implementation.hidden("mOnSurfaceNotInUseListener", viewFinder)?.let { listener ->
                    Class.forName("androidx.camera.view.PreviewViewImplementation\$OnSurfaceNotInUseListener").call("onSurfaceNotInUse", listener)
                    implementation.setHidden("mOnSurfaceNotInUseListener", viewFinder, null)
                }
            }
            6 -> {
                // Branch 6 ignores target. payload is the context handed to the background profile
                // write.
                val context = payload as Context

                // Before API 28 a plain Handler on the main looper is used. ProfileInstaller's async handler
                // factory and its background write are package-private or private: called reflectively.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Class.forName("androidx.profileinstaller.ProfileInstallerInitializer\$Handler28Impl").call("createAsync", null, Looper.getMainLooper()) as Handler
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so the random extra wait is 0 to 999 ms. The write
                // therefore runs between 5000 and 5999 ms after posting, on the main looper.
                val randomWaitTime = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed({ ProfileInstallerInitializer::class.java.call("writeInBackground", null, context) }, 5000 + randomWaitTime.toLong())
            }
            7 -> {
                // Branch 7 sets the bottom sheet's peek height to the sheet minimum and makes the
                // title view at least that tall. For example, a title 120 px high with a minimum
                // of 200 gets height 200, while one 300 px high keeps 300.
                val cardTitle = target as View
                val sheet = payload as BottomSheetBookmarkCollectionAction

                val textHeight = cardTitle.height
                val minSize = sheet.minSheetHeight()
                val parentView = cardTitle.parent as View
                // The parent's layout params must carry a BottomSheetBehavior, otherwise from()
                // throws IllegalArgumentException.
                val bottomSheetBehaviorGlobalParent = BottomSheetBehavior.from(parentView)
                bottomSheetBehaviorGlobalParent.setPeekHeight(minSize)
                cardTitle.layoutParams.height = if (textHeight <= sheet.minSheetHeight()) sheet.minSheetHeight() else textHeight
            }
            8 -> {
                val genericFaqToolbar = target as GenericFaqToolbar
                // Branch 8 passes the stepper data, which may be null, straight to the toolbar's
                // progress stepper.
                val data = payload as ZTimelineProgressStepperData?

                genericFaqToolbar.progressStepper.setData(data)
            }
            9 -> {
                val bubbleContainer = target as ConstraintLayout
                val context = payload as HomeActivity

                // The container slides down by its own height over 150 ms. A ViewPropertyAnimator
                // starts on its own, so no start() call is needed. The listener is given the home
                // activity.
                bubbleContainer.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(150)
                    .translationY(bubbleContainer.height.toFloat())
                    .setListener(
                        HideAnimatorListener(context)
                    )
            }
            10 -> {
                // Branch 10 posts one install event per application id to the Graph API, then
                // records when it did so under the key "ping" plus the id in a private preferences
                // file.
                val context = target as Context
                val applicationId = payload as String

                val facebookSdk = FacebookSdk
                // The whole block is skipped while the crash shield has flagged the SDK object.
                if (!CrashShieldHandler.isObjectCrashing(facebookSdk)) {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(context)
                        val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                        val pingKey = "ping".plus(applicationId)
                        // A stored value of 0 means no ping has been recorded yet. Any other
                        // timestamp causes the send to be skipped.
                        val lastPing = preferences.getLong(pingKey, 0)
                        // A JSON failure is rethrown as FacebookException. That is an Exception,
                        // so the outer catch drops it without reaching the crash shield.
                        val publishParams = try {
                            AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context),
                                FacebookSdk.getLimitEventAndDataUsage(context),
                                context
                            )
                        } catch (je: JSONException) {
                            throw FacebookException("An error occurred while publishing install.", je)
                        }
                        // For application id 123, the request path becomes "123/activities".
                        val publishUrl = java.lang.String.format("%s/activities", *arrayOf(applicationId))
                        val postRequest = GraphRequest.Companion.newPostRequest(null, publishUrl, publishParams, null)
                        // The request is only sent when no ping has been recorded yet.
                        if (lastPing == 0L && postRequest.executeAndWait().error == null) {
                            val ts = System.currentTimeMillis()
                            val editor = preferences.edit()
                            editor.putLong(pingKey, ts)
                            // apply() writes the preference asynchronously and does not report
                            // failure.
                            editor.apply()
                        }
                    } catch (ex: Exception) {
                    } catch (t: Throwable) {
                        // Exceptions are swallowed by the preceding catch; only other Throwables
                        // reach the crash shield.
                        CrashShieldHandler.handleThrowable(t, facebookSdk)
                    }
                }
            }
            11 -> {
                val rootView = target as View
                // The matching view observer is internal to the served SDK and processes a view privately: reached
                // reflectively.
                val observerClass = Class.forName("com.facebook.appevents.aam.MetadataViewObserver")
                // The cast throws ClassCastException when the payload is not an instance of the
                // observer class. That happens before the crash-shield check, so the shield never
                // sees it.
                val manualMatchingRules = observerClass.cast(payload)

                // While the shield has flagged the observer class, the branch does nothing.
                if (!CrashShieldHandler.isObjectCrashing(observerClass)) {
                    try {
                        // Only EditText roots are processed; other views are ignored.
                        if (rootView is EditText) {
                            observerClass.call("process", manualMatchingRules, rootView)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, observerClass)
                    }
                }
            }
            12 -> {
                // The view indexer's timer and last digest are private in the served SDK: reached reflectively.
                val indexer = target as com.facebook.appevents.codeless.ViewIndexer
                // Branch 12 cancels any running indexing timer, resets the stored digest to null,
                // and starts a new timer. The new timer runs the task at once and then every 1000
                // ms.
                val task = payload as TimerTask
                val indexerClass = com.facebook.appevents.codeless.ViewIndexer::class.java

                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.ViewIndexer::class.java)) {
                    try {
                        try {
                            (indexerClass.hidden("indexingTimer", indexer) as Timer?)?.cancel()
                            indexerClass.setHidden("previousDigest", indexer, null)
                            val timer = Timer()
                            timer.scheduleAtFixedRate(task, 0, 1000)
                            // The new timer is stored in the same field, so the next call to this
                            // branch cancels it before starting another.
                            indexerClass.setHidden("indexingTimer", indexer, timer)
                        } catch (ex: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, com.facebook.appevents.codeless.ViewIndexer::class.java)
                    }
                }
            }
            13 -> {
                // Branch 13 ends the job with needsReschedule false, so the system does not retry
                // it.
                val scheduler = target as JobInfoSchedulerService
                val params = payload as JobParameters

                scheduler.jobFinished(params, false)
            }
            14 -> {
                // The dispatcher's listener is private in the served ExoPlayer: read reflectively. Its shrunk A is
                // taken as onAudioSinkError, the first of its two error callbacks.
                val audioRendererEventListenerEventDispatcher = target as AudioRendererEventListener.EventDispatcher
                // The exception must be non-null because the !! below asserts it.
                val ex = payload as Exception?

                (AudioRendererEventListener.EventDispatcher::class.java.hidden("listener", audioRendererEventListenerEventDispatcher) as AudioRendererEventListener).onAudioSinkError(ex!!)
            }
            15 -> {
                // The dispatcher's listener is private in the served ExoPlayer: read reflectively; n is its one
                // error callback, onVideoCodecError.
                val videoRendererEventListenerEventDispatcher = target as VideoRendererEventListener.EventDispatcher
                // The exception must be non-null because the !! below asserts it.
                val ex = payload as Exception?

                (VideoRendererEventListener.EventDispatcher::class.java.hidden("listener", videoRendererEventListenerEventDispatcher) as VideoRendererEventListener).onVideoCodecError(ex!!)
            }
            16 -> {
                // Branch 16 uses this runnable's target as the set and payload as the provider.
                this.addProvider()
            }
            17 -> {
                // Branch 17 runs the task on the current thread. On success nothing is reported
                // here.
                val task = target as Runnable
                // The scheduled future's completer is package-private in the served Firebase: its setException
                // is called reflectively.
                val contract = payload

                try {
                    // Exceptions are reported to the completer and then rethrown so the caller still
                    // sees them; Errors bypass it.
                    task.run()
                } catch (e: Exception) {
                    Class.forName("com.google.firebase.concurrent.DelegatingScheduledFuture\$Completer").call("setException", contract, e)
                    throw e
                }
            }
            18 -> {
                // Branch 18 attaches the listener to a headless fragment tagged
                // FirestoreOnStopObserverFragment. It reuses a found fragment and creates a new
                // one only when none exists or the found one is being removed.
                val activity = target as Activity
                val listener = payload as Runnable?

                @Suppress("DEPRECATION")
                val foundFragment = ActivityScope.a(
                    ActivityScope.StopListenerFragment::class.java,
                    activity.fragmentManager.findFragmentByTag("FirestoreOnStopObserverFragment"),
                    "FirestoreOnStopObserverFragment"
                )

                val fragment = if (foundFragment == null || foundFragment.isRemoving) {
                    val newFragment = ActivityScope.StopListenerFragment()

                    @Suppress("DEPRECATION")
                    activity.fragmentManager.beginTransaction()
                        .add(newFragment, "FirestoreOnStopObserverFragment")
                        .commitAllowingStateLoss()

                    // Running the pending transaction at once registers the fragment under its tag
                    // now. A second call made right after then finds this fragment instead of
                    // adding a duplicate.
                    @Suppress("DEPRECATION")
                    activity.fragmentManager.executePendingTransactions()

                    newFragment
                } else {
                    foundFragment
                }

                fragment.a.a(listener)
            }
            19 -> {
                // Branch 19 applies a credential change. The engine's internal object is asserted
                // to exist before anything else runs.
                val syncEngine = target as com.google.firebase.firestore.core.g_2
                val credential = this.payload as com.google.firebase.firestore.auth.c_2

                Assert.b(syncEngine.f != null, "SyncEngine not yet initialized")
                Logger.a(
                    "FirestoreClient", "Credential changed. Current user: %s", credential.a
                )
                val syncEngineInternal = syncEngine.f
                // In Kotlin, != uses equals, so an equal credential object counts as the same
                // user, and none of the cleanup below runs.
                val userChanged = syncEngineInternal.m != credential
                syncEngineInternal.m = credential

                if (userChanged) {
                    val previousUserAffected = syncEngineInternal.k
                    // On a user change, every pending wait-for-writes task is failed with
                    // CANCELLED.
                    for (callbacks in previousUserAffected.values) {
                        for (taskCompletionSource in callbacks) {
                            taskCompletionSource.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED
                                )
                            )
                        }
                    }
                    // The map is cleared after the loop, so the same tasks are not failed again on
                    // a later change.
                    previousUserAffected.clear()

                    val localStoreInternal = syncEngineInternal.a_5
                    val oldBatches =
                        localStoreInternal.c.j()
                    localStoreInternal.b(credential)
                    val indexTask = androidx.activity.IdDispatchRunnable(localStoreInternal, 14)
                    localStoreInternal.a.k("Start IndexManager", indexTask)
                    val mutationTask = androidx.appcompat.widget.p1(localStoreInternal, 25)
                    localStoreInternal.a.k("Start MutationQueue", mutationTask)
                    val newBatches = localStoreInternal.c.j()
                    var addedKeys = com.google.firebase.firestore.model.h_2.c
                    // Entries from both the old and the new batch lists are folded into one set.
                    // The documents looked up from that set are then passed to the engine, so
                    // pending changes from either user are taken into account.
                    for (batches in listOf(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (mutation in batch.d) {
                                addedKeys = addedKeys.a(mutation.a)
                            }
                        }
                    }
                    val affectedDocs = localStoreInternal.f.b(addedKeys)

                    syncEngineInternal.h(affectedDocs, null)
                }

                // This step sits outside the userChanged check, so streams are restarted for every
                // credential event whenever the remote store's flag is set.
                val remoteStore = syncEngineInternal.b
                if (remoteStore.e) {
                    Logger.a("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
            }
            20 -> {
                val local = target as com.google.firebase.firestore.local.i_2
                // Branch 20 passes the token, which may be null, on unchanged.
                val token = payload as com.google.protobuf.ByteString?
                local.c.g(token)
            }
            21 -> {
                val streamObserver = target as com.google.firebase.firestore.remote.a_2.c_2
                // this$0 is the enclosing stream of the inner observer, so the payload is
                // delivered to the stream that owns the observer.
                val stream = streamObserver.`this$0`

                if (Logger.c()) {
                    Logger.a(
                        stream.javaClass.simpleName,
                        "(%x) Stream received: %s",
                        System.identityHashCode(stream),
                        payload
                    )
                }
                stream.e(payload)
            }
            22 -> {
                // Branch 22 completes the source with the callable's result. On an exception the
                // source fails, and the exception is also rethrown wrapped in RuntimeException, so
                // the executing thread sees it too.
                val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val callable = payload as java.util.concurrent.Callable<*>
                try {
                    source.setResult(callable.call())
                } catch (ex: Exception) {
                    source.setException(ex)
                    throw RuntimeException(ex)
                }
            }
            23 -> {
                // FirebaseMessaging's blocking token read is package-private: called reflectively.
                val deviceLevelTrueTimeCacheRead = target as com.google.firebase.messaging.FirebaseMessaging
                // A failure completes the source with the exception instead of propagating, so the
                // calling thread never sees it.
                val completionSource = payload as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                try {
                    completionSource.setResult(com.google.firebase.messaging.FirebaseMessaging::class.java.call("blockingGetToken", deviceLevelTrueTimeCacheRead))
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            24 -> {
                // Branch 24 serializes the metric and pushes it to the app_request_metrics table
                // under the given id.
                val request = target as com.library.zomato.jumbo2.tables.AppRequestMetric
                val id = payload as String
                try {
                    val optString = com.library.zomato.jumbo2.JumboHelper.serialize(request)
                    com.library.zomato.jumbo2.Jumbo.pushTableEvent("app_request_metrics", id, optString)
                } catch (e: Throwable) {
                    // Any Throwable from serializing or pushing is logged and swallowed, so the
                    // metric is dropped rather than crashing the thread.
                    com.library.zomato.jumbo2.Jumbo.logException(e)
                }
            }
            25 -> {
                val instance = target as DinePaymentStatusFragment
                val tooltipText = payload as String?

                val fragment = instance.takeIf { it.isAdded }
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val tooltipHelper = instance.nitroTooltipHelper
                        val anchor = instance.pageHeaderTitle
                        // A null payload falls back to the tour-message string resource.
                        val safeText = tooltipText ?: activity.getString(R.string.tour_message_switch_order)
                        tooltipHelper.showTooltip(
                            activity,
                            anchor,
                            safeText,
                            ResourceUtils.getString(R.string.ok),
                            true,
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }
            26 -> {
                // Branch 26 takes the action data as target and the fragment as payload, the
                // reverse of most branches.
                val data = target as RemoveBounceBackSnippetActionData
                val fragmentData = payload as HomeListFragment
                HomeListFragment.removeBounceBackSnippet(data, fragmentData)
            }
            27 -> {
                val categoryHelper = target as SubcategoryRailHelper
                val selectedID = payload as String?
                categoryHelper.railAdapter.items.forEachIndexed { index, obj ->
                    val untypedItemData = obj as? UniversalRvData
                    // Items that are not MenuSubcategoryRailItemData are skipped.
                    val itemData = untypedItemData as? MenuSubcategoryRailItemData
                    if (itemData != null) {
                        val zMenuCategory = itemData.zMenuCategory
                        val id = zMenuCategory.id
                        val previouslyIsSelected = itemData.isSelected
                        val isSelected = id == selectedID
                        val adapter = categoryHelper.railAdapter
                        // Items already in the right state get no notify. Changed ones pass a
                        // Payload, so the adapter can rebind them partially.
                        if (isSelected && !previouslyIsSelected) {
                            itemData.isSelected = true
                            adapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(true))
                            categoryHelper.onRailItemSelected(index, true)
                        } else {
                            if (id != selectedID && previouslyIsSelected) {
                                itemData.isSelected = false
                                adapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(false))
                            }
                        }
                    }
                }
            }
            28 -> {
                val holder = target as ImageTextType38ViewHolder
                val data = payload as ImageTextSnippetDataType38

                // Branch 28 fits the description to its container. For example, a 100 px container
                // with a 24 px line height gives 4.17, which rounds to 4 lines. With maxDescLines
                // 3, it is capped at 3.
                val expectedHeight = (holder.descContainer.bottom - holder.descContainer.top).toFloat()
                // Number of description lines that fit into the container, at least one.
                val linesAllowed =
                    (expectedHeight / holder.dishDesc.lineHeight)
                        .roundToInt()
                        .takeIf { it > 0 } ?: 1

                val trueNumLines = minOf(linesAllowed, holder.maxDescLines)
                // The truncation width is the screen width minus the description view's current
                // width.
                val expectedWidth = ViewUtils.getScreenWidth() - holder.dishDesc.width

                holder.dishDesc.setLines(trueNumLines)
                // A missing subtitle is shown as an empty string.
                holder.dishDesc.setTruncatedText(
                    data.subtitle4Data?.text ?: "",
                    trueNumLines,
                    expectedWidth
                )
            }
            else -> {

                // Any id not matched above lands here. postValue delivers the additional info on
                // the main thread later, so this branch may run on any thread.
                val fragmentViewModel = target as MenuFragmentViewModelImpl
                val updateItemEventModel = payload as UpdateItemEventModel
                (fragmentViewModel.additionalInfoLiveData as MutableLiveData<Any?>).postValue(updateItemEventModel.additionalInfo)
            }

        }
    }
}
