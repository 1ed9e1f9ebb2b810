/*
 * Adapts one captured target to many callback interfaces, with kind choosing the branch in the
 * overrides that serve several uses: refresh, deferred-component handling, completer attachment,
 * activity results and clicks. Single-use overrides such as onResult, both then methods and
 * onSuccess ignore kind. Each branch casts target unchecked to the type that branch expects, so a
 * mismatched kind fails only when the callback fires. Most branches simply forward to a method on
 * the target. The exceptions are the task continuations, the completer setup on a capture session
 * and the permission results, which carry their own rules.
 */
package androidx.camera.camera2.internal

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetViewModel
import com.application.zomato.language.sideProfile.genericForm.GenericFormViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.installations.InstallationTokenResult
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.permissions.PermissionDialogData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionUtils
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.photos.album.AlbumViewModel
import com.zomato.ui.android.buttons.ToggleListener
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.zdatakit.interfaces.ResultListener

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour and
 * [target] holds the captured object.
 */
class n0(
        val target: Any?,
        val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, SwipeRefreshLayout.OnRefreshListener,
    ResultListener, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>, ToggleListener,
    OnViewClickListener, ActivityResultCallback<Any?> {

    /**
     * Kind 3 asks the plan actions to refresh, and does nothing when they are null; every other
     * kind reloads the gift-card page.
     */
    override fun onRefresh() {
        when (kind) {
            3 -> {
                val fragment = target as ProPlanPageV2Fragment
                fragment.planActions?.refresh()
            }
            else -> {
                val fragment = target as GiftCardBalanceFragment
                // The list is reset before the view model reloads, so the new data starts from a
                // cleared list.
                fragment.zomatoRecyclerView?.reset()
                fragment.viewModel.value.onPullToRefresh()
            }
        }
    }

    /**
     * The result value is ignored; only the arrival of a result is signalled to the activity.
     */
    override fun onResult(result: Any?) {
        (target as HomeActivity).onResultReceived()
    }

    /**
     * The installation token is added as a request header. Request properties on HttpURLConnection
     * must be set before it connects, so this continuation has to finish before the connection
     * opens. The returned task is already complete with null, so the chain moves on at once.
     */
    override fun then(result: Any?): Task<Any?> {
        val connection = target as HttpURLConnection
        val tokenResult = result as InstallationTokenResult
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.token)
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }

    /**
     * Copies the task's outcome into the source. A task that is neither successful nor carries an
     * exception, such as a cancelled one, leaves the source unresolved.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    /**
     * Kind 5 publishes the native component once its provider becomes available. Every other kind
     * stores the provider's value in a under the auth provider's monitor and calls b() on it only
     * when it is non-null.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            5 -> {
                val crashlyticsComponent = target as CrashlyticsNativeComponentDeferredProxy
                Logger.getLogger().d("Crashlytics native component now available.")
                val component = provider.get() as CrashlyticsNativeComponent
                // availableNativeComponent is private in the served Crashlytics: read reflectively.
                (CrashlyticsNativeComponentDeferredProxy::class.java.hidden("availableNativeComponent", crashlyticsComponent) as java.util.concurrent.atomic.AtomicReference<Any?>).set(component)
            }
            else -> {
                val authProvider = target as com.google.firebase.firestore.auth.a_2
                synchronized(authProvider) {
                    val appCheck = provider.get() as com.google.firebase.appcheck.interop.a_2?
                    authProvider.a = appCheck
                    if (appCheck != null) {
                        appCheck.b()
                    }
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val session = target as CaptureSession
                // The check runs under the session lock, so two concurrent release requests cannot
                // both install a completer: the second one throws IllegalStateException. The
                // returned label embeds the session's toString.
                synchronized(session.mSessionLock) {
                    androidx.core.util.Preconditions.checkState(session.mReleaseCompleter == null, "Release completer expected to be null")
                    session.mReleaseCompleter = completer as CallbackToFutureAdapter.Completer<Void>
                    return "Release[session=$session]"
                }
            }
            else -> {
                val ref = target as AtomicReference<Any?>
                // Stores the completer so whoever holds ref can later complete or cancel the close
                // future.
                ref.set(completer)
                return "ImageCapture-closeProcessingImageReaderSafely"
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activity = target as ResMenuCartActivity
                val granted = result as Boolean
                // The permission result is a single Boolean: true reports a grant and false a
                // denial. Either call is skipped when the presenter is null.
                if (granted) {
                    activity.notificationPermissionPresenter?.onPermissionGranted()
                } else {
                    activity.notificationPermissionPresenter?.onPermissionDenied()
                }
            }
            1 -> {
                val activity = target as OrderSummaryActivity
                val permissions = result as Map<String, Boolean>
                // When storage access is denied, the dialog gets the requested permission names
                // and the launcher so the request can be retried. Otherwise the invoice download
                // starts only if both the listener and the helper are present.
                if (PermissionUtils.getStoragePermissionStatus(permissions) == StoragePermissionStatus.DENIED) {
                    val names = permissions.keys.toTypedArray()
                    PermissionDialogHelper.showPermissionDialog(PermissionDialogData(names, activity,
                        ResourceUtils.getString(R.string.permission_storage_message_download)),
                        activity, activity.storagePermissionLauncher)
                } else {
                    val listener = activity.invoiceDownloadListener
                    if (listener != null) {
                        val helper = activity.downloadInvoiceHelper
                        if (helper != null) {
                            listener.onDownload(helper.invoiceUrl, helper.invoiceName)
                        }
                    }
                }
            }
            2 -> SelfieValidationView.onPermissionResult(target as SelfieValidationView, result as Boolean?)
            3 -> {
                val activity = target as NewTicketActivity
                activity.mediaHandler.handleResult(result as ActivityResult)
            }
            4 -> {
                val fragment = target as ChatFormFragment
                // The result is handled only while the fragment is attached to an activity. A null
                // result in that case throws at the !! check.
                val activityResult = result as ActivityResult?
                val activity = fragment.activity
                if (activity != null) {
                    fragment.mediaHandler.handleResult(activity, activityResult!!)
                }
            }
            else -> {
                (target as (Boolean?) -> Unit).invoke(result as Boolean?)
            }
        }
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ActionSheetViewModel).repository.refresh(null)
            1 -> (target as GenericFormViewModel).onSaveClicked()
            2 -> (target as GoldWebViewFragment).retryLoading()
            3 -> {
                val loadingErrorStateData = target as LoadingErrorStateData
                val listener = loadingErrorStateData.retryClickListener
                // The view is forwarded to the retry listener only when one is set; with no
                // listener the click is ignored.
                if (listener != null) {
                    listener.onClick(view)
                }
            }
            4 -> (target as OverlayViewModel).onRetryClicked()
            5 -> (target as ProfileViewModel).fetchData()
            else -> (target as AlbumViewModel).loader.retry()
        }
    }

    /**
     * Forwards the success value unchanged to the captured function.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    override fun onToggle(checked: Boolean) {
        // Only verifies the captured view model; the toggle itself needs no handling.
        target as UserSnippetViewModel
    }
}
