/*
 * Stand-in for the Google Maps renderer, which needs Google Play services (there are none here, as
 * under Robolectric). The map draws nothing. It keeps what the app's code gives it and reads back:
 * the camera position, the markers, the polylines and the gesture settings. When the camera moves, it calls the
 * camera listeners the way the SDK does. Every other map call does nothing. [map] is a real
 * GoogleMap built on proxies of the SDK's delegate interfaces; CameraUpdateFactory's updates go
 * through the same kind of proxy.
 */
package com.google.android.gms.maps

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Proxy

class StandInGoogleMap {
    var camera: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    /** The markers on the map, as they were added. */
    val markers = ArrayList<MarkerOptions>()

    /** A line on the map: its points and colour as last set. */
    class Line(var points: List<LatLng>, var color: Int)

    /** The polylines on the map, as they were added. */
    val polylines = ArrayList<Line>()

    private val gestures = linkedMapOf("Scroll" to true, "Zoom" to true, "Tilt" to true, "Rotate" to true)
    private var idleListener: zzp? = null
    private var moveListener: zzt? = null
    private var moveStartedListener: zzv? = null

    private val uiSettings =
        proxy(IUiSettingsDelegate::class.java) { _, name, args ->
            val gesture = name.removePrefix("set").removePrefix("is").removeSuffix("GesturesEnabled")
            when {
                name == "setAllGesturesEnabled" -> gestures.replaceAll { _, _ -> args[0] as Boolean }
                name.startsWith("set") && gesture in gestures -> gestures.put(gesture, args[0] as Boolean)
                name.startsWith("is") -> gestures[gesture]
                else -> null
            }
        }

    val map: GoogleMap =
        GoogleMap(
            proxy(IGoogleMapDelegate::class.java) { _, name, args ->
                when (name) {
                    "getCameraPosition" -> camera
                    "getUiSettings" -> uiSettings
                    "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                        moveCamera(args[0] as IObjectWrapper, args.last() as? zzd)
                    "addMarker" -> addMarker(args[0] as MarkerOptions)
                    "addPolyline" -> addPolyline(args[0] as PolylineOptions)
                    "clear" -> { markers.clear(); polylines.clear() }
                    "setOnCameraIdleListener" -> { idleListener = args[0] as zzp? }
                    "setOnCameraMoveListener" -> { moveListener = args[0] as zzt? }
                    "setOnCameraMoveStartedListener" -> { moveStartedListener = args[0] as zzv? }
                    else -> null
                }
            }
        )

    init {
        CameraUpdateFactory.zza(cameraUpdates)
    }

    /** The camera takes [update]; the listeners hear of the move as they would from the SDK. */
    private fun moveCamera(update: IObjectWrapper, callback: zzd?) {
        moveStartedListener?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        camera = ObjectWrapper.unwrap<(CameraPosition) -> CameraPosition>(update)(camera)
        moveListener?.zzb()
        callback?.zzc()
        idleListener?.zzb()
    }

    private fun addMarker(options: MarkerOptions): zzx {
        markers.add(options)
        return proxy(zzx::class.java) { self, name, args ->
            when (name) {
                "zzi" -> options.position // getPosition
                "zzn" -> markers.remove(options) // remove
                "zzC" -> self === args[0] // equals
                "zzg" -> System.identityHashCode(options) // hashCode
                else -> null
            }
        }
    }

    private fun addPolyline(options: PolylineOptions): zzad {
        val line = Line(options.points.toList(), options.color).also { polylines.add(it) }
        return proxy(zzad::class.java) { self, name, args ->
            @Suppress("UNCHECKED_CAST")
            when (name) {
                "zzf" -> line.color // getColor
                "zzq" -> { line.color = args[0] as Int } // setColor
                "zzn" -> line.points // getPoints
                "zzv" -> { line.points = (args[0] as List<LatLng>).toList() } // setPoints
                "zzo" -> polylines.remove(line) // remove
                "zzB" -> self === args[0] // equals
                "zzh" -> System.identityHashCode(line) // hashCode
                else -> null
            }
        }
    }

    companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f

        private fun CameraPosition.at(target: LatLng = this.target, zoom: Float = this.zoom) =
            CameraPosition(target, zoom.coerceIn(MIN_ZOOM, MAX_ZOOM), tilt, bearing)

        /** A camera update is the change it makes to the camera position. */
        private val cameraUpdates =
            proxy(ICameraUpdateFactoryDelegate::class.java) { _, name, args ->
                ObjectWrapper.wrap<(CameraPosition) -> CameraPosition> { camera ->
                    when (name) {
                        "newLatLng" -> camera.at(target = args[0] as LatLng)
                        "newLatLngZoom" -> camera.at(args[0] as LatLng, args[1] as Float)
                        "newLatLngBounds", "newLatLngBoundsWithSize" -> camera.at(target = (args[0] as LatLngBounds).center)
                        "zoomIn" -> camera.at(zoom = camera.zoom + 1)
                        "zoomBy" -> camera.at(zoom = camera.zoom + args[0] as Float)
                        else -> camera
                    }
                }
            }

        /** [type] answered by [answer] (given the proxy, the method's name and its arguments); unanswered calls get their type's default. */
        private fun <T> proxy(type: Class<T>, answer: (Any, String, Array<Any?>) -> Any?): T =
            type.cast(
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                    val values = args ?: emptyArray()
                    when (method.name) {
                        "equals" -> self === values[0]
                        "hashCode" -> System.identityHashCode(self)
                        "toString" -> "StandIn" + type.simpleName
                        else ->
                            answer(self, method.name, values) ?: when (method.returnType) {
                                Boolean::class.javaPrimitiveType -> false
                                Int::class.javaPrimitiveType -> 0
                                Float::class.javaPrimitiveType -> 0f
                                else -> null
                            }
                    }
                }
            )
    }
}
