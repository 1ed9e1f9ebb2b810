// Stands in for DiskLruCache's file helper under its shrunk name c_2: a(dir) deletes what the folder holds.
package com.bumptech.glide.disklrucache

import java.io.File

@Suppress("ClassName")
object c_2 {
    @JvmStatic
    fun a(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
