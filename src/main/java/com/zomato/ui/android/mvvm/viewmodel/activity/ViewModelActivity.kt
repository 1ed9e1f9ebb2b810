package com.zomato.ui.android.mvvm.viewmodel.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/**
 * A screen built from a data binding and a [ViewModel]: onCreate makes the binding
 * ([createViewDataBinding], or [createBinding] under its other name), the view model, then binds
 * them; the view model follows the screen's start, resume, stop and destroy.
 */
abstract class ViewModelActivity : ZToolBarActivity() {

    var viewModel: ViewModel? = null
        private set

    private var rightActionText: String? = null
    private var rightActionListener: View.OnClickListener? = null

    open fun createBinding(): ViewDataBinding? = null

    open fun createViewDataBinding(): ViewDataBinding? = createBinding()

    abstract fun createViewModel(savedInstanceState: Bundle?): ViewModel

    abstract fun bindViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewDataBinding()
        viewModel = createViewModel(savedInstanceState)
        bindViewModel()
    }

    /** The app bar with [title] and a back arrow, which goes to [backClickListener] (else closes the screen); [rightText], when given, stands as an action on its right. */
    fun setUpToolbar(
        title: String?, rightText: String?, rightClickListener: View.OnClickListener?,
        backClickListener: View.OnClickListener?, homeIconRes: Int?,
    ) {
        setupToolbar(title, true, homeIconRes ?: 0, backClickListener)
        rightActionText = rightText
        rightActionListener = rightClickListener
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        rightActionText?.takeIf { it.isNotEmpty() }?.let {
            menu.add(Menu.NONE, RIGHT_ACTION_ID, Menu.NONE, it).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == RIGHT_ACTION_ID) {
            rightActionListener?.onClick(window.decorView)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onStop() {
        viewModel?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewModel?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val RIGHT_ACTION_ID = 1
    }
}
