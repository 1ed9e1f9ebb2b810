package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.`ImageCapture$c`
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.`v0$b`
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.f_2
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.Timeline
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.concurrent.`h_2$a`
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.util.BackgroundQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper
import com.zomato.android.zcommons.tabbed.data.LocationHeaderData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.resolveColor
import io.grpc.ManagedChannel
import io.grpc.Metadata
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef

/**
 * Runs one of several deferred actions, chosen by [a], on the captured values [b] and [c].
 */
class u(
    val a: Int,
    val b: Any?,
    val c: Any?
) : Runnable {
    override fun run() {
        // Each branch casts b and c to the types its value of a expects, so a mismatched pair
        // throws ClassCastException; any a above 28 falls to the last branch.
        when (a) {
            0 -> (b as SessionConfig.b_2).b()
            1 -> (b as androidx.camera.camera2.internal.compat.g_2.c_2).a.onActive(c as CameraCaptureSession)
            2 -> (b as androidx.camera.camera2.internal.compat.w.b_2).a.onDisconnected(
                c as CameraDevice
            )
            3 -> {
                b as ImageSaver
                val uri = c as Uri
                val savedResult = ImageCapture.k_2(uri)
                (b.f as `ImageCapture$c`).`val$a`.b(savedResult)
            }
            4 -> {
                b as `v0$b`
                (c as androidx.camera.core.impl.h0.a_2).a(b.`this$0`)
            }
            5 -> {
                b as DeferrableSurface
                try {
                    // get() blocks until e completes; if it fails, the count in l is not
                    // decremented and the failure is rethrown while holding b.a.
                    b.e.get()
                    b.f(
                        DeferrableSurface.l.decrementAndGet(),
                        DeferrableSurface.k.get(),
                        "Surface terminated"
                    )
                } catch (error: Exception) {
                    b.toString()
                    androidx.camera.core.q0.b("DeferrableSurface")
                    synchronized(b.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                b,
                                b.c,
                                b.b
                            ),
                            error
                        )
                    }
                }
            }
            6 -> (b as LiveDataObservable<Any?>).a.removeObserver(c as LiveDataObservable.a_2<Any?>)
            7 -> (b as ResourcesCompat.FontCallback).d(c as Typeface)
            8 -> {
                b as androidx.work.impl.k0
                val future: Future<*> = c as com.google.common.util.concurrent.p<*>
                // The future is cancelled with interruption only while b.q.a is an
                // AbstractFuture.b_2.
                if (b.q.a is AbstractFuture.b_2) {
                    future.cancel(true)
                }
            }
            9 -> {
                b as GenericCartFragment
                val zTextView = c as ZTextView
                val binding = b.binding
                if (binding != null) {
                    val recyclerView = binding.recyclerView
                    if (recyclerView != null) {
                        val paddingStart = recyclerView.getPaddingStart()
                        val paddingTop = recyclerView.getPaddingTop()
                        val paddingEnd = recyclerView.getPaddingEnd()
                        // 0 is View.VISIBLE, so the text view's height is added only while it is
                        // visible.
                        val bottomCartElementVisibility = zTextView.getVisibility() == 0
                        // Bottom padding is base plus visible text height plus extra; for example
                        // base 16, height 48 and extra 8 give 72. Start, top and end padding are
                        // kept.
                        val c2 = if (bottomCartElementVisibility) b.baseBottomPadding + zTextView.getHeight() else b.baseBottomPadding
                        recyclerView.setPadding(paddingStart, paddingTop, paddingEnd, c2 + b.extraBottomPadding)
                    }
                }
            }
            10 -> {
                b as View
                c as NavigationActionSheet
                b.findViewById<LinearLayout>(R.id.root_container)?.elevation =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                val screenHeight = ViewUtils.getScreenHeight()
                // A quarter of screen height is used only while the view has not been measured;
                // for example a 2000 px screen gives 500.
                var peekHeight: Int = (screenHeight * 0.25).toInt()
                if (b.getHeight() != 0) {
                    peekHeight = b.getHeight()
                }
                val parent = b.getParent() as View
                // BottomSheetBehavior.from throws IllegalArgumentException when the parent is not
                // a CoordinatorLayout child with a BottomSheetBehavior.
                val from: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                from.P(peekHeight)
                ViewUtils.setViewHeight(b, peekHeight)
            }
            11 -> {
                val headerData = b as MenuCustomisationHeaderData?
                c as ResMenuCartActivity
                val itemId = headerData?.getItemId()
                // Nothing happens without an item id or a smart menu fragment; a missing cart item
                // still calls handleCustomisationItem with null values.
                if (itemId != null) {
                    val smartMenuFragment: SmartMenuFragment? = c.getSmartMenuFragment2()
                    if (smartMenuFragment != null) {
                        val menuRepository = smartMenuFragment.menuRepo
                        val cartItem: ZMenuItem? =
                            menuRepository?.let { repository -> MenuCartRepo.CartItemAddHelper.findMenuItem(repository, itemId) }
                        SmartMenuHelper.handleCustomisationItem(
                            smartMenuFragment.menuRepo?.getResId(),
                            cartItem?.getId(),
                            cartItem?.getMenuName(),
                            smartMenuFragment.getCategoryNameById(cartItem?.getCategoryId())
                        )
                    }
                }
            }
            12 -> {
                b as SearchHeaderData
                val tabsFragment = c as TabsFragment
                // Stays null when the header could not be applied to the location snippet.
                var result: Any? = null
                val locationHeaderData: LocationHeaderData? = b.getLocationHeaderData()
                if (locationHeaderData != null) {
                    val locationSnippet: LocationSnippet? = tabsFragment.locationSnippet
                    if (locationSnippet != null) {
                        val titleColor: Int?
                        val subtitleColor: Int?
                        val context: Context? = tabsFragment.getContext()
                        // Without a context, the fragment's colors stay null and the snippet is
                        // still updated with nulls.
                        if (context != null) {
                            val title: TextData? = locationHeaderData.getTitle()
                            titleColor = context.resolveColor(title?.getColor())
                        } else {
                            titleColor = null
                        }
                        val context2: Context? = tabsFragment.getContext()
                        if (context2 != null) {
                            val subtitle = locationHeaderData.getSubtitle()
                            val subtitleColorData: ColorData? = subtitle?.getColor()
                            subtitleColor = context2.resolveColor(subtitleColorData)
                        } else {
                            subtitleColor = null
                        }
                        val leftImage: ImageData? = locationHeaderData.getLeftImage()
                        locationSnippet.setTitleColor(titleColor)
                        locationSnippet.setSubtitleColor(subtitleColor)
                        locationSnippet.setLeftImage(leftImage)
                        // Action colors follow the title color and are left unchanged when it
                        // could not be resolved.
                        if (titleColor != null) {
                            locationSnippet.setFirstActionColor(titleColor.toInt())
                            locationSnippet.setSecondActionColor(titleColor.toInt())
                            locationSnippet.setThirdActionColor(titleColor.toInt())
                        }
                        result = Unit
                    }
                }
                if (result == null) {
                    tabsFragment.applyDefaultLocationHeader()
                }
            }
            13 -> {
                b as AccessTokenManager
                y.u(c)
                b.a()
            }
            14 -> a()
            15 -> {
                val tree = b as String
                val codelessManager = c as com.facebook.appevents.codeless.g_2
                // When a_2.b returns true for this class the whole step is skipped; any Throwable
                // is passed to a_2.a rather than thrown out of run().
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g_2::class.java)) {
                    try {
                        val charset: Charset = kotlin.text.a_2.b
                        val bytes = tree.toByteArray(charset)
                        val treeHash: String? = com.facebook.internal.z.t("MD5", bytes)
                        val accessToken: AccessToken? = AccessToken.b_2.b()
                        // The tree is sent only when its MD5 differs from codelessManager.d or the
                        // hash could not be made, so a repeat of the same tree sends nothing.
                        if (treeHash == null || treeHash != codelessManager.d) {
                            val appId = com.facebook.f_2.b()
                            codelessManager.b(
                                com.facebook.appevents.codeless.g_2.a_2.a(tree, accessToken, appId),
                                treeHash
                            )
                        }
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.g_2::class.java, th)
                    }
                }
            }
            16 -> (b as FetchedAppSettingsManager.a_2).onSuccess()
            17 -> {
                val loginLogger = b as com.facebook.login.i_2
                val bundle = c as Bundle
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.login.i_2::class.java)) {
                    try {
                        loginLogger.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.login.i_2::class.java, th)
                    }
                }
            }
            18 -> {
                val player = b as com.google.android.exoplayer2.e0
                val update = c as com.google.android.exoplayer2.g0.d_2
                player.w -= update.c
                val pendingOperations = player.w
                if (update.d) {
                    player.x_2 = update.e
                    player.y = true
                }
                if (update.f) {
                    player.z = update.g
                }
                // The remaining steps run only when player.w reaches zero after update.c is
                // subtracted; for example w = 3 and c = 1 leaves 2, so this update only records
                // its flags and q is not called yet.
                if (pendingOperations == 0) {
                    val timeline: Timeline = update.b.a
                    // J and K are reset only when the timeline goes from non-empty in player.I to
                    // empty in this update.
                    if (!player.I.a.p() && timeline.p()) {
                        player.J = -1
                        player.K = 0L
                    }
                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as com.google.android.exoplayer2.u0).j)
                        // The loop below writes into player.l by index, so list and player.l are
                        // checked to have the same size first.
                        com.clevertap.android.sdk.network.c_2.q(list.size == player.l.size)
                        for (index in 0 until list.size) {
                            (player.l[index] as com.google.android.exoplayer2.e0.a_2).b = list[index] as Timeline
                        }
                    }
                    // This value is Long.MIN_VALUE + 1, and it stays in place whenever no
                    // discontinuity position is computed.
                    var discontinuityPositionUs = -9223372036854775807L
                    var positionDiscontinuity = true
                    if (player.y) {
                        // An update whose period id equals player.I.b and whose position equals
                        // player.I.s reports no position discontinuity, even when y is set.
                        if (update.b.b.equals(player.I.b) && update.b.d == player.I.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period: Timeline.Period = player.k
                                timeline.g(periodUid, period)
                                // The reported position is positionUs shifted by period.e of the
                                // period looked up by uid; for example positionUs 2_000_000 and
                                // period.e 500_000 give 2_500_000.
                                discontinuityPositionUs = positionUs + period.e
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // y can be set by several updates while w is still above zero, and is cleared
                    // only here, after that accumulated value has picked the discontinuity for
                    // this call to q.
                    player.y = false
                    player.q(
                        update.b,
                        1,
                        player.z,
                        false,
                        positionDiscontinuity,
                        player.x_2,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }
            19 -> {
                val mediaPeriod = b as com.google.android.exoplayer2.source.a0
                val seekMap = c as com.google.android.exoplayer2.extractor.o
                // When r is non-null, the given seekMap is not kept in y and is replaced by b_2 of
                // the Long.MIN_VALUE + 1 value, but z and the seekable flag below still come from
                // seekMap.
                mediaPeriod.y = if (mediaPeriod.r == null) {
                    seekMap
                } else {
                    com.google.android.exoplayer2.extractor.o.b_2(-9223372036854775807L)
                }
                mediaPeriod.z = seekMap.i()
                // Both F must be -1 and seekMap.i() must equal the Long.MIN_VALUE + 1 value for
                // the duration to be flagged unknown; B then becomes 7 instead of 1.
                val durationUnknown = mediaPeriod.F == -1L && seekMap.i() == -9223372036854775807L
                mediaPeriod.A = durationUnknown
                mediaPeriod.B = if (durationUnknown) 7 else 1
                val durationUs = mediaPeriod.z
                val isSeekable = seekMap.h()
                val flag = mediaPeriod.A
                (mediaPeriod.g as com.google.android.exoplayer2.source.b0).b(durationUs, isSeekable, flag)
                // y() is called only while v is false.
                if (!mediaPeriod.v) {
                    mediaPeriod.y()
                }
            }
            20 -> {
                val runnable = b as Runnable
                val future = c as com.google.firebase.concurrent.h_2.b_2
                // The runnable's outcome completes this$0: j(null) on a normal return, k(e) on an
                // Exception.
                try {
                    runnable.run()
                    (future as `h_2$a`).`this$0`.j(null)
                } catch (e: Exception) {
                    (future as `h_2$a`).`this$0`.k(e)
                }
            }
            21 -> {
                val sender = b as com.google.firebase.crashlytics.internal.send.c_2
                val latch = c as CountDownLatch
                try {
                    val transport: com.google.android.datatransport.d_2<CrashlyticsReport> = sender.h
                    val priority = Priority.HIGHEST
                    if (transport is com.google.android.datatransport.runtime.q) {
                        val context: TransportContext = transport.a.e(priority)
                        com.google.android.datatransport.runtime.s.a().d.a(context, 1)
                    } else if (Log.isLoggable(com.google.android.datatransport.runtime.logging.a_2.b("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (sQLException: SQLException) {
                    // Storage errors are ignored; the latch is released regardless.
                }
                // The latch is counted down after the try, so a waiting thread is released even
                // when the SQLException was swallowed.
                latch.countDown()
            }
            22 -> {
                val activity = b as FragmentActivity
                val callback = c as Runnable
                var fragment: ActivityScope.StopListenerSupportFragment? = ActivityScope.a(
                    ActivityScope.StopListenerSupportFragment::class.java,
                    activity.getSupportFragmentManager().E("FirestoreOnStopObserverSupportFragment"),
                    "FirestoreOnStopObserverSupportFragment"
                )
                // A fragment found by tag that is already being removed is replaced, so the
                // callback is never attached to one on its way out.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = ActivityScope.StopListenerSupportFragment()
                    val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
                    val transaction = android.support.v4.media.d_2.f(supportFragmentManager, supportFragmentManager)
                    // The tag used here is the same one looked up above, so a later call finds
                    // this fragment instead of adding another.
                    transaction.i(0, fragment, "FirestoreOnStopObserverSupportFragment", 1)
                    transaction.o()
                    val supportFragmentManager1: FragmentManager = activity.getSupportFragmentManager()
                    supportFragmentManager1.y(true)
                    supportFragmentManager1.F()
                }
                fragment.a.a(callback)
            }
            23 -> {
                val streamCallback = b as com.google.firebase.firestore.remote.a_2.c_2
                val metadata = c as Metadata
                if (Logger.c()) {
                    val hashMap = HashMap<String, String?>()
                    // Metadata with no entries gives an empty set, so nothing is logged.
                    val immutableSet: Set<String> = if (metadata.b == 0) {
                        Collections.emptySet()
                    } else {
                        val keys = HashSet<String>(metadata.b)
                        var i = 0
                        while (i < metadata.b) {
                            // Each byte becomes one char with a zero high byte.
                            keys.add(String(metadata.e(i), Charsets.ISO_8859_1))
                            i += 1
                        }
                        Collections.unmodifiableSet(keys)
                    }
                    for (str in immutableSet) {
                        // Only keys whose lowercase form is in f_2.d are logged; Locale.ENGLISH
                        // keeps lowercasing independent of the device locale, such as Turkish
                        // dotted and dotless i.
                        if (com.google.firebase.firestore.remote.f_2.d.contains(str.lowercase(Locale.ENGLISH))) {
                            val marshaller = Metadata.d
                            hashMap[str] = metadata.c(Metadata.b_2(str, marshaller)) as String?
                        }
                    }
                    if (!hashMap.isEmpty()) {
                        val stream = streamCallback.`this$0`
                        Logger.a(
                            stream.javaClass.getSimpleName(),
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            hashMap
                        )
                    }
                }
            }
            24 -> (b as com.google.firebase.firestore.remote.m).a(c as ManagedChannel)
            25 -> {
                b as BackgroundQueue
                val task = c as Runnable
                task.run()
                b.a.release()
            }
            26 -> {
                b as FirebaseMessaging
                val taskCompletionSource = c as TaskCompletionSource<Any?>
                try {
                    // The value from b.a() completes the source through b(...), and any Exception
                    // completes it through a(...).
                    taskCompletionSource.b(b.a())
                } catch (e: Exception) {
                    taskCompletionSource.a(e)
                }
            }
            27 -> {
                val activityReference = b as WeakReference<Activity>
                val dialog = c as androidx.appcompat.app.g_2
                val activity = activityReference.get()
                if (activity != null) {
                    // The dialog is dismissed only while the activity is still referenced, not
                    // finishing, not destroyed, and the dialog is showing.
                    val activity2 = if (activity.isFinishing()) null else if (activity.isDestroyed()) null else activity
                    if (activity2 != null && dialog.isShowing()) {
                        dialog.dismiss()
                    }
                }
            }
            28 -> {
                b as InstructionsBottomSheet
                val view = c as View
                val height = ViewUtils.getScreenHeight()
                // The view is only ever shrunk, to 80% of screen height; on a 2000 px screen an
                // 1800 px view becomes 1600 and a 1200 px view is left alone.
                val maxHeight = (height * 0.8).toInt()
                if (view.getHeight() > maxHeight) {
                    val parent = view.getParent() as View
                    val from: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                    from.P(maxHeight)
                    ViewUtils.setViewHeight(view, maxHeight)
                }
            }
            else -> {
                b as CartOosRecommendationFragment
                val intRef = c as IntRef
                if (b.tabLayout != null) {
                    val selectedTabIndex = intRef.element
                    var totalWidth = 0
                    // The offset is the summed measured width of every tab before the selected
                    // one, less size50; for example tabs 120 and 100 with index 2 give 220 minus
                    // size50. Missing tabs count as 0, and index 0 gives a negative offset.
                    for (index in 0 until selectedTabIndex) {
                        val tL: TabLayout? = b.tabLayout
                        val tabAtIndex: TabLayout.Tab? = tL?.k(index)
                        val tabView: View? = tabAtIndex?.i
                        val measuredWidth = tabView?.getMeasuredWidth() ?: 0
                        totalWidth += measuredWidth
                    }
                    val offsetValue = totalWidth - b.getResources().getDimensionPixelSize(R.dimen.size50)
                    b.tabLayout?.scrollTo(offsetValue, 0)
                }
            }
        }
    }

    private fun a() {
        val accessTokenAppId = b as AccessTokenAppIdPair
        val appEvent = c as AppEvent

        // When a_2.b returns true for f_2, the event is not added at all; any Throwable inside is
        // handed to a_2.a instead of leaving run().
        if (!com.facebook.internal.instrument.crashshield.a_2.b(f_2::class.java)) {
            try {
                val collection: AppEventCollection = f_2.c
                // The add happens under the collection's lock, but the count check below reads
                // f_2.c outside that lock.
                synchronized(collection) {
                    collection.d(accessTokenAppId)?.a(appEvent)
                }
                // Under any behavior other than EXPLICIT_ONLY, once the count passes f_2.b the
                // events are flushed at once; otherwise a run of f_2.f is scheduled 15 seconds
                // out.
                if (com.facebook.appevents.h_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                    && f_2.c.c() > f_2.b) {
                    f_2.d(FlushReason.EVENT_THRESHOLD)
                } else if (f_2.e == null) {
                    f_2.e = f_2.d.schedule(f_2.f, 15, TimeUnit.SECONDS)
                }
            } catch (th: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(f_2::class.java, th)
            }
        }
    }
}
