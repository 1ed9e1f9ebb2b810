package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dine-in payment status page: its title, and a button whose action its view model runs. */
class DinePaymentStatusFragment : Fragment() {

    /** The page's host: the action button was tapped. */
    interface Interaction {
        fun onActionButtonClicked()
    }

    interface PageViewModel {
        fun handleClickAction(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var viewModel: PageViewModel? = null
    lateinit var pageTitleContainer: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageTitleContainer = LinearLayout(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pageTitleContainer)
        }
    }

    /** The view model or repository of [modelClass] that the host screen holds; null when it holds none. */
    fun <T> get(modelClass: Class<T>): T? = (activity as? ViewModelHolder)?.get(modelClass)
}
