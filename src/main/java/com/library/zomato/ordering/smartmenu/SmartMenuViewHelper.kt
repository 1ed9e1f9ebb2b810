/*
 * Base class for the smart menu's 3D and AR view helpers. The companion holds process-wide state
 * that every helper shares: the current item and model, the last shown values, the session start
 * time and some views. Each instance holds its own model loading state, status maps, state texts
 * and media, handlers, and rotation and gesture parameters. Subclasses must implement setupScene,
 * loadModel, release and resetScene; loadCurrentModel and refreshView do nothing unless
 * overridden. updateTextAndMedia merges server-sent UI states into the text and media maps, keyed
 * by state type.
 */
package com.library.zomato.ordering.smartmenu

import android.os.Handler
import android.view.View
import com.application.zomato.R
import com.google.android.filament.gltfio.FilamentInstance
import com.library.zomato.ordering.data.ArUIState
import com.library.zomato.ordering.data.ArUIStateMedia
import com.library.zomato.ordering.smartmenu.gesture.GestureDetector2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import io.github.sceneview.ar.node.PlacementMode

abstract class SmartMenuViewHelper {

    /**
     * These values are shared by every helper instance for the life of the process, so one helper
     * can read what another set.
     */
    companion object {
        var titleTextView: ZTextView? = null
        var lastModelUrl: String? = null
        var lastErrorState: String? = null
        var lastIndex: Int? = null
        var lastScale: Float? = null
        const val MAX_ITEM_COUNT = 100
        var currentItemId: String? = null
        var currentModelUrl: String? = null
        var currentModelScale: Float? = null
        var currentModelOrientation: Int? = null
        var overlayView: View? = null
        var metadata: String? = null

        /** The smart menu's session: the time it began, in ms, sent with its events. */
        var sessionId: Long = System.currentTimeMillis()
    }

    /** Where the smart menu was opened from, and the id of that place, sent with its events. */
    var source: String? = null
    var sourceId: String? = null

    var isModelPlaced = false
    var categoryName: String? = null
    var subCategoryName: String? = null
    val modelStatusMap = HashMap<String?, Int>()
    val itemLoadStartTimeMap = HashMap<String?, Long>()
    var defaultOrientation3d: Int? = null
    var defaultScale3d: Float? = null
    /**
     * Reads timeoutMs on each access, which is 12000 ms.
     */
    val modelLoadTimeoutMs get() = timeoutMs

    /** Shows the current item's model (currentModelUrl) in this helper's scene. */
    open fun loadCurrentModel() {}

    /** Brings this helper's scene back on screen. */
    open fun refreshView() {}

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so helpers must be
     * built on a thread that has one, such as the main thread.
     */
    val handler = Handler()
    val delayHandler = Handler()

    val mediaMap = HashMap<String?, Media?>()

    /**
     * Holds default texts for the loading state and five error states, resolved once at
     * construction. The keys are the state type strings that updateTextAndMedia matches against
     * server data.
     */
    val textDataMap: HashMap<String, TextData?> = HashMap<String, TextData?>().apply {
        put(
            "loading",
            TextData(ResourceUtils.getString(R.string.loading_state_ar))
        )
        put(
            "error_internet_connection",
            TextData(ResourceUtils.getString(R.string.internet_low_state_ar))
        )
        put(
            "error_searching_for_surface",
            TextData(ResourceUtils.getString(R.string.searching_surface_state_ar))
        )
        put(
            "error_anchor_out_of_view",
            TextData(ResourceUtils.getString(R.string.out_of_view_state_ar))
        )
        put(
            "error_low_light",
            TextData(ResourceUtils.getString(R.string.low_light_state_ar))
        )
        put(
            "error_excessive_motion",
            TextData(ResourceUtils.getString(R.string.excessive_motion_ar))
        )
    }

    val counterMap: HashMap<String, Int> = HashMap()
    val timestampMap: HashMap<String, Long> = HashMap()

    val timeoutMs = 12000L

    var modelLoaded = false

    var modelUrl: String? = null
    var modelPath: String? = null

    var screenWidth = 0
    var screenHeight = 0
    var baseScale: Float = 1.0f

    var isAnimating: Boolean? = null
    var isDragging: Boolean? = null
    var touchScale: Float? = null

    var frameCount: Int? = null
    /**
     * SmartMenuTouchListener feeds this detector the touches that do not interrupt a fling.
     */
    var gestureDetector: GestureDetector2? = null

    val speedFactor: Float = 7.2f
    val damping: Float = 0.5f
    val jumpThreshold: Float = 2.0f
    val angleLimit: Float = 20.0f

    /**
     * ModelGestureListener changes this on each horizontal drag step and reads it to build the
     * pitch axis.
     */
    var rotationAngle: Float = 0.0f

    // Server-provided titles replace the defaults only when present; media is always overwritten
    fun updateTextAndMedia(data: List<ArUIState?>?) {
        // Only keys already in textDataMap are looked up, so server states of other types are
        // ignored. The keys are copied first because the loop writes back into the map.
        val keys = textDataMap.keys.toList()
        // find takes the first entry of a type, so later duplicates are ignored. With a null data
        // list, every media entry becomes null and every title is kept.
        keys.forEach { key ->
            (data?.find { it?.type == key }?.data as? ArUIStateMedia)?.title?.let { textDataMap[key] = it }
            mediaMap[key] = (data?.find { it?.type == key }?.data as? ArUIStateMedia)?.media
        }
    }

    abstract fun setupScene()

    /**
     * The callback may be null; when given, it receives the loaded FilamentInstance.
     */
    abstract fun loadModel(fileLocation: String, callback: ((FilamentInstance) -> Unit)?)

    abstract fun release()

    abstract fun resetScene()

    data class ModelConfig(val modelUrl: String, val scale: Float, val placementMode: PlacementMode)

    /**
     * Giving only fileLocation means no scaleUnits, PlacementMode.BEST_AVAILABLE, and
     * applyPoseRotation true.
     */
    data class Model(
        val fileLocation: String,
        val scaleUnits: Float? = null,
        val placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE,
        val applyPoseRotation: Boolean = true
    )

}
