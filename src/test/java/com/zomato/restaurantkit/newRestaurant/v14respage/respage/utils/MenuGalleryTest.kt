package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The menu gallery opens at its position and pages through every photo under its section's title. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuGalleryTest {

    @Test
    fun itOpensAtItsPositionAndPagesOn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuGallery::class.java)
            .putExtra("photos", arrayOf("https://example.invalid/1.jpg", "https://example.invalid/2.jpg", "https://example.invalid/3.jpg"))
            .putExtra("title", arrayOf("Starters", "Mains", "Desserts"))
            .putExtra("position", 1)
        val gallery = Robolectric.buildActivity(MenuGallery::class.java, intent).setup().get()
        val pages = gallery.pager.getChildAt(0) as RecyclerView
        fun titleOnScreen(): String {
            gallery.pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            gallery.pager.layout(0, 0, 480, 800)
            shadowOf(Looper.getMainLooper()).idle()
            val page = pages.findViewHolderForAdapterPosition(gallery.position)!!.itemView as LinearLayout
            return (page.getChildAt(0) as TextView).text.toString()
        }
        assertEquals("Mains", titleOnScreen())

        gallery.pager.setCurrentItem(2, false)
        assertEquals(2, gallery.position)
        assertEquals("Desserts", titleOnScreen())
    }
}
