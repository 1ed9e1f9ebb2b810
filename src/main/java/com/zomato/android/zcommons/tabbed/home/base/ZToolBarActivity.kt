package com.zomato.android.zcommons.tabbed.home.base

import android.view.MenuItem
import android.view.View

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

    private var backClickListener: View.OnClickListener? = null

    /**
     * As setupToolbar(title, showBack); [homeIconRes], when not 0, replaces the back arrow's icon,
     * and a click on it goes to [backClickListener].
     */
    fun setupToolbar(title: String?, showBack: Boolean, homeIconRes: Int, backClickListener: View.OnClickListener?) {
        setupToolbar(title, showBack)
        if (homeIconRes != 0) supportActionBar?.setHomeAsUpIndicator(homeIconRes)
        this.backClickListener = backClickListener
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backClickListener?.onClick(window.decorView) ?: onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
