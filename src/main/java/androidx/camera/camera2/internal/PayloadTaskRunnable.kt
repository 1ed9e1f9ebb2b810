package androidx.camera.camera2.internal

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Arrays
import java.util.Locale
import org.json.JSONObject

/**
 * Runs one of two deferred tasks, chosen by [taskType], on the captured arguments.
 */
public class PayloadTaskRunnable(
    public val arg1: Any?,
    public val arg2: Any?,
    public val arg3: Any?,
    public val arg4: Any?,
    public val taskType: Int
) : java.lang.Runnable {
    override public fun run() {
        when (taskType) {
            0 -> {
                val camera: Camera2CameraImpl = this.arg1 as Camera2CameraImpl
                val captureSession: CaptureSession? =
                    this.arg2 as CaptureSession?
                val deferrableSurface: DeferrableSurface =
                    this.arg3 as DeferrableSurface
                val callback: Runnable? = this.arg4 as Runnable?
                // The served CameraX keeps no set of sessions configuring for close, only its private
                // flag of one; the session leaving that state clears it.
                Camera2CameraImpl::class.java.setHidden("mIsConfiguringForClose", camera, false)
                val releaseFuture = camera.releaseSession(captureSession!!, false)
                // close() is called before getTerminationFuture() is read, so the future combined below
                // is taken after close() has run.
                deferrableSurface.close()
                val futures = Arrays.asList(releaseFuture, deferrableSurface.terminationFuture)
                // Runs the callback once both the session release and the surface are done.
                // successfulAsList builds the package-private ListFuture (not all must succeed, on the
                // direct executor).
                Futures.successfulAsList(
                    ArrayList(futures)
                ).addListener(callback, CameraXExecutors.directExecutor())
                return
            }
            else -> {
                val viewData: JSONObject = this.arg1 as JSONObject
                val buttonText: String = this.arg2 as String
                val clickListener: ViewOnClickListener =
                    this.arg3 as ViewOnClickListener
                val pathID: String = this.arg4 as String
                // When the crash shield reports this class as blocked, the whole task is skipped. Errors
                // that escape the inner block are reported to it.
                if (!CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            val appName: String =
                                Utility.getAppName(FacebookSdk.getApplicationContext()) as String
                            // The app name is lowercased with the default locale before it is used
                            // in the features.
                            val lowerAppName: String = appName.lowercase(Locale.getDefault())
                            // The feature extractor and the prediction history are internal to the
                            // served SDK, and the listener's activity name is private to it.
                            val features: FloatArray? = Class.forName("com.facebook.appevents.suggestedevents.FeatureExtractor").getMethod("getDenseFeatures", JSONObject::class.java, String::class.java).invoke(
                                null, viewData,
                                lowerAppName
                            ) as FloatArray?
                            val textFeature: String = Class.forName("com.facebook.appevents.suggestedevents.FeatureExtractor").getMethod("getTextFeature", String::class.java, String::class.java, String::class.java).invoke(
                                null, buttonText, ViewOnClickListener::class.java.hidden("activityName", clickListener), lowerAppName
                            ) as String
                            // Without features no prediction is made and nothing is recorded.
                            if (features != null) {
                                val predictions = ModelManager.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // There is one input row, so the first prediction belongs to
                                    // this view.
                                    val predictedEvent: String? = predictions[0]
                                    // The path is recorded for every prediction, including
                                    // "other". Only other events are passed on along with the
                                    // features.
                                    Class.forName("com.facebook.appevents.suggestedevents.PredictionHistoryManager").getMethod("addPrediction", String::class.java, String::class.java).invoke(null, pathID, predictedEvent)
                                    if (predictedEvent != "other") {
                                        // processPredictedResult is private to the listener's companion.
                                        ViewOnClickListener.Companion::class.java.getDeclaredMethod("processPredictedResult", String::class.java, String::class.java, FloatArray::class.java).apply { isAccessible = true }.invoke(ViewOnClickListener.Companion,
                                            predictedEvent,
                                            buttonText, features
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ViewOnClickListener::class.java)
                    }
                }
                return
            }
        }
    }
}
