/*
 * Builds a bottom sheet in code: a vertical root with a snippet list above a row of two buttons,
 * all kept in a Binding made in onCreateView. Its data and config are read from the fragment
 * arguments in onCreate, so they are set before the views exist. When adjustLayout runs, the
 * config decides whether the row keeps both buttons or gives the whole row to one. Items reach the
 * list through the adapter field, and button clicks go to ActionManager with the sheet's context.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.action.ActionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The quick-delivery pages' generic bottom sheet: a list of snippets and up to two bottom
 * buttons, whose click actions run through [ActionManager].
 */
class GenericBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it before the view exists
     * throws.
     */
    lateinit var binding: Binding
        private set

    var adapter: UniversalAdapter? = null

    /** The sheet's data (its type sets the button's top margin) and its layout config. */
    var data: SheetData? = null
    var sheetConfig: SheetConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or a value of another type, leaves the field null rather than
        // failing.
        data = arguments?.getSerializable(KEY_DATA) as? SheetData
        sheetConfig = arguments?.getSerializable(KEY_CONFIG) as? SheetConfig
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(list)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Each button sits alone in a FrameLayout. The frame is what gets shown, hidden and
        // resized, and setButtonData reaches the ZButton through it.
        val bottomButton = ButtonBinding(FrameLayout(context).apply { addView(ZButton(context)) })
        val qdBottomButton = ButtonBinding(FrameLayout(context).apply { addView(ZButton(context)) })
        // Added first, so the qd button is on the left; width 0 with weight 1 for both buttons
        // splits the row into equal halves.
        buttons.addView(qdBottomButton.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(bottomButton.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        binding = Binding(root, list, bottomButton, qdBottomButton)
        return root
    }

    fun handleClickAction(action: ActionItemData?) {
        // Returns without acting when the sheet is not attached to a context.
        val context = context ?: return
        ActionManager.handleAction(context, action)
    }

    /** Gives the one shown button the whole row. */
    fun adjustForSingleButton() {
        binding.bottomButton.root.visibility = View.GONE
        (binding.qdBottomButton.root.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The weight is cleared so the MATCH_PARENT width applies, instead of a weighted share
            // of the row.
            it.weight = 0f
            binding.qdBottomButton.root.layoutParams = it
        }
    }

    /** Lays the buttons out again after one of them changed. */
    fun adjustLayout() {
        // A null config counts as no second button, so only a config with bottomButton2Exists true
        // keeps both buttons.
        if (sheetConfig?.bottomButton2Exists != true) adjustForSingleButton()
        binding.root.requestLayout()
    }

    fun closeSheet(allowStateLoss: Boolean) {
        // dismissAllowingStateLoss lets the sheet close after the host has saved its state, where
        // dismiss would throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    class Binding(val root: View, val recyclerView: RecyclerView, val bottomButton: ButtonBinding, val qdBottomButton: ButtonBinding)

    class ButtonBinding(val root: View)

    data class SheetData(val type: String? = null) : Serializable

    data class SheetConfig(val bottomButton2Exists: Boolean = false) : Serializable

    companion object {
        const val TOP_MARGIN_TYPE = "top_margin"
        const val KEY_DATA = "data"
        const val KEY_CONFIG = "config"

        /** Shows the loaded snippets in the sheet's list. */
        @JvmStatic
        fun onItemsLoaded(sheet: GenericBottomSheet, items: List<*>?) {
            // Only UniversalRvData items are kept, and nothing happens while adapter is null.
            sheet.adapter?.setItems(items?.filterIsInstance<UniversalRvData>())
        }

        /** Binds [buttonData] to the button inside [container]. */
        @JvmStatic
        fun setButtonData(container: ViewGroup?, buttonData: ButtonData?) {
            container ?: return
            // The container is made visible even when buttonData is null, and every ZButton child
            // gets the same data.
            container.visibility = View.VISIBLE
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? ZButton)?.setButtonData(buttonData)
            }
        }

        /**
         * A root that is not a ViewGroup becomes null, so nothing is bound.
         */
        @JvmStatic
        fun bindButton(root: View, buttonData: ButtonData?) = setButtonData(root as? ViewGroup, buttonData)
    }
}
