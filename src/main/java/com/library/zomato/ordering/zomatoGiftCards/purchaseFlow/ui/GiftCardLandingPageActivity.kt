/*
 * Shows the landing page fragment in a plain frame, and hands it the launching intent's extras as
 * its arguments.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Hosts [GiftCardLandingPageFragment]; it finishes once the purchase flow is done. */
class GiftCardLandingPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout_container, GiftCardLandingPageFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
