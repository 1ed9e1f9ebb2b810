package com.library.zomato.ordering.smartmenu

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.application.zomato.R
import com.google.android.filament.gltfio.FilamentInstance
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.smartmenu.gesture.GestureDetector2
import com.library.zomato.ordering.smartmenu.helpers.ModelCustomCache
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import io.github.sceneview.SceneView
import io.github.sceneview.a_2
import io.github.sceneview.node.ModelNode
import java.net.URL
import java.nio.ByteBuffer
import kotlin.math.min
import kotlin.math.sign

/** Lottie compositions of the scene's state messages, by url. */
class LottieCache {
    val lottieCompositionMap = HashMap<String, LottieComposition?>()
}

/**
 * The smart menu's 3D mode: the current item's model in the layout's scene view. A one-finger drag
 * turns it (GestureStartListener), and a quick one spins it on until the spin angle is used up.
 */
class SmartMenu3dViewHelper(
    rootView: View,
    private val activity: Activity?,
    private val modelCache: ModelCustomCache?,
    val menuRepo: MenuCartRepo?,
) : SmartMenuViewHelper() {
    val sceneView: SceneView = rootView.findViewById(R.id.scene_view)
    var modelNode: ModelNode? = null
    val modelPosition = Float3(0f, 0f, -2f)
    val minScale = 0.5f
    val maxScale = 2.5f
    var initialRotation: Quaternion? = null

    /** A drag is a fling from this many pixels, pixels a millisecond and at most this many milliseconds. */
    val minFlingDistance = 150f
    val minFlingVelocity = 1f
    val maxFlingDuration = 300f
    val maxBoostVelocity = 4f
    var flingDetected: Boolean? = null
    var flingVelocity = 0f
    var flingDistance = 0f
    var spinAngle = 0f
    var spinProgress = 0f
    var isSpinning = false

    val lottieCache = LottieCache()
    val cameraController = CameraController()

    /** Puts the model back at its loaded size. */
    inner class CameraController {
        fun resetZoom() {
            modelNode?.scale = Float3(baseScale)
        }
    }

    private val spinRunnable = object : Runnable {
        override fun run() {
            spinStep()
            handler.postDelayed(this, 16)
        }
    }

    init {
        setupScene()
    }

    override fun setupScene() {
        val metrics = ResourceUtils.getDisplayMetrics()
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        gestureDetector = GestureDetector2(metrics)
        gestureDetector?.rotateGestureSource?.addListener(GestureStartListener(this))
    }

    /** One frame of a fling's spin: a damped share of what is left, in the fling's direction. */
    fun spinStep() {
        if (flingDetected != true) return
        isSpinning = true
        val remaining = spinAngle - spinProgress
        val step = min(remaining, maxOf(remaining * damping / speedFactor, 1f))
        modelNode?.let { node ->
            val amount = sign(flingDistance) * step
            node.F = node.F * Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), amount)
            rotationAngle += -(amount.mod(360f))
        }
        spinProgress += step
        if (spinProgress >= spinAngle) {
            flingDetected = false
            isSpinning = false
            spinProgress = 0f
            flingDistance = 0f
            flingVelocity = 0f
            spinAngle = 0f
        }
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

    /** The 3D scale and turn of the item, else its AR ones, set before the model loads. */
    override fun loadCurrentModel() {
        val url = currentModelUrl ?: return
        val node = modelNode ?: return
        modelUrl = url
        baseScale = defaultScale3d ?: currentModelScale ?: 1f
        node.F = Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), (defaultOrientation3d ?: currentModelOrientation ?: 0).toFloat())
        initialRotation = node.F
        rotationAngle = 0f
        ModelNode.a0(node, url, Float3(y = -0.5f))
    }

    override fun refreshView() {
        sceneView.visibility = View.VISIBLE
        handler.removeCallbacks(spinRunnable)
        handler.post(spinRunnable)
    }

    fun pause3dScene() {
        handler.removeCallbacks(spinRunnable)
        sceneView.visibility = View.GONE
    }

    override fun resetScene() {
        modelNode?.F = initialRotation ?: Quaternion()
        rotationAngle = 0f
        cameraController.resetZoom()
    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        sceneView.i()
    }
}
