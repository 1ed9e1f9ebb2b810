/*
 * Opens a full-screen listing: a bar with a back button and the header's title sits above a frame
 * that fills the rest of the height, and a GenericListingFragment built from the intent's url,
 * post body, tag and post params goes into that frame. Callers go through start, which packs the
 * arguments into extras under the EXTRA_ keys that onCreate reads back.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A listing page loaded from a server url: a back button (the shared click listener, type 17) and
 * the page title over its [GenericListingFragment], which loads the url and draws its rows.
 */
class GenericListingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = LinearLayout(this).apply {
            addView(ImageButton(this@GenericListingActivity).apply {
                setImageResource(android.R.drawable.ic_menu_revert)
                setOnClickListener(ViewClickListener(this@GenericListingActivity, 17))
            })
            addView(TextView(this@GenericListingActivity).apply {
                // The header travels as a Serializable extra; if it is missing or not a TextData,
                // the title shows an empty string.
                text = (intent.getSerializableExtra(EXTRA_HEADER) as? TextData)?.text.orEmpty()
            })
        }
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Zero height with weight 1 lets the fragment frame take all the height the bar
            // leaves.
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy; commitNow adds it at once rather than on a later pass.
        // Note that newInstance takes url, post body, tag, post params, an order different from
        // start's.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                GenericListingFragment.newInstance(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_POST_BODY), intent.getStringExtra(EXTRA_TAG), intent.getStringExtra(EXTRA_POST_PARAMS))
            ).commitNow()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_POST_PARAMS = "post_params"
        const val EXTRA_HEADER = "header_data"
        const val EXTRA_POST_BODY = "post_body"
        const val EXTRA_BG_COLOR = "bg_color"
        const val EXTRA_TAG = "commons_tag"
        const val EXTRA_IS_V18 = "is_v18"

        @JvmStatic
        fun start(
            context: Context, url: String?, postParams: String?, headerData: TextData?, postBody: String?,
            bgColorData: ColorData?, tag: String, isV18: Boolean?
        ) {
            // A null isV18 is stored as false, so the extra is always present as a boolean.
            context.startActivity(
                Intent(context, GenericListingActivity::class.java)
                    .putExtra(EXTRA_URL, url).putExtra(EXTRA_POST_PARAMS, postParams).putExtra(EXTRA_HEADER, headerData)
                    .putExtra(EXTRA_POST_BODY, postBody).putExtra(EXTRA_BG_COLOR, bgColorData).putExtra(EXTRA_TAG, tag)
                    .putExtra(EXTRA_IS_V18, isV18 == true)
            )
        }
    }
}
