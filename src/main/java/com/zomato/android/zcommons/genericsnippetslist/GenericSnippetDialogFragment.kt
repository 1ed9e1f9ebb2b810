/*
 * Shows a dialog whose view is a bare vertical RecyclerView listing the snippets of the
 * GenericDialogData stored in its arguments. newInstance puts the data and a source string into
 * the arguments Bundle, and the getters read them back on each access, so they survive the
 * fragment being recreated.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A dialog listing [dialogData]'s snippets. Its footer buttons' actions go to [listener] (first
 * button) and [actionListener] (second button), except "dismiss", which closes the dialog.
 */
class GenericSnippetDialogFragment : DialogFragment() {

    /** Hears the first footer button's action. */
    interface Listener {
        fun onAction(action: ActionItemData?)
    }

    /** Hears the second footer button's action. */
    interface ActionListener {
        fun handleClickAction(action: ActionItemData?)
    }

    /**
     * Null when there are no arguments or the stored value is not a GenericDialogData.
     */
    val dialogData: GenericDialogData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericDialogData

    val source: String?
        get() = arguments?.getString(KEY_SOURCE)

    var listener: Listener? = null
    var actionListener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // The renderers get no interaction and no extra renderers; with no dialog data the adapter
        // is given null items.
        recyclerView.adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList())).also { it.setItems(dialogData?.items, true) }
        return recyclerView
    }

    companion object {
        const val KEY_DATA = "generic_dialog_data"
        const val KEY_SOURCE = "source"

        /**
         * Use this rather than the constructor, since the dialog reads all its content from the
         * arguments.
         */
        @JvmStatic
        fun newInstance(data: GenericDialogData, source: String?): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                    putString(KEY_SOURCE, source)
                }
            }
    }
}
