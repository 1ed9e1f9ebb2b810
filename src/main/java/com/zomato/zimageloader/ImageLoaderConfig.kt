package com.zomato.zimageloader

/** Settings of the image loader; every one has a default, so an empty implementation is valid. */
interface ImageLoaderConfig
