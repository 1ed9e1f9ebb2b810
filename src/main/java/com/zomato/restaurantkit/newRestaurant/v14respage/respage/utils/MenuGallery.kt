package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The menu's photo gallery: "photos" (urls) with their "title"s, opened at "position"; it shows
 * the photo at its position with that photo's title.
 */
class MenuGallery : AppCompatActivity() {

    var position: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayExtra("photos").orEmpty()
        val titles = intent.getStringArrayExtra("title").orEmpty()
        position = intent.getIntExtra("position", 0).coerceIn(0, (photos.size - 1).coerceAtLeast(0))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = titles.getOrNull(position).orEmpty() })
        root.addView(ImageView(this).also { ViewUtils2.loadImage(it, ImageData(photos.getOrNull(position).orEmpty())) })
        setContentView(root)
    }
}
