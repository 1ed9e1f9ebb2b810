/*
 * Hosts a ReferralScratchCardFragment in a container built in code, and passes the launching
 * intent's extras to it as the fragment's arguments.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment

/** Hosts a [ReferralScratchCardFragment]; click actions go through the handler of its commons-kit tag. */
class ReferralScratchCardDetailActivity : AppCompatActivity() {

    fun getCurrentTag(): String =
        intent?.getStringExtra(CommonsKitBottomSheetProviderFragment.KEY_COMMONS_KIT_TAG) ?: CommonsKitBottomSheetProviderFragment.DEFAULT_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment transaction needs a view id, and the offset keeps it apart from the window's
        // content frame id.
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        // After recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, ReferralScratchCardFragment().apply { arguments = intent?.extras })
                .commit()
        }
    }
}
