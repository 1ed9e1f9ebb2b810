package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds or 10 s have passed; the caller asserts the outcome. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper until [done] holds, and fails the test if 10 s pass first. */
fun await(done: () -> Boolean) {
    waitFor(done)
    if (!done()) throw AssertionError("timed out")
}
