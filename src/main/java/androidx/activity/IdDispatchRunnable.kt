/*
 * Pairs a target object with an integer id in a Runnable, so one class can carry many unrelated
 * deferred actions. run() casts target to the type its id expects and performs that action. Ids 0
 * through 28 each select a branch, and any other id falls to the MenuFragment reload. The actions
 * include the ComponentDialog back-press fallback, cancelling a future, writing a queue into
 * preferences, recording app-start metrics, sending tracking events and advancing auto-scrolling
 * carousels. The runnable holds no state besides target and id, so one instance can be posted
 * repeatedly.
 */
package androidx.activity

import android.os.HandlerThread
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.q1
import androidx.camera.camera2.internal.l2
import androidx.camera.video.VideoCaptureLegacy
import androidx.compose.ui.platform.AndroidComposeView
import com.application.zomato.app.AppJumboTracker
import com.application.zomato.language.sideProfile.genericForm.CaseDispatcher
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1sSDK
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.w
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.d_2
import com.google.firebase.perf.util.Timer
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.common.helpers.setupInformationStrip
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.ListUpdateUtils
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollPagerVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3VH
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.utils.InformationStripListener
import org.json.JSONException

// Runs one of several posted actions on the target object, selected by id.
class IdDispatchRunnable(val target: Any, val id: Int) : Runnable {

    /**
     * Precondition: target must have the type that the id's branch casts to, or the cast throws
     * ClassCastException. Id 0 pairs with a ComponentDialog, as in that dialog's dispatcher
     * fallback.
     */
    override fun run() {
        when (id) {
            0 -> {
                ComponentDialog.dispatchSuperOnBackPressed(target as ComponentDialog)
                return
            }
            1 -> {
                (target as q1).c(false)
                return
            }
            2 -> {
                val instance = target as l2
                instance.q(instance)
                return
            }
            3 -> {
                val future = target as ListenableFuture<*>
                // Passing true lets cancel interrupt the thread running the future's task if the
                // task has started.
                future.cancel(true)
                return
            }
            4 -> {
                val videoCaptureLegacy = target as VideoCaptureLegacy
                videoCaptureLegacy.E()
                return
            }
            5 -> {
                val androidComposeView = target as AndroidComposeView
                androidComposeView.W0 = false
                val motionEvent = androidComposeView.Q0!!
                // Q0 must be non-null and still a hover-exit event. Otherwise !! throws
                // NullPointerException or check throws IllegalStateException with the given
                // message. W0 is already cleared before either check.
                check(motionEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                androidComposeView.G(motionEvent)
                return
            }
            6 -> {
                target as androidx.room.o
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
            7 -> {
                (target as View).isClickable = true
                return
            }
            8 -> {
                AFa1eSDK.a(target as AFa1eSDK)
                return
            }
            9 -> {
                AFc1sSDK.c(target as AFc1sSDK)
                return
            }
            10 -> {
                ZV3ImageTextSnippetType19.onPosted(target as ZV3ImageTextSnippetType19)
                return
            }
            11 -> {
                val collector = target as com.google.android.exoplayer2.analytics.p
                val eventTime = collector.H()
                collector.M(eventTime, 1036, CaseDispatcher(4, eventTime))
                // This runs after M is called with eventTime and with a CaseDispatcher built from
                // that same eventTime.
                collector.f.d()
                return
            }
            12 -> {
                val dashMediaSource = target as DashMediaSource
                dashMediaSource.f(false)
                return
            }
            13 -> {
                (target as HandlerThread).quit()
                return
            }
            14 -> {
                (target as com.google.firebase.firestore.local.i_2).b.start()
                return
            }
            15 -> {
                val queue = target as w
                // Holding d's lock keeps its contents stable during iteration. Each element is
                // followed by c, so elements x and y with c "," give "x,y," with a trailing
                // separator. commit() writes synchronously under key b.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    for (item in queue.d) {
                        builder.append(item)
                        builder.append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }
            16 -> {
                val appStartTrace = target as AppStartTrace
                // The body runs only once: q is set on the first pass, so later posts find it
                // non-null and do nothing.
                if (appStartTrace.q == null) {
                    appStartTrace.q = Timer()
                    val onDrawMetric = com.google.firebase.perf.v1.j_2.f0()
                    onDrawMetric.L("_experiment_onDrawFoQ")
                    onDrawMetric.J(appStartTrace.c().a)
                    val startTime = appStartTrace.c()
                    val onDrawTime = appStartTrace.q
                    // The duration is the difference between the b fields of the start timer from
                    // c() and the new end timer q.
                    onDrawMetric.K(onDrawTime.b - startTime.b)
                    val onDrawTrace = onDrawMetric.A()
                    val traceBuilder = appStartTrace.e
                    traceBuilder.H(onDrawTrace)
                    // The class-load metric is added only when h is non-null. Its span runs from
                    // c() to a().
                    if (appStartTrace.h != null) {
                        val classLoadMetric = com.google.firebase.perf.v1.j_2.f0()
                        classLoadMetric.L("_experiment_procStart_to_classLoad")
                        classLoadMetric.J(appStartTrace.c().a)
                        val processStartTime = appStartTrace.c()
                        val classLoadTime = appStartTrace.a()
                        classLoadMetric.K(classLoadTime.b - processStartTime.b)
                        traceBuilder.H(classLoadMetric.A())
                    }
                    // The flag is stored as the string "true" or "false" under
                    // systemDeterminedForeground, next to the onDrawCount value from t and the
                    // session from r.
                    val foreground = if (appStartTrace.v) "true" else "false"
                    traceBuilder.D()
                    com.google.firebase.perf.v1.j_2.Q(traceBuilder.b).put("systemDeterminedForeground", foreground)
                    traceBuilder.I(appStartTrace.t, "onDrawCount")
                    val perfSession = appStartTrace.r.a()
                    traceBuilder.D()
                    com.google.firebase.perf.v1.j_2.R(traceBuilder.b, perfSession)
                    appStartTrace.e(traceBuilder)
                }
                return
            }
            17 -> {
                val transport = target as d_2
                val manager = transport.l
                val enabled = transport.q
                // Both d and e receive the same flag q.
                manager.d.a(enabled)
                manager.e.a(enabled)
                return
            }
            18 -> {
                val helper = target as ZoomHelper
                val zoomView = helper.zoomView
                // When the zoom view is still attached and a placeholder exists, the placeholder
                // is hidden and reset is skipped. INVISIBLE keeps its layout space. Every other
                // case resets the helper.
                if (zoomView != null && zoomView.parent != null) {
                    val placeholderView = helper.placeholderView
                    if (placeholderView != null) {
                        placeholderView.visibility = View.INVISIBLE
                        return
                    }
                }
                helper.reset()
                return
            }
            19 -> {
                val fragment = target as FeedFragment
                val binding = fragment.binding
                // The two bindings are checked separately, so either setup can run without the
                // other. The activity is passed only when it implements InformationStripListener,
                // and null is passed otherwise.
                if (binding != null) {
                    ListUpdateUtils.observeListUpdates(binding, fragment, null, fragment.getViewModel().universalListUpdateEvent, 18)
                }
                val stripBinding = fragment.stripBinding
                if (stripBinding != null) {
                    val activity = fragment.activity
                    setupInformationStrip(stripBinding, fragment, activity as? InformationStripListener)
                }
                return
            }
            20 -> {
                val metric = target as MenuARMetrics
                // Any Throwable from conversion or tracking is logged, not rethrown, so a failing
                // metric does not crash the thread running this runnable.
                try {
                    Jumbo.track("ar_menu", null, JumboHelper.menuArMetricsToJson(metric))
                } catch (th: Throwable) {
                    Jumbo.logError(th)
                }
                return
            }
            21 -> {
                val appPerfMetric = target as AppPerfMetric
                try {
                    val json = JumboHelper.appPerfMetricToJson(appPerfMetric)
                    var isDebug = false
                    // A missing key or a JSONException leaves isDebug false, and the metric then
                    // goes through the normal track call.
                    try {
                        if (json.has("is_debug")) {
                            isDebug = json.getBoolean("is_debug")
                        }
                    } catch (e: JSONException) {
                        Jumbo.logError(e)
                    }
                    if (isDebug) {
                        val summary: String? = try {
                            // The text is the event name followed by one key=value line per entry,
                            // each line ending in a newline. For a single entry a=1 that is two
                            // lines. Any exception yields null.
                            val builder = StringBuilder()
                            builder.append("app_performance_metrics")
                            builder.append("\n")
                            val keys = json.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = json.get(key).toString()
                                builder.append(key)
                                builder.append("=")
                                builder.append(value)
                                builder.append("\n")
                            }
                            builder.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // summary is null only when building failed, and a successful build always
                        // starts with the event name, so it is never empty.
                        if (!TextUtils.isEmpty(summary)) {
                            Jumbo.checkInitialized()
                            try {
                                val header = JumboHelper.buildHeaderJson(Jumbo.tracker)
                                val event = JumboHelper.buildEventJson("app_performance_metrics", null, json)
                                // The event name and the built request are read but not used further.
                                if (json.has("ename")) {
                                    json.getString("ename")
                                } else if (json.has("event_name")) {
                                    json.getString("event_name")
                                } else if (json.has("action")) {
                                    json.getString("action")
                                }
                                JumboHelper.buildRequest(header, event, (Jumbo.tracker as AppJumboTracker).getAppInfo()).payload.toString()
                            } catch (e: JSONException) {
                                Jumbo.logError(e)
                            }
                        }
                        // trackDebug runs for every debug metric, whether or not the summary and
                        // request steps above succeeded.
                        Jumbo.trackDebug("app_performance_metrics", null, json)
                    } else {
                        Jumbo.track("app_performance_metrics", null, json)
                    }
                } catch (th: Throwable) {
                    Jumbo.logError(th)
                }
                return
            }
            22 -> {
                val fragment = target as DineSuborderCartFragment
                // GONE removes the banner container from layout entirely, unlike INVISIBLE.
                fragment.cartButtonBannerContainer.visibility = View.GONE
                return
            }
            23 -> {
                val viewHolder = target as MenuCustomisationCarouselVH
                val customisationsData = viewHolder.customisationsData
                if (customisationsData != null) {
                    val carouselData = customisationsData.carouselData
                    // With no carouselData, itemCount is 0 and the position always wraps to 0.
                    // Example: 3 items at position 2 give 3, which is not below 3, so the position
                    // wraps to 0.
                    val itemCount = carouselData?.itemCount ?: 0
                    var currentPosition = (viewHolder.customisationsData?.currentPosition ?: 0) + 1
                    if (!(currentPosition < itemCount)) {
                        currentPosition = 0
                    }
                    viewHolder.binding.viewPager.setCurrentItem(currentPosition, true)
                    viewHolder.customisationsData?.currentPosition = currentPosition
                    val handler = viewHolder.handler
                    // Clearing every pending callback and message first leaves a single
                    // autoScrollRunnable due after scrollDelay, so repeated posts do not stack.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(viewHolder.autoScrollRunnable, viewHolder.scrollDelay)
                }
                return
            }
            24 -> {
                val viewHolder = target as MenuItemCarouselVH
                val itemData = viewHolder.itemData
                if (itemData != null) {
                    // This uses the same wrap rule against carouselItems.size, so an empty list
                    // always lands on 0. onAutoScrolled runs after the new position is stored.
                    var carouselCurrentPosition = itemData.carouselCurrentPosition + 1
                    if (!(carouselCurrentPosition < viewHolder.carouselItems.size)) {
                        carouselCurrentPosition = 0
                    }
                    viewHolder.viewPager.setCurrentItem(carouselCurrentPosition, true)
                    viewHolder.itemData?.carouselCurrentPosition = carouselCurrentPosition
                    viewHolder.onAutoScrolled()
                }
                return
            }
            25 -> {
                val viewHolder = target as MenuPromoV3VH
                val imageContainer = viewHolder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    val currentContainer = viewHolder.promoData?.promo?.imageContainer
                    // Counts one more played animation whenever an image container exists.
                    imageContainer.animationPlayedCurrentCount = (currentContainer?.animationPlayedCurrentCount ?: 0) + 1
                }
                val positionContainer = viewHolder.promoData?.promo?.imageContainer
                // The next index is one past animationCurrentImagePosition. With no container it
                // is 0, and because images is then null too, setImage receives null at index 0.
                val nextPosition = if (positionContainer != null) positionContainer.animationCurrentImagePosition + 1 else 0
                val images = viewHolder.promoData?.promo?.imageContainer?.images
                val image = if (images != null) ListUtils.getItemAt(nextPosition, images) as ImageData? else null
                // When getItemAt gives no image for the next index, display restarts at index 0.
                // scheduleNextImage runs in every case.
                if (image != null) {
                    viewHolder.setImage(image, nextPosition)
                } else {
                    val firstImages = viewHolder.promoData?.promo?.imageContainer?.images
                    viewHolder.setImage(if (firstImages != null) ListUtils.getItemAt(0, firstImages) as ImageData? else null, 0)
                }
                viewHolder.scheduleNextImage()
                return
            }
            26 -> {
                val viewHolder = target as AutoScrollPagerVH
                val viewPager = viewHolder.viewPager
                if (viewPager != null) {
                    viewHolder.currentPage++
                    if (viewHolder.currentPage == 1000) {
                        viewHolder.currentPage = 0
                    }
                    viewPager.setCurrentItem(viewHolder.currentPage, true)
                }
                return
            }
            27 -> {
                val tooltipHolder = target as NitroTooltipHolder
                tooltipHolder.containerView.visibility = View.GONE
                return
            }
            28 -> {
                val activity = target as MenuCartActivity
                // start() is skipped when viewModel is null.
                activity.viewModel?.start()
                return
            }
            else -> {
                val fragment = target as MenuFragment
                // Every id outside 0 to 28 reaches this branch. refreshRequested is set even when
                // viewModel is null and reload is skipped.
                fragment.viewModel?.reload(forceRefresh = true)
                fragment.refreshRequested = true
                return
            }
        }
    }
}
