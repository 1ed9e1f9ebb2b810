/*
 * Stores a kind code, which is passed second to the constructor, and up to three objects, and on
 * run casts them for that kind and makes one call or short sequence: camera surface and timeout
 * callbacks, a login result exchange, a task handed to an executor's inner delegate, popup
 * confetti, game and timeline views, list updates, or a Retrofit response hand-off. Kinds 2, 3 and
 * the final branch reach non-public members through reflection, so a renamed or missing member
 * fails only at run time. Kinds 1 and 7 never read target, and any kind above 8 takes the Retrofit
 * branch.
 */
package androidx.camera.camera2.internal.compat

import android.animation.ValueAnimator
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.NativeAppLoginMethodHandler
import com.library.zomato.ordering.menucart.views.ViewAnimatorUpdateListener
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, picked by [kind], on the captured [target], [arg1] and [arg2].
public class ThreeArgTaskRunnable(first: Any?, second: Int, third: Any?, fourth: Any?) : Runnable {
  @JvmField public val kind: Int
  @JvmField public val target: Any?
  @JvmField public val arg1: Any?
  @JvmField public val arg2: Any?

  init {
    // The constructor's second argument is the kind, first becomes target, and the last two become
    // arg1 and arg2.
    kind = second
    target = first
    arg1 = third
    arg2 = fourth
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val wrapper = target as CameraCaptureSessionCompat.StateCallbackExecutorWrapper
        val session = arg1 as CameraCaptureSession
        val surface = arg2 as Surface
        ApiCompat.Api23Impl.onSurfacePrepared(wrapper.mWrappedCallback, session, surface)
      }
      1 -> {
        val future = arg1 as Future<*>
        val reference = arg2 as AtomicReference<*>
        // A future that is already done leaves the completer untouched; otherwise the completer
        // held in the reference is failed with a timeout.
        if (!future.isDone) {
          (reference.get() as CallbackToFutureAdapter.Completer<*>)
              .setException(TimeoutException("The surface isn't updated within: 1000"))
        }
      }
      2 -> {
        val handler = target as NativeAppLoginMethodHandler
        val request = arg1 as LoginClient.Request
        val extras = arg2 as Bundle
        // The code exchange and the result handlers are protected in the served SDK, so they are reached
        // reflectively; an exception they throw comes back as itself.
        val reach = { owner: Class<*>, name: String, args: Array<Any?> ->
          val types = if (args.size == 2) arrayOf(LoginClient.Request::class.java, Bundle::class.java)
              else arrayOf(LoginClient.Request::class.java, String::class.java, String::class.java, String::class.java)
          try {
            // getDeclaredMethod finds only methods declared on owner itself, so each call names
            // the class that declares the method. The parameter types follow the argument count:
            // two arguments mean (Request, Bundle), and any other count means a Request followed
            // by three Strings.
            owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(handler, *args)
          } catch (e: java.lang.reflect.InvocationTargetException) {
            // Unwrapping the reflective wrapper lets the catch clauses below match the SDK's own
            // exception types.
            throw e.targetException
          }
        }
        // If the code exchange throws, handleResultOk is skipped and one handleResultError call
        // runs instead, and an exception thrown by that error handler is not caught here.
        try {
          reach(LoginMethodHandler::class.java, "processCodeExchange", arrayOf(request, extras))
          reach(NativeAppLoginMethodHandler::class.java, "handleResultOk", arrayOf(request, extras))
        } catch (ex: FacebookServiceException) {
          // FacebookServiceException is a FacebookException, so it has to be caught first to pass
          // the request error's type, message and code, while the general branch passes only the
          // message.
          val requestError = ex.requestError
          reach(NativeAppLoginMethodHandler::class.java, "handleResultError",
              arrayOf(request, requestError.errorType, requestError.errorMessage, requestError.errorCode.toString()))
        } catch (ex: FacebookException) {
          reach(NativeAppLoginMethodHandler::class.java, "handleResultError", arrayOf(request, null, ex.message, null))
        }
      }
      3 -> {
        // Firebase's DelegatingScheduledExecutorService and its future's Completer are package-private
        // and its inner executor (delegate) private in the served firebase-common, so it is reached reflectively.
        val executorService = target as java.util.concurrent.ScheduledExecutorService
        val runnable = arg1 as Runnable
        val completer = arg2
        // Class.forName and getDeclaredField throw if the class or field is absent, and get throws
        // if executorService is not an instance of that class.
        val inner = Class.forName("com.google.firebase.concurrent.DelegatingScheduledExecutorService")
            .getDeclaredField("delegate").apply { isAccessible = true }.get(executorService) as java.util.concurrent.ExecutorService
        // The task and its completer are wrapped in one runnable that runs on the inner executor,
        // not through the outer service.
        inner.execute(androidx.camera.camera2.internal.ArgPairRunnable(20, runnable, completer))
      }
      4 -> {
        val successConfetti = target as Ref.ObjectRef<ZLottieAnimationView?>
        val dialogView = arg1 as View
        val customAlertPopupData = arg2 as CustomAlertPopupData
        // The confetti view is looked up once and cached in the shared ref, so later runs on the
        // same ref skip findViewById. A failed lookup leaves null, and the safe calls below then
        // do nothing.
        if (successConfetti.element == null) {
          successConfetti.element = dialogView.findViewById(R.id.success_confetti)
        }
        // The view is shown first and hidden again when
        // there is no animation URL.
        successConfetti.element?.visibility = View.VISIBLE
        if (!(customAlertPopupData.overlayConfettiAnimation?.url).isNullOrEmpty()) {
          successConfetti.element?.setAnimationFromUrl(customAlertPopupData.overlayConfettiAnimation?.url)
          successConfetti.element?.i()
          successConfetti.element?.a(BaseAlertPopupUtils.ConfettiListener(successConfetti))
        } else {
          successConfetti.element?.visibility = View.GONE
        }
      }
      5 -> {
        val snippet = target as GameSnippetView
        val asset = arg1 as AssetPosition
        val viewNormalLock = arg2 as Ref.ObjectRef<View>
        // The click goes to the interaction, if there is one, along with the lock image found
        // inside the ref's view, and the scroll view's touch listener is cleared afterwards.
        snippet.interaction?.onAssetClicked(asset.clickAction,
            viewNormalLock.element.findViewById<View>(R.id.normalLockImage))
        snippet.scrollView?.setOnTouchListener(null)
      }
      6 -> {
        val fragment = target as CrystalBottomSheetFragmentV2
        val position = arg1 as Int
        val item = arg2 as UniversalRvData
        // No update happens when the fragment has no adapter.
        fragment.adapter?.updateItem(position, item)
      }
      7 -> {
        val connectingLinkView = arg1 as View
        val data = arg2 as ZTimelineProgressStepperData
        // The width is read when run executes, so the animation spans 0 to the link's current
        // width; for example, it runs from 0 to 240 over 1000 ms when no duration is set.
        val duration = data.animationDuration ?: 1000L
        val delay = data.animationDelay ?: 0L
        val animator = ValueAnimator.ofFloat(0.0f, connectingLinkView.width.toFloat())
        animator.duration = duration
        animator.startDelay = delay
        animator.addUpdateListener(ViewAnimatorUpdateListener(connectingLinkView, 2))
        animator.interpolator = DecelerateInterpolator()
        animator.start()
      }
      8 -> {
        val snippet = target as ZRadioButtonSnippetType7
        val selectedPosition = arg1 as Ref.IntRef
        val deSelectedPosition = arg2 as Ref.IntRef
        // The scroll and rebinds run only while the list is not computing a layout. A null recyclerView still
        // passes, but the safe calls below then do nothing.
        if (snippet.recyclerView?.isComputingLayout != true) {
          val recyclerView = snippet.recyclerView
          val manager = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
          manager?.smoothScrollToPosition(recyclerView, null, selectedPosition.element)
          // The selected position is rebound with a true payload before the deselected one gets
          // false, so if both refs hold the same position the false payload comes last.
          snippet.adapter?.notifyItemChanged(selectedPosition.element, SelectSnippetPayload(true))
          snippet.adapter?.notifyItemChanged(deSelectedPosition.element, SelectSnippetPayload(false))
        }
      }
      else -> {
        // target is Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall callback; its call (this$0) and that
        // call's delegate are package-private in the served Retrofit, so they are reached reflectively.
        val wrappedCallback = target as retrofit2.Callback<Any?>
        val callback = arg1 as retrofit2.Callback<Any?>
        val response = arg2 as retrofit2.Response<Any?>
        val call = wrappedCallback.javaClass.getDeclaredField("this$0").apply { isAccessible = true }
            .get(wrappedCallback) as retrofit2.Call<Any?>
        // Both fields are looked up on the runtime classes of the objects, so the callback and its
        // call must be the expected library types.
        val delegate = call.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(call) as retrofit2.Call<*>
        // When the delegate is canceled, the response is dropped and the callback gets an
        // IOException("Canceled") instead.
        if (delegate.isCanceled) {
          // The outer call, not the delegate, is passed to the callback in both outcomes.
          callback.onFailure(call, IOException("Canceled"))
        } else {
          callback.onResponse(call, response)
        }
      }
    }
  }
}
