package com.zomato.zimageloader

/**
 * The image loader's settings; an app overrides only what it changes.
 */
interface ImageLoaderConfig
