package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.os.AsyncTask
import java.io.File

/**
 * Stages the picked photos for sharing: each readable file is copied into the app's cache
 * ("shared_photos"); the listener gets the copies' paths, in order, unreadable ones left out.
 */
@Suppress("DEPRECATION")
class PhotoUploadTask(
    private val photos: List<String>?,
    private val listener: Listener?,
    context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {

    fun interface Listener {
        fun onPhotosUploaded(paths: ArrayList<String>)
    }

    private val directory = File(context.cacheDir, "shared_photos")

    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        directory.mkdirs()
        val staged = ArrayList<String>()
        photos.orEmpty().forEachIndexed { index, path ->
            val source = File(path)
            if (source.canRead()) {
                val copy = File(directory, "${index}_${source.name}")
                source.copyTo(copy, overwrite = true)
                staged.add(copy.absolutePath)
            }
        }
        return staged
    }

    override fun onPostExecute(result: ArrayList<String>) {
        listener?.onPhotosUploaded(result)
    }
}
