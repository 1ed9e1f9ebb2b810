/*
 * Rebuilds the overlays of a location map fragment each time an observed value arrives, and reads
 * that value according to the `mode` it was built with. In mode 0 a `MapData` is taken apart in
 * steps. First the map, the fragment's marker lists and the title container are cleared. Each
 * marker with coordinates then becomes a pin, a floating title view placed at the pin's screen
 * point, and a `PoiMarkerInfo` joining the two. Each aerial path becomes a midpoint label and a
 * dashed curved line. All state is held on the fragment (`poiDataList`, `poiMarkers`,
 * `aerialPathList`, `viewmodel.poiTitle`), and this observer both fills and reads it; any other
 * mode takes a `ZLatLng` and moves the camera there.
 */
package com.zomato.library.locations.address.v2.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.login.DispatchingClickListener2
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.map.MapData

/**
 * One instance is bound to one fragment and one mode, and the mode decides which type `onChanged`
 * casts its value to.
 */
class LocationMapObserver(
    val fragment: LocationMapFragment,
    val mode: Int,
) : Observer<Any?> {
    /**
     * Mode 0 casts the value to `MapData`, and every other mode casts it to `ZLatLng`, so an
     * observer built with the wrong mode fails at the cast.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val mapData = value as MapData?
                fragment.apply {
                    // Everything built by an earlier emission is cleared first, so a repeated
                    // emission replaces the overlays instead of adding to them.
                    map.clear()
                    markers.clear()
                    poiMarkers.clear()
                    binding.poiTitleContainer.removeAllViews()
                    viewmodel.poiTitle.value = null
                    poiDataList.clear()
                    aerialPathList.clear()

                    // Aerial paths are handled inside this check as well, so they are drawn only
                    // when the marker list has at least one entry.
                    if (mapData!!.markerList.isNullOrEmpty().not()) {

                        for (i in 0 until mapData.markerList?.size!!) {
                            // Entries without a latitude or a longitude are skipped, so
                            // `poiDataList` can be shorter than `markerList`.
                            if (ListUtils.getItemAt(i, mapData.markerList)?.latitude == null || ListUtils.getItemAt(i, mapData.markerList)?.longitude == null) continue
                            poiDataList.add(
                                    LocationMapFragment.PoiData(
                                            ZLatLng(ListUtils.getItemAt(i, mapData.markerList)!!.latitude!!,ListUtils.getItemAt(i, mapData.markerList)!!.longitude!!),
                                    ListUtils.getItemAt(i, mapData.markerList)?.tag
                                )
                            )
                        }

                        // Paths are copied into the fragment's list first and drawn from that list
                        // at the end of this branch.
                        val aerialPaths = mapData.aerialPaths
                        if (aerialPaths != null) {
                            for (aerialPath in aerialPaths) {
                                aerialPathList.add(aerialPath)
                            }
                        }

                        // The marker drawable is drawn once, at its intrinsic size, into a bitmap,
                        // and that single descriptor is shared by every POI pin.
                        val markerDrawable = ResourceUtils.getDrawable(R.drawable.location_correction_poi_marker)
                        val poiMarkerBitmap = Bitmap.createBitmap(markerDrawable.intrinsicWidth, markerDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val createCanvas = Canvas(poiMarkerBitmap)
                        markerDrawable.setBounds(0, 0, createCanvas.width, createCanvas.height)
                        markerDrawable.draw(createCanvas)
                        val poiMarkerDecorator = BitmapDescriptorFactory.fromBitmap(poiMarkerBitmap)


                        for (data in poiDataList) {
                            val tag = data.tag
                            val options = MarkerOptions()
                                .position(LatLng(data.latLng.latitude, data.latLng.longitude))
                                .icon(poiMarkerDecorator).anchor(0.5f, 0.5f)
                            options.visible(true)
                            val marker = map.addMarker(options)

                            // The projection reflects the camera at this moment, so the overlay's
                            // margins are correct only for the current camera position.
                            val projection: Projection = map.getProjection()
                            val screenPosition: Point =
                                projection.toScreenLocation(
                                    LatLng(
                                        data.latLng.latitude,
                                        data.latLng.longitude
                                    )
                                )
                            // The view is inflated without a parent, so its layout params are
                            // built by hand; the margins put its top-left corner at the pin's
                            // pixel position inside the container.
                            val poiMarkerLayoutView: View = LayoutInflater.from(activity).inflate(R.layout.poi_layout, null, false)
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.leftMargin = screenPosition.x
                            layoutParams.topMargin = screenPosition.y
                            poiMarkerLayoutView.layoutParams = layoutParams

                            val poiTitle : ZTextView = poiMarkerLayoutView.findViewById(R.id.poi_title_lt)

                            poiTitle.text = tag?.tagText?.text
                            poiTitle.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white))

                            // This one drawable instance is later set on all four arrow views, so
                            // the colour filter below affects all of them at once.
                            val arrowDrawable: Drawable? = fragment.context?.let {
                                AppCompatResources.getDrawable(it, R.drawable.poi_triangle_white_black
                                )
                            }

                            // The arrow tint follows the tag's background colour, not its text
                            // colour, and falls back to black when that colour cannot be resolved.
                            val tagTextColor = ViewUtils.resolveColor(
                                fragment.context,
                                tag?.tagColorData, 
                                ResourceUtils.getColor(R.color.sushi_color_black)) 
                            
                            // Arrows are tinted only when the tag has no border colour of its own.
                            if (tag?.borderColor == null) { 
                                
                                if (arrowDrawable != null) 
                                    arrowDrawable.setColorFilter(tagTextColor, PorterDuff.Mode.SRC_ATOP)
                            }


                            val topLeftArrow = poiMarkerLayoutView.findViewById<ZImageView>(R.id.top_left_arrow)

                            topLeftArrow?.setImageDrawable(arrowDrawable)

                            poiMarkerLayoutView.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(arrowDrawable)
                            poiMarkerLayoutView.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(arrowDrawable)
                            poiMarkerLayoutView.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(arrowDrawable)

                            val viewPoi : View = poiMarkerLayoutView.findViewById(R.id.poi_title_lt)

                            val bgColor = ViewUtils.resolveColor(
                                fragment.context,
                                tag?.tagColorData,
                                ResourceUtils.getColor(R.color.sushi_color_black)
                            )
                            val corners = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
                            // The border falls back to the tag's background colour and then to
                            // black, so a tag with only `tagColorData` gets a border that matches
                            // its fill.
                            val borderColor = ViewUtils.resolveColor(
                                fragment.context,
                                tag?.borderColor ?: tag?.tagColorData,
                                ResourceUtils.getColor(R.color.sushi_color_black)
                            )
                            ViewUtils.setRoundedRectBackground(viewPoi, bgColor, corners,borderColor,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))

                            val textColor = ViewUtils.resolveColor(
                                fragment.context,
                                tag?.tagText?.color,
                                ResourceUtils.getColor(R.color.sushi_color_black)
                            )
                            poiTitle.setTextColor(textColor)
                            // Touches on the overlay are handed to the fragment, which acts as its
                            // `OnTouchListener`.
                            poiMarkerLayoutView.isClickable = false
                            poiMarkerLayoutView.setOnTouchListener(fragment)
                            // A POI close to the camera target is shown through the view model instead of its overlay
                            if (SphericalUtil.computeDistanceBetween(data.latLng.toLatLng(), map.cameraPosition.target) > 10) poiMarkerLayoutView.visibility = View.INVISIBLE else {
                                poiMarkerLayoutView.visibility = View.GONE
                                viewmodel.poiTitle.value = tag?.tagText?.text
                            }
                            
                            // The view is added in both visibility cases, so the container holds
                            // one overlay for every entry in `poiDataList`.
                            binding.poiTitleContainer.addView(poiMarkerLayoutView)
                            // A `PoiMarkerInfo` is recorded only when `addMarker` returned a
                            // marker, and it starts with the `RIGHT` and `BOTTOM` orientations.
                            if (marker != null) {
                                var position : LocationMapFragment.POIOrientation? = LocationMapFragment.POIOrientation.RIGHT
                                var orientation : LocationMapFragment.POIOrientation? = LocationMapFragment.POIOrientation.BOTTOM
                                poiMarkers.add(
                                    LocationMapFragment.PoiMarkerInfo(marker,poiMarkerLayoutView,position as LocationMapFragment.POIOrientation,orientation as LocationMapFragment.POIOrientation, data))
                            }
                        }

                        // The runnable is posted to the container 200 ms later, after every
                        // overlay has been added, rather than being run right away.
                        val runnable = ViewActionRunnable(fragment, 11)

                        binding.poiTitleContainer.postDelayed(runnable, 200)

                        // Click listeners are attached only after the loop, one for each recorded
                        // marker, and each one carries its own `PoiMarkerInfo` together with the
                        // fragment.
                        for (poiMarkerInfo in poiMarkers) {
                            poiMarkerInfo.view.setOnClickListener(
                                DispatchingClickListener2(27, poiMarkerInfo, fragment)
                            )
                        }

                        for (aerialPath in aerialPathList) {
                            val line = PolylineOptions()
                            var source: LatLng? = null
                            var destination: LatLng? = null
                            if (aerialPath.source != null && aerialPath.destination != null) {
                                source = LatLng(aerialPath.source!!.latitude!!,aerialPath.source!!.longitude!!)
                                destination = LatLng(aerialPath.destination!!.latitude!!,aerialPath.destination!!.longitude!!)
                            }

                            // Distance is in metres and heading is in degrees from -180 to 180,
                            // both measured from source to destination.
                            val distance = SphericalUtil.computeDistanceBetween(source, destination)
                            val bearingA = SphericalUtil.computeHeading(source, destination)
                            val divider = distance * 0.5

                            // Offsetting by half the distance along the heading gives the
                            // great-circle midpoint, which is where the title label is placed.
                            val markerTitlePosition = SphericalUtil.computeOffset(source,divider,bearingA)
                            val title = aerialPath.title?.text

                            val distanceView = LayoutInflater.from(fragment.context).inflate(R.layout.map_distance_text_view, null, false)
                            // Keeps the distance label readable along the line's direction
                            val textRotation = if (bearingA <= 0.0 && bearingA >= -180.0) {
                                90 + bearingA
                            } else if (bearingA > 0.0 && bearingA <= 180.0) {
                                bearingA - 90
                            } else {
                                bearingA
                            }
                            val distanceTextView = distanceView?.findViewById<TextView>(R.id.distance)
                            distanceTextView?.rotation = textRotation.toFloat()
                            distanceTextView?.text = title

                            // `IconGenerator` turns the inflated view into a bitmap, and the
                            // transparent background replaces its default bubble so only the text
                            // shows.
                            val iconGenerator = IconGenerator(fragment.context)
                            iconGenerator.setBackground(ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                            iconGenerator.setContentView(distanceView)

                            val distanceInfoWindowDecorator = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
                            map.addMarker(MarkerOptions().icon(distanceInfoWindowDecorator).position(markerTitlePosition).anchor(0.5f, 0.5f))


                            val theta = bearingA
                            // Radius of the dashed arc; its centre is placed slightly closer so the arc bends away from the straight path
                            val distanceOfAerialPointFromCenter = (1 + 0.010000000000000002) * distance * 0.5 / (2 * 0.1)
                            // The heading is turned 90 degrees to point across the path, so a
                            // heading of 30 gives 120 and a heading of -45 gives -135.
                            val bearingForParallelLines = if (theta <= 0 && theta >= -180) {
                                theta - 90
                            } else if (theta > 0 && theta <= 180) {
                                theta + 90
                            } else {
                                theta
                            }

                            // For a 1000 m path the centre lies 0.99 × 500 / 0.2 = 2475 m from the
                            // midpoint, and √(2475² + 500²) ≈ 2525 m, so the arc passes close to
                            // both ends and bulges about 50 m past the midpoint.
                            val center = SphericalUtil.computeOffset(markerTitlePosition,(1 - 0.010000000000000002) * distance * 0.5 / (2 * 0.1),bearingForParallelLines)
                            val pattern= arrayListOf<PatternItem>(Dash(30.0f),Gap(20.0f))
                            val bearing = SphericalUtil.computeHeading(center,source)
                            // The sweep from the source's heading to the destination's heading is
                            // split into 100 equal steps, and because indices start at 1 the first
                            // vertex is already one step past the source.
                            val bearingStep = (SphericalUtil.computeHeading(center,destination) - bearing)/ 100
                            for (index in 1..100) {
                                val angle = bearing + bearingStep * index
                                val vertex = SphericalUtil.computeOffset(center, distanceOfAerialPointFromCenter,angle)
                                line.add(vertex)
                            }
                            // With `geodesic(false)` the short segments between vertices are drawn
                            // straight on the map, so the curve comes only from the computed
                            // vertices.
                            line.pattern(pattern).width(3.0f).geodesic(false)
                            map.addPolyline(line)
                        }
                    }
                }
            }
            else -> {
                // A null position is ignored; otherwise the POI layout is hidden, the title is
                // cleared, and the fragment's flags and state are set before `refreshPois` and
                // `animateTo` are called.
                val zLatLng = value as ZLatLng?
                if (zLatLng != null) {
                    fragment.binding.poiLayoutV2.visibility = View.GONE
                    fragment.viewmodel.poiTitle.value = null
                    fragment.pendingUpdate = true
                    fragment.mapState = LocationMapFragment.TEXT_ENTERED
                    fragment.refreshPois(false)
                    fragment.animateTo(zLatLng)
                }
            }
        }
    }
}
