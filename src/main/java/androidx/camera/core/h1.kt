/*
 * Gathers unrelated callbacks in one class: a bitmap-ready handler that shows a showcase dialog, a
 * document predicate, a supplier that works through a Firestore write result, an ExoPlayer
 * listener event, a future resolver that hands out its completer, a map camera-idle handler that
 * places an info window, and a popup-menu handler that removes a saved bank. Each override casts a
 * and b to the types its own callback needs. An instance therefore works only through the
 * interface it was built for, and a call through any other interface fails with
 * ClassCastException. The class keeps no state of its own beyond those two references.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.util.Assert
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.utils.ViewUtils

import java.util.concurrent.atomic.AtomicReference

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Callback shared by several listener types; what [a] and [b] hold depends on the callback it serves.
 */
class h1(@JvmField val a: Any?, @JvmField val b: Any?) : CallbackToFutureAdapter.Resolver<Any?>, BitmapLoadListener,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, com.google.firebase.firestore.util.e_2<Any?, Any?>,
    com.google.firebase.firestore.util.g_2<Any?>, GoogleMap.OnCameraIdleListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * If the fragment has no context, the bitmap is dropped and no dialog appears; a null bitmap
     * still shows the dialog, only without a drawable.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val fragment = a as GoldWebViewFragment
        val showcaseViewObject = b as ShowcaseViewObject
        val context = fragment.context
        if (context != null) {
            val dialog = Showcase.createDialog(
                context,
                if (bitmap != null) BitmapDrawable(ResourceUtils.appContext.resources, bitmap) else null,
                showcaseViewObject
            )
            // Dismissing the dialog hands control back to the fragment through
            // ShowcaseDismissListener with mode 0.
            dialog.setOnDismissListener(ShowcaseDismissListener(fragment, 0))
            dialog.show()
        }
    }

    /**
     * Works as a Boolean predicate on a MutableDocument: it is true when query.c accepts the
     * document or the document's b is in keys, and the set is consulted only when the query check
     * is false.
     */
    override fun apply(value: Any?): Any? {
        val query = a as Query
        val keys = b as Set<*>
        val document = value as MutableDocument
        return query.c(document) || keys.contains(document.b)
    }

    override fun get(): Any? {
        val localStore = a as com.google.firebase.firestore.local.i_2
        val batchResult = b as com.google.firebase.firestore.model.mutation.h_2
        val batch = batchResult.a
        localStore.c.f(batch, batchResult.d)
        val appliedBatch = batchResult.a
        val iterator = appliedBatch.b().iterator()
        val mutations = appliedBatch.d
        val results = batchResult.c
        // Apply the acknowledged mutations to every remote document older than the write
        while (iterator.hasNext()) {
            val key = iterator.next() as com.google.firebase.firestore.model.h_2
            val remoteDocuments = localStore.e
            val document = remoteDocuments.a(key)
            val docVersion = batchResult.e.c(key)
            // hardAssert throws when a key of the write has no version, so the compareTo below
            // never receives null.
            Assert.hardAssert(docVersion != null, "docVersions should contain every doc in the write.")
            // Only documents whose d compares below the recorded version are changed; equal or
            // later ones are left as they are.
            if (document.d.compareTo(docVersion) < 0) {
                val size = mutations.size
                // mutations and results are paired by index in the loop below, so their sizes must
                // be equal; sizes 3 and 2, for example, stop here with both numbers in the
                // message.
                Assert.hardAssert(
                    results.size == size, "Mismatch between mutations length (%d) and results length (%d)", size,
                    results.size
                )
                for (i in 0 until size) {
                    val mutation = mutations[i]
                    if (mutation.a == document.b) {
                        mutation.b(document, results[i])
                    }
                }
                if (document.m()) {
                    remoteDocuments.f(document, batchResult.b)
                }
            }
        }
        localStore.c.i(appliedBatch)
        localStore.c.a()
        localStore.d.d(appliedBatch.a)
        val documentsView = localStore.f
        // Keys of the mutations whose results carry transform results
        val keys = HashSet<com.google.firebase.firestore.model.h_2>()
        // results is indexed like mutations, so a non-empty b in results[i] adds mutations[i].a;
        // when no result has one, keys stays empty.
        for (i in 0 until results.size) {
            if (!results[i].b.isEmpty()) {
                keys.add(mutations[i].a)
            }
        }
        documentsView.g(documentsView.a.getAll(keys))
        return localStore.f.b(batch.b())
    }

    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.q).o0()
    }

    /**
     * The completer is stored so that code holding the AtomicReference can complete the future
     * later; the returned string only labels the future, so a name of "Preview" gives
     * "Preview-Surface".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val completerReference = a as AtomicReference<Any?>
        val name = b as String
        completerReference.set(completer)
        return "$name-Surface"
    }

    // Picks the quadrant for the person marker's info window that stays on screen and clear of the other marker
    override fun onCameraIdle() {
        // Nothing happens until the fragment has a map; the projection of b turns marker positions
        // into screen pixels.
        val fragment = a as CrystalMapFragment
        val map = b as GoogleMap
        if (fragment.googleMap != null) {
            val markerPerson = fragment.markerPerson
            val markerData = fragment.markerData
            // Without selected marker data the default marker and its view are measured, otherwise
            // the selected ones.
            val marker = if (markerData == null) fragment.defaultMarker else fragment.selectedMarker
            val view = fragment.infoView
            val view2 = fragment.anchorView
            val compoundView = if (markerData == null) fragment.defaultMarkerView else fragment.selectedMarkerView
            // Whether the person marker lies in the screen region suited to each quadrant
            val inRegion = ArrayList<Boolean>()
            val topPadding = fragment.topPadding
            // Example: screen height 2000, bottom padding 200 and top padding 100 give 1700; with
            // ratio 0.4 that gives minLowerY 780 and maxUpperY 1120, and a width of 1000 gives
            // minRightX 400 and maxLeftX 600.
            val visibleHeight = ViewUtils.getScreenHeight() - fragment.bottomPadding - topPadding
            val ratio = fragment.boundaryRatio
            val minRightX = ViewUtils.getScreenWidth() * ratio
            val inverseRatio = 1.0f - ratio
            val maxLeftX = ViewUtils.getScreenWidth() * inverseRatio
            val heightValue = visibleHeight.toFloat()
            val top = fragment.topPadding.toFloat()
            val minLowerY = ratio * heightValue + top
            val maxUpperY = inverseRatio * heightValue + top
            // A person marker without a position leaves inRegion empty, so no quadrant can be
            // preferred and only the overlap test decides.
            val screenX = markerPerson?.position?.let { map.projection.toScreenLocation(it).x }
            val screenY = markerPerson?.position?.let { map.projection.toScreenLocation(it).y }
            if (screenX != null && screenY != null) {
                // The regions overlap in the middle band: with minRightX 400 and maxLeftX 600, an
                // x of 500 counts as both left and right.
                inRegion.add(screenX < maxLeftX && screenY >= minLowerY)
                inRegion.add(screenX >= minRightX && screenY >= minLowerY)
                inRegion.add(screenX >= minRightX && screenY < maxUpperY)
                inRegion.add(screenX < maxLeftX && screenY < maxUpperY)
            }
            // All four start false, so with no person position every quadrant stays blocked and
            // the choice falls back to First.
            val quadrantClear = ArrayList<Boolean>(4)
            for (i in 0 until 4) {
                quadrantClear.add(false)
            }
            val quadrantCorners = ArrayList<List<Pair<Int, Int>>>()
            val point = markerPerson?.position?.let { map.projection.toScreenLocation(it) }
            if (point != null) {
                val x = point.x
                val y = point.y
                val viewWidth = view?.width ?: 0
                val viewHeight = view?.height ?: 0
                val view2Width = view2?.width ?: 0
                val view2Height = view2?.height ?: 0
                val firstCorners = CrystalMapFragment.getInfoWindowCorners(
                    CrystalMapFragment.Quadrants.First, x, y, viewWidth, viewHeight, view2Width, view2Height
                )
                val secondCorners = CrystalMapFragment.getInfoWindowCorners(
                    CrystalMapFragment.Quadrants.Second, x, y, viewWidth, viewHeight, view2Width, view2Height
                )
                val thirdCorners = CrystalMapFragment.getInfoWindowCorners(
                    CrystalMapFragment.Quadrants.Third, x, y, viewWidth, viewHeight, view2Width, view2Height
                )
                val fourthCorners = CrystalMapFragment.getInfoWindowCorners(
                    CrystalMapFragment.Quadrants.Fourth, x, y, viewWidth, viewHeight, view2Width, view2Height
                )
                quadrantCorners.add(firstCorners)
                quadrantCorners.add(secondCorners)
                quadrantCorners.add(thirdCorners)
                quadrantCorners.add(fourthCorners)
            }
            val markerCorners = ArrayList<Pair<Int, Int>>()
            if (marker != null) {
                val center = map.projection.toScreenLocation(marker.position)
                val x = center.x
                val y = center.y
                val height = compoundView?.height ?: 0
                // Example: a view 100 wide and 80 high with width factor 0.5 and height factor 1.0
                // at x 300 gives left 250, right 350, top y - 80 and bottom y; the corners run
                // clockwise from top-left.
                val horizontalExtent = ((compoundView?.width ?: 0) * fragment.markerWidthFactor).toInt()
                val verticalOffset = (height * fragment.markerHeightFactor).toInt()
                val left = x - horizontalExtent
                val markerTop = y - verticalOffset
                val right = x + horizontalExtent
                val markerBottom = height + markerTop
                markerCorners.add(Pair(left, markerTop))
                markerCorners.add(Pair(right, markerTop))
                markerCorners.add(Pair(right, markerBottom))
                markerCorners.add(Pair(left, markerBottom))
            }
            // A quadrant is clear only when neither box has a corner inside the other, checked in
            // both directions.
            quadrantCorners.forEachIndexed { index, corners ->
                quadrantClear[index] = CrystalMapFragment.hasNoPointInside(corners, markerCorners) &&
                    CrystalMapFragment.hasNoPointInside(markerCorners, corners)
            }
            val preferredIndices = ArrayList<Int>()
            quadrantClear.forEachIndexed { index, clear ->
                if (inRegion.getOrNull(index) == clear && clear) {
                    preferredIndices.add(index)
                }
            }
            var quadrantIndex: Int
            // With no preferred quadrant the first clear one is used; if none is clear, First is
            // used even though it overlaps.
            if (preferredIndices.size <= 0) {
                quadrantIndex = quadrantClear.indexOfFirst { it }
                if (quadrantIndex == -1) {
                    quadrantIndex = 0
                }
            } else {
                quadrantIndex = preferredIndices[0]
            }
            val quadrants = when (quadrantIndex) {
                0 -> CrystalMapFragment.Quadrants.First
                1 -> CrystalMapFragment.Quadrants.Second
                2 -> CrystalMapFragment.Quadrants.Third
                3 -> CrystalMapFragment.Quadrants.Fourth
                else -> CrystalMapFragment.Quadrants.First
            }
            // Anchors are in the marker image's u/v space, where 0 and 1 are its edges; adding 1
            // or negating the offset pushes the window past the icon on the chosen side.
            val pair = when (quadrants) {
                CrystalMapFragment.Quadrants.First ->
                    Pair(1 + fragment.getInfoWindowOffset().first.toFloat(), 0.0f)
                CrystalMapFragment.Quadrants.Second ->
                    Pair(fragment.getInfoWindowOffset().first.toFloat() * -1.0f, 0.0f)
                CrystalMapFragment.Quadrants.Third ->
                    Pair(
                        fragment.getInfoWindowOffset().first.toFloat() * -1.0f,
                        1 + fragment.getInfoWindowOffset().second.toFloat()
                    )
                CrystalMapFragment.Quadrants.Fourth -> {
                    val one = 1f
                    Pair(
                        fragment.getInfoWindowOffset().first.toFloat() + one,
                        fragment.getInfoWindowOffset().second.toFloat() + one
                    )
                }
            }
            val anchorU = pair.first
            val anchorV = pair.second
            // The anchor is set and the window refreshed only when the anchor changed or the
            // window is not showing, so repeated idle events with the same result do no work.
            if (anchorU != fragment.anchorX || anchorV != fragment.anchorY ||
                !(markerPerson != null && markerPerson.isInfoWindowShown)
            ) {
                fragment.anchorX = anchorU
                fragment.anchorY = anchorV
                markerPerson?.setInfoWindowAnchor(anchorU, anchorV)
                fragment.refreshInfoWindow()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val option = a as PaymentOption
        val activity = b as PaymentOptionsActivity
        if (item.itemId == R.id.renamedaction_remove_bank) {
            // The two branches differ only in the payment_method_type sent and tracked, netbanking
            // or bank_transfer; the event name is the same.
            if (option.optionType == PaymentOptionType.BANK) {
                val viewModel = activity.viewModel
                val id = option.id
                val paymentMethodId = id.toString()
                val builder = FormBody.Builder()
                FormBodyUtils.addParam(builder, "payment_method_id", paymentMethodId)
                FormBodyUtils.addParam(builder, "payment_method_type", "netbanking")
                FormBodyUtils.addParam(builder, "pref_status", "remove")
                val body = builder.build()
                viewModel.repository.updatePaymentPreference(body)
                PaymentTracker.trackEvent(
                    "SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "netbanking"
                )
            } else if (option.optionType == PaymentOptionType.BANK_TRANSFER) {
                val viewModel = activity.viewModel
                val id = option.id
                val paymentMethodId = id.toString()
                val builder = FormBody.Builder()
                FormBodyUtils.addParam(builder, "payment_method_id", paymentMethodId)
                FormBodyUtils.addParam(builder, "payment_method_type", "bank_transfer")
                FormBodyUtils.addParam(builder, "pref_status", "remove")
                val body = builder.build()
                viewModel.repository.updatePaymentPreference(body)
                PaymentTracker.trackEvent(
                    "SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "bank_transfer"
                )
            }
        }
        // The remove-bank item is reported as handled even when its option is neither type and no
        // request is sent; every other item returns false.
        return item.itemId == R.id.renamedaction_remove_bank
    }
}
