/*
 * Hosts the awards page in a container built in code and hands it whatever page data the intent
 * carries.
 */
package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Hosts [ZomatoAwardsFragment] with the page data of its intent ("page_data"). */
class ZomatoAwardsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        // Skipped on recreation, because the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // An intent without the extra gives null page data, so the page loads with no post
            // body.
            val pageData = intent.getSerializableExtra(ZomatoAwardsFragment.KEY_PAGE_DATA) as ZomatoAwardsFragment.PageData?
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout_container, ZomatoAwardsFragment.newInstance(pageData))
                .commit()
        }
    }
}
