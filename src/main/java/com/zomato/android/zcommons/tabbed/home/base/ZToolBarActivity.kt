package com.zomato.android.zcommons.tabbed.home.base

import android.view.MenuItem

/** A screen with the app bar: a title and a back arrow that closes the screen. */
open class ZToolBarActivity : BaseAppCompactActivity() {

    fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
        if (supportActionBar == null) setTitle(title)
    }

    @JvmOverloads
    fun setupToolbar(title: String?, showBack: Boolean = true) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        setToolbarTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
