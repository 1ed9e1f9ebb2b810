package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The table sanitization sheet shown over the dine welcome page, with the init model and page
 * data under "init_model" and "page_data"; its continue tap goes to [interaction] (the host
 * activity or parent fragment when it implements [Interaction]).
 */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {

    interface Interaction {
        fun onContinueClicked()
    }

    lateinit var button: ZButton
    var initModel: Serializable? = null
    var pageData: Serializable? = null

    val interaction: Interaction?
        get() = (parentFragment as? Interaction) ?: (activity as? Interaction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("init_model")
        pageData = arguments?.getSerializable("page_data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        button = ZButton(inflater.context)
        button.setOnClickListener { interaction?.onContinueClicked() }
        return LinearLayout(inflater.context).apply { addView(button) }
    }

    /** Shows [buttonData] on the sheet's button (a state of the button after its action). */
    fun bindButton(buttonData: ButtonData?) {
        button.setButtonData(buttonData)
    }
}
