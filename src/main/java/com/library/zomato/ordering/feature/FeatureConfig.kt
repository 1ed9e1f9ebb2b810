package com.library.zomato.ordering.feature

/**
 * The smart menu's feature settings that the app hands the ordering SDK. A null value leaves the
 * reader's own default in force (10 models, 20 MB on disk, evicted models destroyed, 3D off).
 */
class FeatureConfig(
    var memoryBudget: Long? = null,
    var diskCacheSizeMb: Long? = null,
    var saveEvictedModels: Boolean? = null,
    var threeDEnabled: Boolean? = null,
    var asciiSafeValueEnabled: Boolean? = null
)
