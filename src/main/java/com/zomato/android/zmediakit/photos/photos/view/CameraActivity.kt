package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.zStories.ZStoryClickHandler
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.tasks.PhotoUploadTask
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraViewModel

/**
 * The camera screen: the photos picked come in with the extra "selected_photos" (and
 * "share_to_contacts"). Done (ZStoryClickHandler, case 2) shows the caption row with them, or
 * stages them for contacts and hands their copies back under "photos"; with none it closes. The
 * caption row shows each photo, as high as the picker's tiles, with a field for its caption; the
 * screen scrolls when they fill it.
 */
class CameraActivity : AppCompatActivity() {

    var viewModal: CameraViewModel? = null

    /** The same view model, under the name the mode switch reads. */
    val cameraViewModel: CameraViewModel? get() = viewModal

    var captionLl: View? = null
    private var captionText: TextView? = null
    var photoList: ArrayList<String> = ArrayList()
        private set

    val photoLoadListener = PhotoUploadTask.Listener { paths ->
        setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_PHOTOS, paths))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModal = ViewModelProvider(this)[CameraViewModel::class.java].also {
            if (it.selectedPhotos == null) it.selectedPhotos = intent?.getStringArrayListExtra(KEY_SELECTED_PHOTOS)
            it.isShareToContacts = intent?.getBooleanExtra(KEY_SHARE_TO_CONTACTS, false) ?: false
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val done = TextView(this).apply {
            setText(android.R.string.ok)
            setOnClickListener(ZStoryClickHandler(this@CameraActivity, 2))
        }
        val caption = TextView(this)
        captionText = caption
        captionLl = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(caption)
        }
        root.addView(done)
        root.addView(captionLl)
        setContentView(ScrollView(this).apply { addView(root) })
    }

    /** The photos the caption row shows: their count, then each photo with a field for its caption. */
    fun setPhotoList(list: ArrayList<String>) {
        photoList = list
        captionText?.text = list.size.toString()
        val row = captionLl as? LinearLayout ?: return
        row.removeViews(1, row.childCount - 1)
        list.forEach { path ->
            row.addView(PhotoItemView(this, null, null, resources.displayMetrics.widthPixels / SelectMediaActivity.COLUMNS).apply { setData(Photo(path)) })
            row.addView(EditText(this).apply { setHint(R.string.camera_add_caption) })
        }
    }

    companion object {
        const val KEY_SELECTED_PHOTOS = "selected_photos"
        const val KEY_SHARE_TO_CONTACTS = "share_to_contacts"
        const val KEY_PHOTOS = "photos"
    }
}
