/*
 * An object with no overrides, so it uses every default of ImageLoaderConfig.
 */
package com.application.zomato.app

import com.zomato.zimageloader.ImageLoaderConfig

object DefaultImageLoaderConfig : ImageLoaderConfig
