package com.library.zomato.ordering.smartmenu

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.google.android.filament.gltfio.FilamentInstance
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.helpers.ModelCustomCache
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import io.github.sceneview.a_2
import io.github.sceneview.ar.ArSceneView
import io.github.sceneview.ar.arcore.ArFrame
import io.github.sceneview.ar.node.ArModelNode
import io.github.sceneview.node.ModelNode
import java.net.URL
import java.nio.ByteBuffer

/**
 * The smart menu's AR mode: the current item's model placed on a surface seen by the camera, in
 * the layout's AR scene view. Until the model is placed, errorState names what the scene waits for.
 */
class SmartMenuARViewHelper(
    val rootView: View,
    private val activity: Activity?,
    val menuRepo: MenuCartRepo?,
    private val modelCache: ModelCustomCache?,
    private val menuFragmentListener: MenuFragment.MenuFragmentListener?,
) : SmartMenuViewHelper() {
    val arSceneView: ArSceneView = rootView.findViewById(R.id.ar_scene_view)
    var modelNode: ArModelNode? = null
    val modelPosition = Float3(0f, 0f, -1f)
    val minScale = 0.5f
    val maxScale = 2.0f
    var errorState: String? = "error_searching_for_surface"
    var frameTimestamp: Long? = null
    val lottieHandler = Handler(Looper.getMainLooper())
    val lottieCache = LottieCache()
    val arController = ArController()

    /** Runs the camera scene again. */
    inner class ArController {
        fun start() {
            arSceneView.visibility = View.VISIBLE
        }
    }

    init {
        setupScene()
    }

    override fun setupScene() {
        val metrics = ResourceUtils.getDisplayMetrics()
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    /** Each camera frame counts, and is the last frame seen. */
    fun onArFrame(frame: ArFrame) {
        frameCount = (frameCount ?: 0) + 1
        frameTimestamp = frame.timestamp
    }

    /** Reads the model at [fileLocation] (a cached one first) on the calling thread. */
    override fun loadModel(fileLocation: String, callback: ((FilamentInstance) -> Unit)?) {
        modelUrl = fileLocation
        val cached = modelCache?.loadModel(fileLocation, fileLocation)
        if (cached != null) {
            callback?.invoke(cached)
            return
        }
        try {
            val bytes = URL(fileLocation).openStream().use { it.readBytes() }
            a_2.a()?.createAsset(ByteBuffer.wrap(bytes))?.instance?.let { callback?.invoke(it) }
        } catch (e: Exception) {
            lastErrorState = "error_internet_connection"
            SceneErrorHandler.listener?.invoke(e) ?: CommonsLogger.logException(e)
        }
    }

    fun onModelLoaded() {
        modelLoaded = true
        lastModelUrl = modelUrl
        modelNode?.scale = Float3(baseScale)
    }

    /** The item's scale and turn are set before the model loads; it is placed again. */
    override fun loadCurrentModel() {
        val url = currentModelUrl ?: return
        val node = modelNode ?: return
        modelUrl = url
        baseScale = currentModelScale ?: 1f
        node.F = Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), (currentModelOrientation ?: 0).toFloat())
        isModelPlaced = false
        errorState = "error_searching_for_surface"
        ModelNode.a0(node, url, Float3(y = -1.0f))
    }

    override fun refreshView() {
        arController.start()
    }

    fun pauseArScene() {
        arSceneView.visibility = View.GONE
    }

    override fun resetScene() {
        modelNode?.scale = Float3(baseScale)
        errorState = "error_searching_for_surface"
    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        lottieHandler.removeCallbacksAndMessages(null)
        arSceneView.i()
    }
}
