package androidx.camera.camera2.internal

import androidx.camera.core.impl.DeferrableSurface
import com.facebook.appevents.ml.ModelManager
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
                camera.q.remove(captureSession)
                val releaseFuture = camera.y(captureSession)
                // a() is called before d() is read, so the future combined below is taken after
                // a() has run.
                deferrableSurface.a()
                val futures = Arrays.asList(releaseFuture, deferrableSurface.d())
                // Runs the callback once both the session release and the surface are done.
                androidx.camera.core.impl.utils.futures.m(
                    ArrayList(futures), false, androidx.camera.core.impl.utils.executor.a_2.a()
                ).l(callback, androidx.camera.core.impl.utils.executor.a_2.a())
                return
            }
            else -> {
                val viewData: JSONObject = this.arg1 as JSONObject
                val buttonText: String = this.arg2 as String
                val clickListener: com.facebook.appevents.suggestedevents.f_2 =
                    this.arg3 as com.facebook.appevents.suggestedevents.f_2
                val pathID: String = this.arg4 as String
                // When a_2.b reports this class as blocked, the whole task is skipped. Errors that
                // escape the inner block are reported through a_2.a.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.f_2::class.java)) {
                    try {
                        try {
                            val appName: String =
                                com.facebook.internal.z.m(com.facebook.f_2.a()) as String
                            // The app name is lowercased with the default locale before it is used
                            // in the features.
                            val lowerAppName: String = appName.lowercase(Locale.getDefault())
                            val features: FloatArray? = com.facebook.appevents.suggestedevents.a_2.a(
                                lowerAppName,
                                viewData
                            )
                            val textFeature: String? = com.facebook.appevents.suggestedevents.a_2.c(
                                buttonText, clickListener.d, lowerAppName
                            )
                            // Without features no prediction is made and nothing is recorded.
                            if (features != null) {
                                val predictions = ModelManager.f(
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
                                    com.facebook.appevents.suggestedevents.b_2.a(pathID, predictedEvent)
                                    if (predictedEvent != "other") {
                                        com.facebook.appevents.suggestedevents.f_2.a_2.c(
                                            predictedEvent,
                                            buttonText, features
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.suggestedevents.f_2::class.java, e)
                    }
                }
                return
            }
        }
    }
}
