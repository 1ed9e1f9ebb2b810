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
import retrofit2.`e_2$b_2$a`

// Runs one of several deferred actions, picked by [a], on the captured [b], [c] and [d].
public class o(first: Any?, second: Int, third: Any?, fourth: Any?) : Runnable {
  @JvmField public val a: Int
  @JvmField public val b: Any?
  @JvmField public val c: Any?
  @JvmField public val d: Any?

  init {
    a = second
    b = first
    c = third
    d = fourth
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (a) {
      0 -> {
        val wrapper = b as g_2.c_2
        val session = c as CameraCaptureSession
        val surface = d as Surface
        b_2.a(wrapper.a, session, surface)
      }
      1 -> {
        val future = c as Future<*>
        val reference = d as AtomicReference<*>
        // An already finished future is left untouched. Only a pending one is failed with the
        // timeout.
        if (!future.isDone) {
          (reference.get() as CallbackToFutureAdapter.a_2<*>)
              .b(TimeoutException("The surface isn't updated within: 1000"))
        }
      }
      2 -> {
        val handler = b as NativeAppLoginMethodHandler
        val request = c as LoginClient.Request
        val extras = d as Bundle
        // FacebookServiceException is a subclass of FacebookException. It must be caught first, or
        // its request error details would be lost.
        try {
          handler.i(extras, request)
          handler.o(extras, request)
        } catch (ex: FacebookServiceException) {
          val requestError = ex.requestError
          // The service error passes its structured fields on. The plain exception below only
          // passes its message.
          handler.n(request, requestError.d, requestError.a(), requestError.b.toString())
        } catch (ex: FacebookException) {
          handler.n(request, null, ex.message, null)
        }
      }
      3 -> {
        val executorService = b as com.google.firebase.concurrent.g_2
        val runnable = c as Runnable
        val completer = d as com.google.firebase.concurrent.h_2.b_2
        // The runnable and its completer are wrapped together before running on the inner
        // executor.
        executorService.a.execute(androidx.camera.camera2.internal.o(20, runnable, completer))
      }
      4 -> {
        val successConfetti = b as Ref.ObjectRef<ZLottieAnimationView?>
        val dialogView = c as View
        val customAlertPopupData = d as CustomAlertPopupData
        // The view lookup happens once. The ObjectRef keeps the found view for later runs and for
        // the listener.
        if (successConfetti.element == null) {
          successConfetti.element = dialogView.findViewById(R.id.success_confetti)
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The view is shown first and hidden again when
        // there is no animation URL.
        successConfetti.element?.visibility = 0
        if (!(customAlertPopupData.overlayConfettiAnimation?.url).isNullOrEmpty()) {
          successConfetti.element?.setAnimationFromUrl(customAlertPopupData.overlayConfettiAnimation?.url)
          successConfetti.element?.i()
          successConfetti.element?.a(BaseAlertPopupUtils.ConfettiListener(successConfetti))
        } else {
          successConfetti.element?.visibility = 8
        }
      }
      5 -> {
        val snippet = b as GameSnippetView
        val asset = c as AssetPosition
        val viewNormalLock = d as Ref.ObjectRef<View>
        snippet.interaction?.onAssetClicked(asset.clickAction,
            viewNormalLock.element.findViewById<View>(R.id.normalLockImage))
        // Clearing the touch listener after the click stops further touches on the scroll view
        // from being intercepted.
        snippet.scrollView?.setOnTouchListener(null)
      }
      6 -> {
        val fragment = b as CrystalBottomSheetFragmentV2
        val position = c as Int?
        val item = d as UniversalRvData
        fragment.adapter?.updateItem(position, item)
      }
      7 -> {
        val connectingLinkView = c as View
        val data = d as ZTimelineProgressStepperData
        // Without server values, the animation lasts 1000 ms and starts at once.
        val duration = data.animationDuration ?: 1000L
        val delay = data.animationDelay ?: 0L
        // The end value is the link's width at run time. A width of 0 gives an empty range.
        val animator = ValueAnimator.ofFloat(0.0f, connectingLinkView.width.toFloat())
        animator.duration = duration
        animator.startDelay = delay
        animator.addUpdateListener(ViewAnimatorUpdateListener(connectingLinkView, 2))
        animator.interpolator = DecelerateInterpolator()
        animator.start()
      }
      8 -> {
        val snippet = b as ZRadioButtonSnippetType7
        val selectedPosition = c as Ref.IntRef
        val deSelectedPosition = d as Ref.IntRef
        // The scroll and rebinds run only when W() does not return true. A null recyclerView still
        // passes, but the safe calls below then do nothing.
        if (snippet.recyclerView?.W() != true) {
          val recyclerView = snippet.recyclerView
          val manager = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
          manager?.smoothScrollToPosition(recyclerView, null, selectedPosition.element)
          // Payloads let the adapter rebind only the selection state of the newly selected and
          // deselected items.
          snippet.adapter?.notifyItemChanged(selectedPosition.element, SelectSnippetPayload(true))
          snippet.adapter?.notifyItemChanged(deSelectedPosition.element, SelectSnippetPayload(false))
        }
      }
      else -> {
        val wrappedCallback = b as `e_2$b_2$a`
        val callback = c as retrofit2.Callback<Any?>
        val response = d as retrofit2.Response<Any?>
        val call = wrappedCallback.`this$0`
        // When call.b.f() is true, the response is dropped and the callback gets an
        // IOException("Canceled") instead.
        if (call.b.f()) {
          callback.onFailure(call, IOException("Canceled"))
        } else {
          callback.onResponse(call, response)
        }
      }
    }
  }
}
