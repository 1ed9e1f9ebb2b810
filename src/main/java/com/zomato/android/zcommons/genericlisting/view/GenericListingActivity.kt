package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** A listing page loaded from a server url; its header shows the page title. */
class GenericListingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).also {
            it.text = (intent.getSerializableExtra(EXTRA_HEADER) as? TextData)?.text.orEmpty()
        })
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
            context.startActivity(
                Intent(context, GenericListingActivity::class.java)
                    .putExtra(EXTRA_URL, url).putExtra(EXTRA_POST_PARAMS, postParams).putExtra(EXTRA_HEADER, headerData)
                    .putExtra(EXTRA_POST_BODY, postBody).putExtra(EXTRA_BG_COLOR, bgColorData).putExtra(EXTRA_TAG, tag)
                    .putExtra(EXTRA_IS_V18, isV18 == true)
            )
        }
    }
}
