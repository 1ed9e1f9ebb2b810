package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** One page of a restaurant's menu gallery: the page image and a call button over it. */
class ZMenuImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val imageView: ImageView = ImageView(context).also { addView(it) }
    val callButton: View = ImageView(context).also { it.visibility = View.GONE; addView(it) }

    fun setCallButtonShown(shown: Boolean) {
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
