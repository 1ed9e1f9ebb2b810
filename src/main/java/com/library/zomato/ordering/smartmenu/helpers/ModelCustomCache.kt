/*
 * Caches loaded 3D model instances in two tiers. Memory holds an LRU of FilamentInstance objects,
 * and disk holds a DiskLruCache of model files in the external cache's "ar" folder. loadModel
 * tries memory first, then rebuilds an instance from the disk file and passes it to saveModel.
 * saveModel stores the instance in memory at once and copies the file to disk in the background.
 * Entries evicted from memory have their assets destroyed unless their key is excludedKey or the
 * config turns this off.
 */
package com.library.zomato.ordering.smartmenu.helpers

import android.app.Activity
import android.text.TextUtils
import android.util.LruCache
import com.bumptech.glide.disklrucache.DiskLruCache
import com.google.android.filament.gltfio.FilamentInstance
import com.library.zomato.ordering.feature.FeatureApplication
import com.library.zomato.ordering.feature.FeatureConfig
import com.zomato.commons.logging.CommonsLogger
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelCustomCache(
        private val activity: Activity?,
        private val scope: CoroutineScope?,
        private val excludedKey: String?) {

    /**
     * Keys are added on save and never removed. A listed key may already be evicted, so
     * memoryCache.get returns null and loadModel falls through to disk.
     */
    private val loadedKeys = LinkedHashSet<String>()
    private val featureConfig: FeatureConfig? = (activity?.applicationContext as? FeatureApplication)?.featureConfig
    /**
     * LruCache's default sizeOf counts entries, so this holds as many models as the memory budget
     * number (10 by default).
     */
    private val memoryCache: ModelLruCache = ModelLruCache(featureConfig?.memoryBudget?.toInt() ?: 10)
    val diskCache: DiskLruCache?

    init {
        // If there is no external cache dir, or opening fails, diskCache stays null and only the
        // memory tier works.
        val cacheDir: File? = activity?.externalCacheDir
        var tmp: DiskLruCache? = null
        if (cacheDir != null) {
            try {
                val subDir = File(cacheDir, "ar")
                subDir.mkdir()

                val size = File(cacheDir, "ar").usableSpace
                // At most a fifth of the free space, capped by the configured size in MB
                val bytes = min((size * 0.2).toLong(), (featureConfig?.diskCacheSizeMb ?: 20L) * 1024 * 1024)
                // Example: 1 GB usable gives 200 MB against the default 20 MB cap, so 20 MB is
                // used. A result of zero bytes skips opening the disk cache entirely.
                tmp = if (bytes != 0L) DiskLruCache.open(File(cacheDir, "ar"), 1, 1, bytes) else null
            } catch (e: Exception) {
                CommonsLogger.logException(e)
            }
        }
        diskCache = tmp
    }

    /**
     * Returns null for an empty key. It also returns null when neither tier has the model or
     * parsing the disk file throws; the exception is logged.
     */
    fun loadModel(key: String?, diskKey: String?): FilamentInstance? {
        if (TextUtils.isEmpty(key)) return null

        var model: FilamentInstance? = null
        if (key != null && loadedKeys.contains(key)) model = memoryCache.get(key)

        if (model == null && diskCache?.get(diskKey) != null) {
            diskCache?.get(diskKey)?.getFile(0)?.let {
                try {
                    val byteBuffer = ByteBuffer.wrap(it.readBytes())
                    // The whole file is read into memory before createAsset, so large models need
                    // that much heap at once.
                    val filamentAsset = io.github.sceneview.a_2.a()?.createAsset(byteBuffer)
                    filamentAsset?.let { asset ->
                        io.github.sceneview.a_2.f().loadResources(asset)
                        for (entity in io.github.sceneview.model.b_2.b(asset.instance)) {
                            io.github.sceneview.renderable.a_2.a(entity)
                        }
                    }
                    val instance = filamentAsset?.instance
                    // saveModel finds the disk entry already present, so this only refills the
                    // memory tier.
                    if (key != null && instance != null) {
                        saveModel(key, instance, diskKey)
                        model = instance
                    }
                } catch (throwable: Throwable) {
                    CommonsLogger.logException(throwable)
                }
            }
        }

        return model
    }

    /**
     * key is used both as the memory key and as the source file path copied to disk. The memory
     * put happens synchronously before any disk work.
     */
    fun saveModel(key: String, value: FilamentInstance, diskKey: String?) {
        try {
            loadedKeys.add(key)
            memoryCache.put(key, value)
            // Writes only when diskKey has no entry. A null scope skips the disk write.
            if (diskCache?.get(diskKey) == null) {
                scope?.launch(Dispatchers.IO) {
                    try {
                        // edit returns null while another edit of the same key is open, and the
                        // copy is then skipped.
                        val editor = diskCache?.edit(diskKey) ?: return@launch
                        try {
                            File(key).copyTo(editor.getFile(0), overwrite = true)
                            editor.commit()
                        } finally {
                            // Releases the entry if the copy or commit threw, so a later save can
                            // edit it again.
                            editor.abortUnlessCommitted()
                        }
                    } catch (e: Exception) {
                        CommonsLogger.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }
    }

    private inner class ModelLruCache(size: Int) : LruCache<String, FilamentInstance>(size) {
        override fun entryRemoved(evicted: Boolean, key: String?, oldValue: FilamentInstance?, newValue: FilamentInstance?) {
            // An unset saveEvictedModels counts as true.
            val saveEvictedModels = featureConfig?.saveEvictedModels == true || featureConfig?.saveEvictedModels == null
            // evicted is false for removals and same-key replacements, so only LRU overflow
            // destroys assets. The asset under excludedKey is never destroyed here.
            if (saveEvictedModels && evicted && key != excludedKey) {
                scope?.let { scope ->
                    scope.launch(Dispatchers.Default) {
                        oldValue?.asset?.let { asset -> io.github.sceneview.a_2.a()?.destroyAsset(asset) }
                    }
                }
            }
        }
    }
}
