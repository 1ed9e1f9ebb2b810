package testsupport

import android.graphics.Bitmap
import org.junit.rules.TemporaryFolder

/** A photo on the device: a PNG in [folder] of one [color], [width] by [height]; its path. */
fun TemporaryFolder.photo(name: String, color: Int, width: Int = 40, height: Int = 40): String {
    val file = newFile(name)
    file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}
