package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * Hosts the brand-referral page ([BrandReferralFragment], handed this page's extras) under the
 * page's overlay; whatever [overlayLD] holds shows on the overlay (the shared observer, kind 1).
 */
class BrandReferralActivity : AppCompatActivity() {

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        root.addView(container)
        nitroOverlay = NitroOverlay<NitroOverlayData>(this).also { root.addView(it) }
        setContentView(root)
        overlayLD.observe(this, ObserverDispatcher(this, 1))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, BrandReferralFragment().apply { arguments = intent?.extras })
                .commit()
        }
    }
}
