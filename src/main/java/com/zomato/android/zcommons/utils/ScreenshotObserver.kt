package com.zomato.android.zcommons.utils

import android.os.Environment
import android.os.FileObserver
import java.io.File

/**
 * Tells [onScreenshotTaken] of each file created in the phone's screenshot folders
 * (Pictures/Screenshots and DCIM/Screenshots) while its [fileObservers] watch.
 */
abstract class ScreenshotObserver {

    /** One observer a screenshot folder; the owner starts and stops them. */
    val fileObservers: List<FileObserver>? by lazy {
        listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM).map { root ->
            val dir = File(Environment.getExternalStoragePublicDirectory(root), "Screenshots")
            object : FileObserver(dir.path, CREATE) {
                override fun onEvent(event: Int, path: String?) {
                    if (event and CREATE != 0 && path != null) onScreenshotTaken(File(dir, path).path)
                }
            }
        }
    }

    /** [path] is the new screenshot's file. */
    abstract fun onScreenshotTaken(path: String)
}
