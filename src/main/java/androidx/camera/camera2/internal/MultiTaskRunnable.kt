/*
 * Bundles unrelated small jobs into one Runnable: taskType picks the job, and receiver, firstArg
 * and secondArg are cast inside each branch to the types that job needs. The jobs cover CameraX
 * callback and use-case bookkeeping, swapping LiveData observers, bridging a Callable's Task into
 * a TaskCompletionSource, filling a Ref and releasing a CountDownLatch, logging through Jumbo,
 * showing cart tours, laying out a story header and forwarding Retrofit results. A receiver or
 * argument of the wrong type fails with ClassCastException when run is called, not when the
 * runnable is built. Any taskType outside 0 to 11 goes to ResCustomBehavior.handleViewLocation.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.Window

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.zomato.R
import com.appsflyer.internal.AFa1eSDK
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.DelayedTourRunnable
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.DelegatingCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.ResCustomBehavior
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class MultiTaskRunnable(val receiver: Any?, val taskType: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            // Registers secondArg as a capture callback for executor firstArg. The callback set
            // holds the callback, and the executor is kept separately under that callback as key,
            // so both structures are written together to stay in step.
            0 -> {
                (firstArg as Executor)
                (secondArg as CameraCaptureCallback)
                // The control's callback set is private to the served CameraX; its two fields are package-private.
                val cameraCaptureCallbacks = Camera2CameraControlImpl::class.java.hidden("mCameraCaptureCallbackSet", receiver as Camera2CameraControlImpl) as Camera2CameraControlImpl.CameraCaptureCallbackSet
                cameraCaptureCallbacks.mCallbacks.add(secondArg)
                cameraCaptureCallbacks.mCallbackExecutors.put(secondArg, firstArg)
            }
            1 -> {
                (receiver as Camera2CameraImpl).let {
                    firstArg as String
                    secondArg as SessionConfig
                    it.debugLog("Use case $firstArg UPDATED")
                    // The served CameraX keeps its attach state private, and updates a use case with its
                    // config, stream spec and capture types too: those stay as attached.
                    val attachState = Camera2CameraImpl::class.java.hidden("mUseCaseAttachState", it) as UseCaseAttachState
                    (UseCaseAttachState::class.java.hidden("mAttachedUseCasesToInfoMap", attachState) as Map<*, *>)[firstArg]
                        ?.let { info -> info as UseCaseAttachState.UseCaseAttachInfo
                            // Only a use case that is already attached is updated: it takes the
                            // new SessionConfig and keeps its stored config, stream spec and
                            // capture types. An id that is not in the map changes nothing here.
                            attachState.updateUseCase(firstArg, secondArg, info.useCaseConfig, info.streamSpec, info.captureTypes) }
                    // The capture session config is refreshed whether or not the use case was
                    // found.
                    it.updateCaptureSessionConfig()
                }
            }
            2 -> {
                (receiver as LiveDataObservable<Any?>).let {
                    firstArg as Observer<LiveDataObservable.Result<Any?>>?
                    secondArg as Observer<LiveDataObservable.Result<Any?>>
                    val mEvents = it.liveData
                    // The previous observer, if any, is removed before the new one is added, so
                    // the two never both receive updates. observeForever has no lifecycle owner,
                    // so secondArg stays registered until something removes it.
                    if (firstArg != null) {
                        mEvents.removeObserver(firstArg)
                    }
                    mEvents.observeForever(secondArg)
                }
            }
            3 -> {
                AFa1eSDK.d(receiver as AFa1eSDK, firstArg as Context, secondArg as Intent)
            }
            4 -> {
                (receiver as Ref.ObjectRef<Any?>).let {
                    firstArg as Function0<Any?>
                    secondArg as CountDownLatch
                    // The result is stored before countDown, so a thread released from await reads
                    // the filled element. If the function throws, countDown is not reached and the
                    // latch keeps its count.
                    it.element = firstArg()
                    secondArg.countDown()
                }
            }
            5 -> {
                (receiver as Callable<*>).let {
                    firstArg as Executor
                    secondArg as TaskCompletionSource<Any?>

                    // Completes the source with the task's outcome, or with the exception thrown by the callable
                    try {
                        // The callable must return a Task. Its result or exception is copied into
                        // secondArg by a continuation that runs on executor firstArg. An Exception
                        // thrown by call itself, a failed cast included, fails the source at once.
                        val task = it.call() as Task<Any?>
                        task.continueWith(firstArg) { t ->
                            if (t.isSuccessful) secondArg.setResult(t.result) else secondArg.setException(t.exception!!)
                        }
                    } catch (e: Exception) {
                        secondArg.setException(e)
                    }
                }
            }
            6 -> {
                (receiver as com.google.firebase.firestore.core.c_2<Any?>).let {
                    secondArg as FirebaseFirestoreException?
                    if (!it.c) {
                        it.b.a(firstArg, secondArg)
                    }
                }
            }
            7 -> {
                (receiver as com.google.firebase.perf.transport.d_2).let {
                    firstArg as com.google.firebase.perf.v1.f_2
                    secondArg as ApplicationProcessState
                    val logBuilder = com.google.firebase.perf.v1.g_2.S()
                    logBuilder.D()
                    com.google.firebase.perf.v1.g_2.N(logBuilder.b, firstArg)
                    it.d(logBuilder, secondArg)
                }
            }
            8 -> {
                (receiver as Map<*, *>).let {
                    firstArg as String
                    secondArg as String
                    try {
                        // The receiver map becomes the JSONObject payload. Any Throwable from
                        // building it or from Jumbo.p is caught and passed to Jumbo.d, so run does
                        // not throw here.
                        Jumbo.p(firstArg, secondArg, JSONObject(it))
                    } catch (e: Throwable) {
                        Jumbo.d(e)
                    }
                }
            }
            9 -> {
                (receiver as BaseCartFragment).let {
                    firstArg as TourData
                    secondArg as Window
                    // Nothing happens when the fragment has no host activity or that activity is
                    // finishing.
                    it.hostActivity?.takeIf { !it.isFinishing }?.let { hostActivity ->
                        val lastVisibleItemPosition =
                            (receiver.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                        // Both visible positions fall back to -1 when the layout manager is not a
                        // LinearLayoutManager, which sends control to the scroll-and-retry path.
                        val firstVisibleItemPosition =
                            (receiver.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                        // item is the index of the first adapter entry whose data type matches the
                        // tour id. OFSE matches CartUserInfoData, OTOF and priority delivery both
                        // match CartOnTimeOrFreeData, and delivery instructions match
                        // CartDeliveryInstructionData. With no match, item is -1.
                        val item = receiver.universalAdapter.items.withIndex()
                            .find {
                                (firstArg.id == TourType.OFSE_TOUR && it.value is CartUserInfoData) ||
                                        (firstArg.id == TourType.OTOF_TOUR && it.value is CartOnTimeOrFreeData) ||
                                        (firstArg.id == TourType.PRIORITY_DELIVERY_TOUR && it.value is CartOnTimeOrFreeData) ||
                                        (firstArg.id == TourType.DELIVERY_INSTRUCTION_TOUR && it.value is CartDeliveryInstructionData)
                            }?.index ?: -1

                        // This is handed to the delayed retry; it holds the child view when one
                        // was found and otherwise stays null.
                        val viewAtPosition = Ref.ObjectRef<View?>()
                        // A visible snippet gets its tour right away; otherwise it is scrolled to and the tour retried later
                        if (firstVisibleItemPosition != -1 &&
                            item >= firstVisibleItemPosition &&
                            lastVisibleItemPosition != -1 &&
                            item <= lastVisibleItemPosition
                        ) {
                            // Example: with visible positions 2 to 6 and item 4, the child at 4 is
                            // fetched. If that child is laid out, its tour is shown and run
                            // returns without a retry.
                            val childView = receiver.recyclerView.layoutManager?.findViewByPosition(item)
                            viewAtPosition.element = childView
                            if (childView != null) {
                                when (firstArg.id) {
                                    TourType.OFSE_TOUR -> OfseTourHelper.showTour(hostActivity, childView, secondArg, firstArg)
                                    TourType.OTOF_TOUR -> OtofTourHelper.showTour(hostActivity, childView, secondArg, firstArg)
                                    TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTourHelper.showTour(hostActivity, childView, secondArg, firstArg)
                                    TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTourHelper.showTour(hostActivity, childView, secondArg, firstArg)
                                    else -> Unit
                                }
                                return
                            }
                        } else if (item >= 0 && item < receiver.universalAdapter.itemCount) {
                            // Example: with visible positions 2 to 6 and item 9, the item
                            // decoration is set as a smooth scroller targeting 9 and scrolling
                            // starts. An item of -1 skips scrolling.
                            receiver.itemDecoration.targetPosition = item
                            receiver.recyclerView.layoutManager?.startSmoothScroll(receiver.itemDecoration)
                        }
                        // Reached when the item was not visible or its view was not laid out.
                        // DelayedTourRunnable is posted 400 ms later on the looper of the thread
                        // running this task, after any scroll started above.
                        Handler().postDelayed(
                            DelayedTourRunnable(receiver, viewAtPosition, firstArg, hostActivity, secondArg),
                            400
                        )
                    }
                }
            }
            10 -> {
                (receiver as ZStoryFragmentType4).let {
                    firstArg as ZTextView
                    secondArg as ColorData?
                    val binding = receiver.binding!!
                    val res = binding.flAnimationContainer
                    // The animation container is shifted by dimen_10 plus size_38 plus the text
                    // view's width, while textOffset leaves out size_38. For example, with 10 px,
                    // 38 px and a text 100 px wide, the offset is 148 and textOffset is 110.
                    ViewUtils2.setHorizontalOffset(
                        res,
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10) +
                                (ResourceUtils.getDimensionPixelSize(R.dimen.size_38) + firstArg.width.toFloat())
                    )
                    // The content is hidden with INVISIBLE, so it keeps its space in the layout,
                    // and the animation container is shown.
                    binding.contentContainer.visibility = View.INVISIBLE
                    receiver.textOffset = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10) + firstArg.width.toFloat()
                    binding.flAnimationContainer.visibility = View.VISIBLE
                    // The name background is sushi_black at the receiver's colorAlpha.
                    val nameBg = ResourceUtils.getColorWithAlpha(receiver.colorAlpha, R.color.sushi_black)
                    ViewUtils2.setBackgroundWithShape(binding.nameContainer, nameBg, null, null)
                    // The user image circle gets the resolved secondArg colour for both colour
                    // arguments. When secondArg is null, the fragment has no context or the colour
                    // does not resolve, the two fallback branches draw the circle with sushi_black
                    // at colorAlpha instead.
                    secondArg?.let { colorData ->
                        val topColor = receiver.context?.let { ViewUtils2.resolveColor(it, colorData) }
                        topColor?.let {
                            val color = it.toInt()
                            val userImageSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_38)
                            ViewUtils.setCircleBackground(userImageSize, color, color, binding.userImage)
                        }
                            ?: let {
                                val userImageSize1 = ResourceUtils.getDimensionPixelSize(R.dimen.size_38)
                                val nameBg2 = ResourceUtils.getColorWithAlpha(receiver.colorAlpha, R.color.sushi_black)
                                ViewUtils.setCircleBackground(userImageSize1, nameBg2, ResourceUtils.getColorWithAlpha(receiver.colorAlpha, R.color.sushi_black), binding.userImage)
                            }
                    } ?: let {
                        val userImageSize1 = ResourceUtils.getDimensionPixelSize(R.dimen.size_38)
                        val nameBg2 = ResourceUtils.getColorWithAlpha(receiver.colorAlpha, R.color.sushi_black)
                        ViewUtils.setCircleBackground(userImageSize1, nameBg2, ResourceUtils.getColorWithAlpha(receiver.colorAlpha, R.color.sushi_black), binding.userImage)
                    }
                }
            }
            // Hands the finished call to the wrapped callback on whichever thread runs this task.
            11 -> {
                (receiver as DelegatingCallback).let {
                    firstArg as Call<Any?>
                    secondArg as Response<Any?>
                    // When firstArg.isCanceled is true the response is dropped and onFailure receives an
                    // IOException instead.
                    if (firstArg.isCanceled) {
                        it.callback.onFailure(firstArg, IOException("Cancelled"))
                    } else {
                        it.callback.onResponse(firstArg, secondArg)
                    }
                }
            }
            else -> ResCustomBehavior.handleViewLocation(receiver as ResCustomBehavior, firstArg as IntArray, secondArg as View)
        }
    }
}
