package androidx.camera.camera2.internal

import android.animation.Animator
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.util.Rational

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.exoplayer2.source.ads.AdsMediaSource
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
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4View
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.TextScaleAnimatorListener
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import okhttp3.Request

// Runs one of several deferred tasks, chosen by kind, on the given target and arguments.
class t1(val target:Any?, val kind:Int, val arg1:Any?, val arg2:Any?) :Runnable{
    override fun run(){
        // Each branch casts its target and arguments to fixed types, so a mismatched kind throws
        // ClassCastException.
        when(kind){
            0->{
                val control=target as z1
                val completer=arg1 as CallbackToFutureAdapter.a_2<androidx.camera.core.x>
                val meteringAction=arg2 as androidx.camera.core.w
                // A request made while the camera is inactive fails at once and changes no
                // metering state.
                if(!control.d){
                    completer.b(CameraControl.OperationCanceledException("Camera is not active."))
                }else{
                    val sensorRect=control.a.i.e.g()
                    // Without a stored ratio, the crop rectangle's own width and height give the
                    // ratio.
                    val aspectRatio=if(control.e!=null)control.e else{
                        val cropRect=control.a.i.e.g()
                        Rational(cropRect.width(),cropRect.height())
                    }
                    // A camera that does not report a region limit is treated as allowing 0
                    // regions, so points of that kind are dropped.
                    val maxAfRegions=control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)?:0
                    val afRects=control.c(meteringAction.a,maxAfRegions,aspectRatio,sensorRect,1)
                    val maxAeRegions=control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)?:0
                    val aeRects=control.c(meteringAction.b,maxAeRegions,aspectRatio,sensorRect,2)
                    val maxAwbRegions=control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB)?:0
                    val awbRects=control.c(meteringAction.c,maxAwbRegions,aspectRatio,sensorRect,4)
                    // The action fails only when all three lists are empty. An action that is only
                    // partly supported still proceeds with the supported regions.
                    if(afRects.isEmpty()&&aeRects.isEmpty()&&awbRects.isEmpty()){
                        completer.b(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    }else{
                        // Earlier pending completers are failed before the new one is stored, so
                        // every previous caller still gets a result. Storing first would cancel
                        // the new request.
                        control.a.b.a.remove(control.n)
                        val pendingResult=control.s
                        if(pendingResult!=null){
                            pendingResult.b(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            control.s=null
                        }
                        control.a.b.a.remove(control.o)
                        val pendingCancel=control.t
                        if(pendingCancel!=null){
                            pendingCancel.b(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            control.t=null
                        }
                        var timeoutFuture=control.i
                        if(timeoutFuture!=null){
                            timeoutFuture.cancel(true)
                            control.i=null
                        }
                        control.s=completer
                        val afRectangles=afRects.toTypedArray()
                        val aeRectangles=aeRects.toTypedArray()
                        val awbRectangles=awbRects.toTypedArray()
                        val cameraControl=control.a
                        cameraControl.b.a.remove(control.n)
                        timeoutFuture=control.i
                        if(timeoutFuture!=null){
                            timeoutFuture.cancel(true)
                            control.i=null
                        }

                        control.p=afRectangles
                        control.q=aeRectangles
                        control.r=awbRectangles
                        val timeoutId=if(afRectangles.size>0){
                            control.g=true
                            control.k=false
                            control.l=false
                            val id=cameraControl.t()
                            control.d(true)
                            id
                        }else{
                            control.g=false
                            control.k=true
                            control.l=false
                            cameraControl.t()
                        }
                        control.h=0
                        val isAutoFocusCallback=cameraControl.n(1)==1
                        control.n=u1(control,isAutoFocusCallback,timeoutId)
                        cameraControl.e(control.n)
                        val timeout=meteringAction.d
                        // A timeout of 0 or less schedules no timeout task.
                        if(timeout>0){
                            // Each scheduled timeout gets a fresh counter value, taken after the
                            // previous timeout future is cancelled.
                            control.j++
                            val timeoutCounter=control.j
                            var timeoutTask=v1(control,timeoutCounter)
                            val unit=TimeUnit.MILLISECONDS
                            control.i=control.c.schedule(timeoutTask,timeout,unit)
                        }
                    }
                }
            }
            1->{
                target as androidx.room.n
                arg1 as String
                arg2 as List<*>
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            2->{
                val fragment:BaseLocationFragment=target as TabsFragment
                val data=arg1 as UpdateProfileActionData?
                val callback=arg2 as kotlin.jvm.functions.a_2<Unit>
                val locationSnippet=fragment.locationSnippet
                // Without a location snippet the overlay is not shown, and the callback is not
                // invoked here. A null data value passes a null image.
                if(locationSnippet!=null){
                    val image=data?.image
                    locationSnippet.showOverlayAnimation(image,callback)
                }
            }
            3->{
                target as AdsMediaSource.b_2
                val data=arg1 as com.google.android.exoplayer2.source.u.a_2
                data.b
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            4->{
                val executor=target as com.google.firebase.concurrent.g_2
                val task=arg1 as Runnable
                val type=arg2 as com.google.firebase.concurrent.h_2.b_2
                // The task is wrapped together with its type before it reaches the executor's
                // delegate.
                executor.a.execute(u(20,task,type))
            }
            5->{
                val type17=target as V2ImageTextSnippetDataType17
                val status=arg1 as ProgressiveImageView.Status
                val fragment=arg2 as HomeListFragment
                type17.progressiveImageData?.loadingState=status
                fragment.onProgressiveImageStateChanged()
            }
            6->{
                val interceptor=target as CertificatePinningInterceptor
                val latch=arg1 as CountDownLatch
                val request=arg2 as Request
                PinningHelper.checkPinning(interceptor.pinningConfig,latch,request.a.d,
                    NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING,
                    PinningMechanism.NORMAL_FLOW)
            }
            7->{
                // Reports which share of the coupon snippet lies outside the visible safe area.
                val fragment=target as CrystalTopFragmentV2
                val snip17=arg1 as OfferSnippetView
                val point=arg2 as Point

                // A missing safe-area height counts as 0, so the band shrinks to the single row
                // point.y.
                val safeAreaHeight=fragment.viewModel?.mapLoadingLiveData?.value as Int? ?: 0
                val halfSafeArea=safeAreaHeight/2
                val totalHeight=snip17.height+snip17.imageViewHeight
                var width=snip17.width
                // Width is clipped to what lies on screen. With a screen width of 1080, x of 900
                // and width of 300, 180 remains. A snippet starting past the screen edge counts as
                // 0.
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
                // The safe band runs from point.y minus half the safe-area height to point.y plus
                // half. With point.y 1000 and a safe-area height of 400, the band is 800 to 1200.
                // A snippet at y 1100 and 200 high overlaps it by 100.
                if(snip17.y+totalHeight>point.y+halfSafeArea){
                    if(snip17.y<point.y+halfSafeArea)height=((point.y+halfSafeArea)-snip17.y).toInt()
                }else if(snip17.y<point.y-halfSafeArea){
                    if(snip17.y+totalHeight>point.y-halfSafeArea)height=((snip17.y+totalHeight).toInt())-(point.y-halfSafeArea)
                }else height=totalHeight

                val areaInSafeArea=(width*height)
                // The reported value is the percentage outside the safe area. For example, a
                // 300-wide snippet fully in view horizontally, with 100 of its 200 height inside
                // the band, gives 60000 total and 30000 inside, so 50 is reported.
                val areaOutsafeArea=(((snip17.width*totalHeight)-areaInSafeArea).toFloat())
                var percentInSafeArea=-1.0f
                val totalArea=((totalHeight*snip17.width).toFloat())
                // Float division does not throw on a zero total area, so a zero-area snippet
                // reports NaN here.
                try{
                    percentInSafeArea=(areaOutsafeArea/totalArea).times(100f)
                }catch (ignore:Exception){
                    AtomicLibInit.logMessage("calculated coupon area is : ${totalArea}")
                }
                OrderTrackingSDK.getCommunicator().addAnalyticsEvent("O2CrystalCouponsInSafeAreaEvent",
                    snip17.snippetId,percentInSafeArea.toString())

            }
            8->{
                val snackbarView=target as SnackbarType4View
                val startTextColorData=arg1 as ColorData
                val endTextColorData=arg2 as ColorData
                // Without a text switcher nothing animates, and the listener that receives the
                // start and end colours is never attached.
                snackbarView.textSwitcher?.run{
                    // The text is scaled to 1.1 over 400 ms.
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
                if(scrollToPos!=null&&!scrollData.shouldResetScroll) {
                    val scrollToPosInt=scrollToPos.toInt()
                    val layoutManager=rv.layoutManager
                    // A layout manager that is not linear gives a visible range of 0 to 0, so any
                    // nonzero position scrolls.
                    val lm=if(layoutManager is LinearLayoutManager) layoutManager else null
                    val fcp=lm?.f1() ?: 0
                    val lcp=lm?.j1() ?: 0
                    // Scrolling happens only when the target lies outside the first-to-last
                    // visible range.
                    if(scrollToPosInt<fcp||scrollToPosInt>lcp){
                        rv.z0(scrollToPosInt)
                    }
                    // Position 0 under a center-zoom layout gets a second adjustment 150 ms later,
                    // whether or not it scrolled above.
                    if(snapVH.layoutManager is CenterZoomLayoutManager&&scrollToPosInt==0){
                        snapVH.handler.postDelayed(androidx.camera.view.b_2(lm,scrollToPosInt,5),150L)
                    }
                    scrolled=true
                }
                if(!scrolled)scrollData.shouldResetScroll=false

            }
            else->{
                val enqueueCallback = target as retrofit2.`e_2$b_2$a`
                val callback = arg1 as retrofit2.c_2<Any?>
                val throwable = arg2 as Throwable
                // The failure is forwarded with the outer call object as the call argument.
                callback.onFailure(enqueueCallback.`this$0`,throwable)
            }
        }
    }
}
