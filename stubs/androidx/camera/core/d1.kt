// Stands in for CameraX's settable image bundle under its shrunk name (d1), which the served CameraX (1.5.3) no
// longer has: the images of the captures [captureIds], each told by its tag under [tagBundleKey]; c adds one.
package androidx.camera.core

class d1(private val captureIds: List<Int>, private val tagBundleKey: String) {
    private val images = HashMap<Int, ImageProxy>()

    /** Adds [image] under its capture id; an image of no capture of the bundle is refused. */
    fun c(image: ImageProxy) {
        val captureId = image.imageInfo.tagBundle.getTag(tagBundleKey) as? Int
            ?: throw IllegalArgumentException("CaptureId is null.")
        require(captureId in captureIds) { "ImageProxyBundle does not contain this id: $captureId" }
        images[captureId] = image
    }
}
