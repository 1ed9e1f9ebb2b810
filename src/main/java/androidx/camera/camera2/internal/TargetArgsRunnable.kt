/*
 * Runs one deferred step chosen by an integer kind, casting the untyped target, arg1 and arg2 to
 * whatever that branch expects, so passing the wrong arguments for a kind fails at run time with a
 * cast or null error. Kind 0 starts a focus-and-metering action on a camera control, reading and
 * writing its hidden fields through the hidden, setHidden and call helpers. The other kinds update
 * UI snippets, scroll a list, start a pinning check, report a coupon-area share, or hand a task or
 * failure to the object that owns it. Each run uses only the four constructor values and keeps no
 * state between runs.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.MeteringPoint
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.exoplayer2.source.MediaSource
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.interceptors.CertificatePinningInterceptor
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.TextScaleAnimatorListener
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import okhttp3.Request

// Runs one of several deferred tasks, chosen by kind, on the given target and arguments.
class TargetArgsRunnable(val target:Any?, val kind:Int, val arg1:Any?, val arg2:Any?) :Runnable{
    /**
     * Each branch reads only the target and two arguments given to the constructor, so one
     * instance always performs the same step however many times it is run.
     */
    override fun run(){
        when(kind){
            0->{
                // z1 is FocusMeteringControl, which keeps most of its state private in the served
                // CameraX: those fields and steps are reached reflectively (hidden, put, call).
                val control=target as FocusMeteringControl
                // Both helpers are bound to this control, so each field access below is one short
                // call by field name.
                val hidden={name:String->FocusMeteringControl::class.java.hidden(name,control)}
                val put={name:String,value:Any?->FocusMeteringControl::class.java.setHidden(name,control,value)}
                val completer=arg1 as CallbackToFutureAdapter.Completer<FocusMeteringResult>
                val meteringAction=arg2 as FocusMeteringAction
                // An inactive control fails the caller's future at once, and leaves every
                // listener, completer and timeout of any earlier action untouched.
                if(!(hidden("mIsActive") as Boolean)){
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                }else{
                    val cameraControl0=hidden("mCameraControl") as Camera2CameraControlImpl
                    val sensorRect=cameraControl0.getCropSensorRegion()
                    // When no preview aspect ratio is stored, the crop region's own ratio is used;
                    // for example a 4000x3000 crop region gives 4000/3000.
                    val aspectRatio=if(hidden("mPreviewAspectRatio")!=null)hidden("mPreviewAspectRatio") as Rational else{
                        val cropRect=cameraControl0.getCropSensorRegion()
                        Rational(cropRect.width(),cropRect.height())
                    }
                    val characteristics=Camera2CameraControlImpl::class.java.hidden("mCameraCharacteristics",cameraControl0) as CameraCharacteristicsCompat
                    // AF, AE and AWB each get their rectangles from the same hidden method, each
                    // with its own flag and its own region limit.
                    val rectangles={points:List<MeteringPoint>,max:Int,flag:Int->
                        FocusMeteringControl::class.java.call("getMeteringRectangles",control,points,max,aspectRatio,sensorRect,flag) as List<MeteringRectangle>}
                    // A camera that does not report a region limit is treated as supporting zero
                    // regions for that kind.
                    val maxAfRegions=characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)?:0
                    val afRects=rectangles(meteringAction.meteringPointsAf,maxAfRegions,1)
                    val maxAeRegions=characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)?:0
                    val aeRects=rectangles(meteringAction.meteringPointsAe,maxAeRegions,2)
                    val maxAwbRegions=characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB)?:0
                    val awbRects=rectangles(meteringAction.meteringPointsAwb,maxAwbRegions,4)
                    // The call fails only when all three lists are empty; support for any one of
                    // AF, AE or AWB is enough to go on.
                    if(afRects.isEmpty()&&aeRects.isEmpty()&&awbRects.isEmpty()){
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    }else{
                        (hidden("mSessionListenerForFocus") as Camera2CameraControlImpl.CaptureResultListener?)?.let{cameraControl0.removeCaptureResultListener(it)}
                        // Before a new action takes over, any pending action or cancel future is
                        // failed and cleared, so the control holds at most one running completer
                        // at a time.
                        val pendingResult=control.mRunningActionCompleter
                        if(pendingResult!=null){
                            pendingResult.setException(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            control.mRunningActionCompleter=null
                        }
                        (hidden("mSessionListenerForCancel") as Camera2CameraControlImpl.CaptureResultListener?)?.let{cameraControl0.removeCaptureResultListener(it)}
                        val pendingCancel=control.mRunningCancelCompleter
                        if(pendingCancel!=null){
                            pendingCancel.setException(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            control.mRunningCancelCompleter=null
                        }
                        // A pending auto-cancel from an earlier action is cancelled so that it
                        // cannot stop the new one.
                        var timeoutFuture=hidden("mAutoCancelHandle") as ScheduledFuture<*>?
                        if(timeoutFuture!=null){
                            timeoutFuture.cancel(true)
                            put("mAutoCancelHandle",null)
                        }
                        // The completer is stored before the session is reconfigured, so the focus
                        // listener added below can complete it.
                        control.mRunningActionCompleter=completer
                        val afRectangles=afRects.toTypedArray()
                        val aeRectangles=aeRects.toTypedArray()
                        val awbRectangles=awbRects.toTypedArray()
                        val cameraControl=cameraControl0
                        (hidden("mSessionListenerForFocus") as Camera2CameraControlImpl.CaptureResultListener?)?.let{cameraControl.removeCaptureResultListener(it)}
                        timeoutFuture=hidden("mAutoCancelHandle") as ScheduledFuture<*>?
                        if(timeoutFuture!=null){
                            timeoutFuture.cancel(true)
                            put("mAutoCancelHandle",null)
                        }

                        // The rectangle arrays are stored on the control before
                        // updateSessionConfigSynchronous runs, so that session update can use
                        // them.
                        put("mAfRects",afRectangles)
                        put("mAeRects",aeRectangles)
                        put("mAwbRects",awbRectangles)
                        // With AF rectangles, focus starts as not completed and an AF trigger
                        // follows the session update; without them, focus counts as completed but
                        // not successful. Both branches use the id returned by
                        // updateSessionConfigSynchronous.
                        val timeoutId=if(afRectangles.size>0){
                            put("mIsInAfAutoMode",true)
                            control.mIsAutoFocusCompleted=false
                            control.mIsFocusSuccessful=false
                            val id=cameraControl.updateSessionConfigSynchronous()
                            control.triggerAf(null,true)
                            id
                        }else{
                            put("mIsInAfAutoMode",false)
                            control.mIsAutoFocusCompleted=true
                            control.mIsFocusSuccessful=false
                            cameraControl.updateSessionConfigSynchronous()
                        }
                        control.mCurrentAfState=0
                        val isAutoFocusCallback=cameraControl.getSupportedAfMode(1)==1
                        // u1 is the served control's own focus result listener (its lambda 7).
                        val focusListener=Camera2CameraControlImpl.CaptureResultListener{result->
                            FocusMeteringControl::class.java.call("lambda\$executeMeteringAction\$7",control,isAutoFocusCallback,timeoutId,result) as Boolean}
                        // The listener is stored as well as registered, so the next action can
                        // remove it at the steps above.
                        put("mSessionListenerForFocus",focusListener)
                        cameraControl.addCaptureResultListener(focusListener)
                        // A duration of zero or less schedules no auto-cancel, so the action stays
                        // open until a result or a later action settles it.
                        val timeout=meteringAction.autoCancelDurationInMillis
                        if(timeout>0){
                            // The counter is raised and its current value captured, so each
                            // scheduled cancel carries the number of the action it was made for.
                            control.mFocusTimeoutCounter++
                            val timeoutCounter=control.mFocusTimeoutCounter
                            // v1 is the served control's own auto-cancel step (its lambda 11).
                            var timeoutTask=Runnable{FocusMeteringControl::class.java.call("lambda\$executeMeteringAction\$11",control,timeoutCounter)}
                            val unit=TimeUnit.MILLISECONDS
                            put("mAutoCancelHandle",(hidden("mScheduler") as ScheduledExecutorService).schedule(timeoutTask,timeout,unit))
                        }
                    }
                }
            }
            1->{
                // n is Room's QueryInterceptorDatabase, package-private in the served Room.
                target!!
                arg1 as String
                arg2 as List<*>
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            2->{
                // The overlay runs only when the fragment has a location snippet; otherwise the
                // callback is never invoked.
                val fragment:BaseLocationFragment=target as TabsFragment
                val data=arg1 as UpdateProfileActionData?
                val callback=arg2 as () -> Unit
                val locationSnippet=fragment.locationSnippet
                if(locationSnippet!=null){
                    // A null action data passes a null image to the overlay animation instead of
                    // skipping it.
                    val image=data?.image
                    locationSnippet.showOverlayAnimation(image,callback)
                }
            }
            3->{
                // b_2 is AdsMediaSource's AdPrepareListener, private in the served ExoPlayer.
                target!!
                val data=arg1 as MediaSource.MediaPeriodId
                data.adGroupIndex
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            4->{
                // g_2 is Firebase's DelegatingScheduledExecutorService and h_2.b_2 its future's
                // Completer, both package-private in the served SDK: reached reflectively.
                val executor=target!!
                val task=arg1 as Runnable
                val type=arg2!!
                // The task is wrapped together with its type before it reaches the executor's
                // delegate (DeferredActionRunnable 20 is the service's own step, its lambda 0).
                (executor.javaClass.hidden("delegate",executor) as ExecutorService).execute{
                    // The service method is invoked with a null receiver, so it is called as a
                    // static method, with the task and its type as its arguments.
                    executor.javaClass.call("lambda\$schedule\$0",null,task,type)}
            }
            5->{
                val type17=target as V2ImageTextSnippetDataType17
                val status=arg1 as ProgressiveImageView.Status
                val fragment=arg2 as HomeListFragment
                // The loading state is set only when the snippet has progressive image data, but
                // the fragment is notified in either case.
                type17.progressiveImageData?.loadingState=status
                fragment.onProgressiveImageStateChanged()
            }
            6->{
                val interceptor=target as CertificatePinningInterceptor
                val latch=arg1 as CountDownLatch
                val request=arg2 as Request
                // The check uses the interceptor's pinning configuration, the request's host, and
                // a latch that the caller can wait on.
                PinningHelper.checkPinning(interceptor.pinningConfig,latch,request.url.host,
                    NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING,
                    PinningMechanism.NORMAL_FLOW)
            }
            7->{
                // Reports which share of the coupon snippet lies outside the visible safe area.
                val fragment=target as CrystalTopFragmentV2
                val snip17=arg1 as OfferSnippetView
                val point=arg2 as Point

                // A missing view model or map loading value counts as a safe-area height of zero,
                // so only the snippet's overlap with point.y itself is measured.
                val safeAreaHeight=fragment.viewModel?.mapLoadingLiveData?.value as Int? ?: 0
                val halfSafeArea=safeAreaHeight/2
                val totalHeight=snip17.height+snip17.imageViewHeight
                var width=snip17.width
                // The visible width is clipped to the screen; for example a 300-wide snippet at x
                // 900 on a 1080-wide screen keeps 180, and one entirely off either edge keeps 0.
                if(snip17.x+snip17.width>ViewUtils2.getScreenWidth()){
                    width=if(snip17.x<ViewUtils2.getScreenWidth()){
                        ViewUtils2.getScreenWidth()-snip17.x.toInt()
                    }else{
                        0
                    }
                }else if(snip17.x<0.0f){
                    width=if(snip17.x+snip17.width>0.0f){
                        snip17.width-abs(snip17.x).toInt()
                    }else{
                        0
                    }
                }

                var height=0
                // Height is the part of the snippet inside the band point.y plus or minus
                // halfSafeArea. For example, with a safe area of 400, point.y 1000, snippet y 1100
                // and totalHeight 300, the band ends at 1200, so 100 rows are inside.
                if(snip17.y+totalHeight>point.y+halfSafeArea){
                    if(snip17.y<point.y+halfSafeArea)height=((point.y+halfSafeArea)-snip17.y).toInt()
                }else if(snip17.y<point.y-halfSafeArea){
                    if(snip17.y+totalHeight>point.y-halfSafeArea)height=((snip17.y+totalHeight).toInt())-(point.y-halfSafeArea)
                }else height=totalHeight

                val areaInSafeArea=(width*height)
                // Continuing that example with a 200-wide snippet: 20000 of 60000 pixels are
                // inside, so 40000 are outside and the value sent is about 66.67.
                val areaOutsafeArea=(((snip17.width*totalHeight)-areaInSafeArea).toFloat())
                // The value starts at -1 and is sent as -1 only if the division throws.
                var percentInSafeArea=-1.0f
                val totalArea=((totalHeight*snip17.width).toFloat())
                try{
                    percentInSafeArea=(areaOutsafeArea/totalArea).times(100f)
                }catch (ignore:Exception){
                    AtomicLibInit.logMessage("calculated coupon area is : ${totalArea}")
                }
                OrderTrackingSDK.getCommunicator().addAnalyticsEvent("O2CrystalCouponsInSafeAreaEvent",
                    snip17.snippetId,percentInSafeArea.toString())

            }
            8->{
                val snackbarView=target as SnackbarSnippetType4
                val startTextColorData=arg1 as ColorData
                val endTextColorData=arg2 as ColorData
                snackbarView.textSwitcher?.run{
                    // The text switcher is scaled to 1.1 over 400 ms; the listener gets both
                    // colours. Nothing runs when the snackbar has no text switcher.
                    val animator:Animator=AnimatorUtil.scaleAnimator(this,400L,floatArrayOf(1.1f))
                    animator.addListener(TextScaleAnimatorListener(snackbarView,startTextColorData,endTextColorData))
                    animator.start()
                }

            }
            9->{
                val snap=target as BaseHorizontalSnapRvData
                val snapVH=arg1 as BaseHorizontalListSnapViewHolder
                val rv:RecyclerView=arg2 as SushiRecyclerView
                val scrollData=snap.scrollData
                val scrollToPos=scrollData.scrollToPos
                // A pending reset skips the scroll once and only clears the flag.
                var scrolled=false
                // A null scroll target also leads to the flag being cleared below, and no scroll
                // is made.
                if(scrollToPos!=null&&!scrollData.shouldResetScroll) {
                    val scrollToPosInt=scrollToPos.toInt()
                    val layoutManager=rv.layoutManager
                    val lm=if(layoutManager is LinearLayoutManager) layoutManager else null
                    // Without a LinearLayoutManager both visible bounds default to 0, so every
                    // target except position 0 counts as off screen.
                    val fcp=lm?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val lcp=lm?.findLastCompletelyVisibleItemPosition() ?: 0
                    // The list scrolls only when the target is outside the completely visible
                    // range; for example with items 2 to 5 fully shown, target 7 scrolls and
                    // target 3 does not.
                    if(scrollToPosInt<fcp||scrollToPosInt>lcp){
                        rv.smoothScrollToPosition(scrollToPosInt)
                    }
                    if(snapVH.layoutManager is CenterZoomLayoutManager&&scrollToPosInt==0){
                        // For a centre-zoom layout with target 0, a second step is posted 150 ms
                        // later on the view holder's handler.
                        snapVH.handler.postDelayed(androidx.camera.view.MultiTaskViewRunnable(lm,scrollToPosInt,5),150L)
                    }
                    scrolled=true
                }
                if(!scrolled)scrollData.shouldResetScroll=false

            }
            else->{
                // e_2$b_2$a is Retrofit's ExecutorCallbackCall callback, package-private in the
                // served Retrofit: its outer call is read reflectively.
                val enqueueCallback = target!!
                // Any kind outside 0 to 9 ends here; it passes the failure to the callback
                // together with the call held in the callback's enclosing instance.
                val callback = arg1 as retrofit2.Callback<Any?>
                val throwable = arg2 as Throwable
                callback.onFailure(enqueueCallback.javaClass.hidden("this\$0",enqueueCallback) as retrofit2.Call<Any?>,throwable)
            }
        }
    }
}
