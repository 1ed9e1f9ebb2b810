package com.zomato.dining.search.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The dining search page: it hosts the dining search; [aeroBarShown] says whether the aerobar shows over it. */
class DiningSearchV14Activity : BaseAppCompactActivity() {

    val aeroBarShown = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DiningSearchV14Fragment().apply { arguments = intent?.extras })
                .commit()
        }
    }
}
