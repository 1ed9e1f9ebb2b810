package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity

/**
 * Intents into a restaurant's pages. The restaurant page itself is not in this program, so a
 * restaurant intent carrying review arguments opens the write-review screen with them.
 */
object RestaurantIntentFactory {

    @JvmStatic
    fun createIntent(resId: Int, context: Context, bundle: Bundle?): Intent {
        val intent = Intent(context, WriteReviewActivity::class.java)
        if (bundle != null) intent.putExtras(bundle)
        intent.putExtra("res_id", resId)
        return intent
    }
}
