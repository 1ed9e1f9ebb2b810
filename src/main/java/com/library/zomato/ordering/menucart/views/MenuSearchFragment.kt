package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The menu's search page; its host tells it of the soft keyboard and resolves its actions. */
class MenuSearchFragment : Fragment() {

    interface MenuSearchListener {
        fun getKeyboardLiveData(): MutableLiveData<Boolean>
        fun resolveAction(action: ActionItemData?)
    }

    var searchView: EditText? = null
        private set

    var viewModel: com.library.zomato.ordering.menucart.viewmodels.MenuSearchViewModelImpl? = null

    /** The menu's view model behind the searched tab. */
    val menuViewModel: com.library.zomato.ordering.menucart.viewmodels.MenuInteractionViewModel?
        get() = viewModel?.getTabViewModel()?.menuFragmentViewModel

    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    companion object {
        /** Shows the page's views again once its search has loaded, after [delayMs] ms. */
        @JvmStatic
        fun unhideViews(fragment: MenuSearchFragment, animate: Boolean, delayMs: Int) {
            val view = fragment.view ?: return
            view.postDelayed({
                view.alpha = if (animate) 0f else 1f
                view.visibility = View.VISIBLE
                if (animate) view.animate().alpha(1f).start()
            }, delayMs.toLong())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).also { searchView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search field loses focus when the host's keyboard hides.
        (activity as? MenuSearchListener)?.getKeyboardLiveData()?.observe(viewLifecycleOwner) { shown ->
            if (shown == false) searchView?.clearFocus()
        }
    }

    /** A touch on the results list: the keyboard goes away so the list shows whole. */
    fun onListTouched() {
        KeyboardHelper.hideKeyboard(activity)
        searchView?.clearFocus()
    }
}
