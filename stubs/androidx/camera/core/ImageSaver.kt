// Stands in for CameraX's image saver, which the served CameraX 1.5.3 no longer holds: it keeps the
// callback [f] that hears where a taken picture was saved.
package androidx.camera.core

class ImageSaver(@JvmField val f: ImageCapture.OnImageSavedCallback)
