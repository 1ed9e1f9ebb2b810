/*
 * Checks two smart-menu helpers under Robolectric that both read one feature config taken from the
 * application. The first is the AR availability callback, which writes "1" or "0" under the
 * is-ar-capable and is-3D-capable preferences from ArCore's answer, the free memory and the 3D
 * setting. The second is ModelCustomCache, whose memory side is bounded by the model budget and
 * whose disk side is sized in megabytes. Each test sets config fields before it builds the object
 * under test. Free memory is faked through the ActivityManager shadow.
 */
package com.library.zomato.ordering.smartmenu.helpers

import android.app.ActivityManager
import androidx.fragment.app.FragmentActivity
import com.google.android.filament.gltfio.FilamentAsset
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.feature.FeatureApplication
import com.zomato.commons.helpers.BasePreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer

/** The smart menu's AR/3D capability check and its model cache. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SmartMenuHelpersTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The config is one object held by the application, so a field set here stays in force for
     * every object built later in the same test.
     */
    private val config = (activity.applicationContext as FeatureApplication).featureConfig!!

    private fun freeMemory(mb: Long) {
        val am = activity.getSystemService(ActivityManager::class.java)
        // availMem is in bytes, so 601 MB becomes 601 × 1024 × 1024 = 630,194,176 bytes.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = mb * 1024 * 1024 })
    }

    @Test
    fun arNeedsFreeMemoryForTheBudgetAnd3dNeedsArAndTheSetting() {
        config.threeDEnabled = true
        // With the budget in force at the start, 601 MB free is enough. ArCore reporting
        // SUPPORTED_INSTALLED with the 3D setting on then gives "1" for both flags.
        freeMemory(601)
        ArAvailabilityCallback(activity, config).accept(ArCoreApk.Availability.SUPPORTED_INSTALLED)
        assertEquals("1", BasePreferencesManager.getString("is-ar-capable", ""))
        assertEquals("1", BasePreferencesManager.getString("is-3D-capable", ""))

        // A budget of 20 models needs 1200 MB free.
        config.memoryBudget = 20
        // 1100 MB is under the 1200 MB needed, so AR is refused even though ArCore reports
        // support, and the 3D flag drops with it.
        freeMemory(1100)
        ArAvailabilityCallback(activity, config).accept(ArCoreApk.Availability.SUPPORTED_INSTALLED)
        assertEquals("0", BasePreferencesManager.getString("is-ar-capable", ""))
        assertEquals("0", BasePreferencesManager.getString("is-3D-capable", ""))

        freeMemory(4000)
        // Plenty of free memory does not help once ArCore reports the device as not capable.
        ArAvailabilityCallback(activity, config).accept(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE)
        assertEquals("0", BasePreferencesManager.getString("is-ar-capable", ""))
    }

    @Test
    fun memoryCacheKeepsTheBudgetAndDestroysEvictedModelsButTheExcludedOne() {
        config.memoryBudget = 2
        // "pinned" is passed as the excluded key. The unconfined scope runs launched work on the
        // calling thread until its first suspension.
        val cache = ModelCustomCache(activity, CoroutineScope(Dispatchers.Unconfined), "pinned")
        val models = listOf("pinned", "b", "c", "d").associateWith { FilamentAsset(ByteBuffer.allocate(1)) }
        // Models are saved in the order pinned, b, c, d, so with room for two, b is the one pushed
        // out.
        models.forEach { (key, asset) -> cache.saveModel(key, asset.instance, null) }

        // The excluded key is not served back from memory and b has been evicted, so both give
        // null. The newest, d, comes back as the very same instance.
        assertNull(cache.loadModel("pinned", null))
        assertNull(cache.loadModel("b", null))
        assertSame(models["d"]!!.instance, cache.loadModel("d", null))
        // Destroying the evicted model may finish after saveModel returns, so the test polls for
        // up to five seconds before asserting.
        val end = System.currentTimeMillis() + 5_000
        while (!models["b"]!!.destroyed && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(models["b"]!!.destroyed)
        // The excluded model is left alive, and c, still within the budget, is not destroyed.
        assertFalse(models["pinned"]!!.destroyed)
        assertFalse(models["c"]!!.destroyed)
    }

    @Test
    fun diskCacheTakesTheConfiguredMegabytesAndNoneAtZero() {
        config.diskCacheSizeMb = 1
        // One configured megabyte gives a maximum size of 1,048,576 bytes.
        assertEquals(1024 * 1024L, ModelCustomCache(activity, null, null).diskCache!!.maxSize)
        config.diskCacheSizeMb = 0
        // Zero megabytes means no disk cache at all rather than one of size zero.
        assertNull(ModelCustomCache(activity, null, null).diskCache)
    }
}
