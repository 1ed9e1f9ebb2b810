package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A dialog that shows a server popup ([dialogData]): its title, its rows of snippets in a list, and
 * its button, which runs the button's action and closes the dialog.
 */
class RvDialogFragment : DialogFragment() {

    /** Kept in the arguments, so a dialog the system recreates shows the same popup. */
    var dialogData: GenericPopupDialogData?
        get() = arguments?.getSerializable("dialog_data") as? GenericPopupDialogData
        set(value) {
            arguments = Bundle().apply { putSerializable("dialog_data", value) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val popup = dialogData?.popupData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = popup?.title?.text })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = UniversalAdapter(emptyList()).also { it.setItems(SearchResultCurator.curateSnippets(popup?.items)) }
            })
            popup?.button?.let { buttonData ->
                addView(ZButton(context).apply {
                    setButtonData(buttonData)
                    setOnClickListener {
                        d_2.u_2?.handleClickAction(context, buttonData.clickAction)
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }
}
