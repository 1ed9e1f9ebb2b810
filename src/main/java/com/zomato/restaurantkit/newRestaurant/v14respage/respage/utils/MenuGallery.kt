package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The menu's photo gallery: "photos" (urls) with their "title"s, opened at "position"; it pages
 * through the photos, one a screen, each under its title.
 */
class MenuGallery : AppCompatActivity() {

    /** The page on screen. */
    var position: Int = 0
        private set

    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayExtra("photos").orEmpty()
        val titles = intent.getStringArrayExtra("title").orEmpty()
        position = intent.getIntExtra("position", 0).coerceIn(0, (photos.size - 1).coerceAtLeast(0))
        pager = ViewPager2(this).apply {
            adapter = PageAdapter(photos, titles)
            setCurrentItem(position, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(page: Int) {
                    position = page
                }
            })
        }
        setContentView(pager)
    }

    /** One page a photo: its title above it, the photo filling the rest of the page. */
    class PageAdapter(private val photos: Array<out String>, private val titles: Array<out String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(TextView(parent.context))
                addView(ImageView(parent.context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as LinearLayout
            (page.getChildAt(0) as TextView).text = titles.getOrNull(position).orEmpty()
            ViewUtils2.loadImage(page.getChildAt(1) as ImageView, ImageData(photos[position]))
        }
    }
}
