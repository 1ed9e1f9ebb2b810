/*
 * Builds the photos page in code: a centred upload button whose click goes to a
 * ClickActionListener given action 21, this activity and the launching extras.
 */
package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * A place's photos page: its upload button opens the media picker (for result 2331) with the
 * page's extras.
 */
class PhotosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val upload = ZButton(this).apply { setText(R.string.photos_upload) }
        // A missing extras bundle becomes an empty one rather than null. The listener gets its own
        // Bundle object, separate from the intent's.
        upload.setOnClickListener(ClickActionListener(21, this, Bundle(intent.extras ?: Bundle())))
        root.addView(upload, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
    }
}
