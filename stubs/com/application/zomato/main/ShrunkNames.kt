// Stands in for the shrunk member names of OkHttp's FormBody.Builder and Glide's DiskLruCache that the logout helper calls.
package com.application.zomato.main

import com.bumptech.glide.disklrucache.DiskLruCache
import okhttp3.FormBody

/** FormBody.Builder.a: adds a field. */
fun FormBody.Builder.a(name: String, value: String): FormBody.Builder = add(name, value)

/** DiskLruCache.a: the cache's folder. */
val DiskLruCache.a: java.io.File get() = directory
