/*
 * Generic base for review sheets: subclasses fix D and build through newInstance, which calls
 * withData to store the data under KEY_DATA, and onCreate reads it back. onCreateView shows the
 * header title and subtitle and reuses one lazily made action button, hidden when the data has no
 * bottom button. A tap runs that button's click action through the communicator with the host
 * activity, then closes the sheet.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A review sheet: its header and an action button that runs its action on the screen below and closes the sheet. */
abstract class ReviewActionBottomSheet<D : GenericBottomSheetData> : BaseBottomSheetProviderFragment() {

    var data: D? = null
        private set

    private var actionButton: View? = null

    /**
     * Made on the first call and kept, so later calls and onCreateView get the same view; the
     * first call needs an attached context.
     */
    fun getActionButton(): View = actionButton ?: ZButton(requireContext()).also { actionButton = it }

    /** Hands [data] to the sheet as its argument. */
    protected fun withData(data: D) = apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // D is erased at run time, so the cast checks the argument only against the erased type;
        // the data is null when the argument is missing.
        data = arguments?.getSerializable(KEY_DATA) as? D
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.title) })
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.subtitle) })
        val button = data?.bottomButton
        (getActionButton().parent as? ViewGroup)?.removeView(getActionButton())
        root.addView((getActionButton() as ZButton).apply {
            visibility = if (button == null) View.GONE else View.VISIBLE
            button?.let { setButtonData(it) }
            setOnClickListener {
                val host = activity
                // With no activity no action runs, but the sheet still closes.
                if (host != null) button?.clickAction?.let { ZCommonsInit.communicator.resolveActionItem(it, host, host) }
                dismiss()
            }
        })
        return root
    }

    private companion object {
        /**
         * Private key shared by withData and onCreate.
         */
        const val KEY_DATA = "review_sheet_data"
    }
}
