package com.zomato.dining.search.view

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The dining search page: it hosts the dining search; [aeroBarShown] says whether the aerobar shows over it. */
class DiningSearchV14Activity : BaseAppCompactActivity() {

    val aeroBarShown = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = com.application.zomato.R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DiningSearchV14Fragment().apply { arguments = intent?.extras })
                .commit()
        }
    }

    /** A search chosen on the suggestions page that this page opened is searched here, as on the search page. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SearchV14Activity.applySuggestion(this, requestCode, resultCode, data)
    }
}
