package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the media picked in the picker (the "uri" extra) with a button that confirms it: the
 * picker then gets RESULT_OK with the extras it sent. Back leaves without confirming.
 */
class MediaPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        intent?.getStringExtra("uri")?.let { image.setImageURI(android.net.Uri.parse(it)) }
        val done = Button(this).apply {
            text = getString(android.R.string.ok)
            setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtras(intent?.extras ?: Bundle()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }
}
