package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A chat image shown full screen (the url of the extra "image_url"); a tap on it closes the screen. */
class ExpandedImageActivity : AppCompatActivity() {

    companion object {
        const val IMAGE_URL = "image_url"

        /** The image was tapped: the screen closes. */
        @JvmStatic
        fun handleClick(activity: ExpandedImageActivity) {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        ViewUtils2.loadImage(imageView, ImageData(intent.getStringExtra(IMAGE_URL)))
        imageView.setOnClickListener(ViewClickDispatcher(this, 0))
        setContentView(imageView)
    }
}
