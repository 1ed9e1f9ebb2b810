package com.zomato.crystal.view

import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zomato.crystal.viewmodel.CrystalMapViewModel
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetVH

/**
 * The top of the order-tracking page: the map with the offers shown over it, a header above and a
 * bottom strip below, and a loader while the page loads.
 */
class CrystalTopFragmentV2 : Fragment() {

    var mapView: CrystalMapView? = null
    val crystalMapView: CrystalMapView? get() = mapView
    var topContainer: View? = null
    var bottomContainer: View? = null
    var loaderView: View? = null
    var animatedView: View? = null

    /** The map's view model, handed in by the page that holds this top part. */
    var viewModel: CrystalMapViewModel? = null

    /** When set, the next map scale animation is skipped once. */
    var skipNextAnimation = false

    val handler = Handler(Looper.getMainLooper())
    val offerHandler = Handler(Looper.getMainLooper())
    val offerAnimationInterval = 300L
    val offerAnimationDelay = 500L
    val animationDuration = 300L

    /** The offer cards currently shown over the map. */
    val offerMarkers = ArrayList<CrystalOfferSnippetVH>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val map = CrystalMapView(context)
        mapView = map
        animatedView = map
        root.addView(map)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        topContainer = FrameLayout(context).also { column.addView(it) }
        bottomContainer = FrameLayout(context).also { column.addView(it) }
        root.addView(column)
        loaderView = ProgressBar(context).apply { visibility = View.GONE }.also { root.addView(it) }
        calvizoBinding = CalvizoFragmentBinding(root, CalvizoFragmentBinding.MapContainer(map))
        return root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        offerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Removes the offer cards from the map. */
    fun clearOffers() {
        offerHandler.removeCallbacksAndMessages(null)
        offerMarkers.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        offerMarkers.clear()
    }

    /** Shows the header and bottom strip again after the map has settled. */
    fun refreshTopView() {
        topContainer?.visibility = View.VISIBLE
        bottomContainer?.visibility = View.VISIBLE
        view?.requestLayout()
    }

    /** Brings the map back into focus: the directions button shows again. */
    fun focusCurationOnWidget() {
        mapView?.setDirectionButtonVisibility(true)
        refreshTopView()
    }

    /** The page's views under the names its layout binding gives them. */
    class ViewBinding(val loadingLayout: LoadingLayout)

    /** The loading layout: the loader shown while the page loads. */
    class LoadingLayout(val loader: View)

    /** The page's views under the names the quick-delivery layout binding gives them: the fetch-location layout's map pane and the map it shows. */
    class Binding(val fetchLocationLayout: FetchLocationLayout)

    class FetchLocationLayout(val mapFrag: MapFrag)

    class MapFrag(val currentMap: CrystalMapView?)

    @get:JvmName("getPageBinding")
    val binding: Binding get() = Binding(FetchLocationLayout(MapFrag(mapView)))

    /** The page's views under the names the kit's layout binding gives them (made with the views). */
    var calvizoBinding: CalvizoFragmentBinding? = null

    fun getBinding(): androidx.viewbinding.ViewBinding? = calvizoBinding

    fun getViewBinding(): ViewBinding = ViewBinding(LoadingLayout(requireNotNull(loaderView) { "the page's views are not made yet" }))
}
