/*
 * Reads its data once in onCreate; onCreateView then builds a column of the title, an input seeded
 * with the data's text and placeholder, and the bottom button. It lays the overlay over that
 * column inside a frame so the overlay can cover it. The input holder, overlay and button are
 * readable from outside but set only here, so a caller such as SheetApiListener can read the typed
 * text and switch the overlay. Focus goes to the input once the view exists.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.InputBottomSheetData

/**
 * A sheet with a title, one text input and a bottom button, from the [InputBottomSheetData] under
 * "model_data". The typed text goes with the button's action; the overlay shows while it runs.
 */
class InputTextBottomSheet : BaseBottomSheetProviderFragment() {

    /** The sheet's input and the text typed into it. */
    class InputViewHolder(val inputView: EditText) {
        class SnippetData(val text: String?)

        /**
         * A new SnippetData is built on each read, so it holds the text at that moment and does
         * not follow later typing.
         */
        val snippetData: SnippetData get() = SnippetData(inputView.text?.toString())
    }

    var data: InputBottomSheetData? = null
        private set

    /** The part of the screen's height the sheet may take. */
    var heightRatio = 0.6f

    var inputViewHolder: InputViewHolder? = null
        private set
    /**
     * The same holder as inputViewHolder, under a second name.
     */
    val inputHolder: InputViewHolder? get() = inputViewHolder

    var overlay: NitroOverlay<NitroOverlayData>? = null
        private set

    var bottomButton: ZButton? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the argument is missing or is not InputBottomSheetData; the views then get no
        // title, text or button data.
        data = arguments?.getSerializable("model_data") as? InputBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.title) })
        val input = EditText(context).apply {
            hint = data?.placeholder?.text
            setText(data?.text?.text)
        }
        // Set while the view is built, so callers can read the text as soon as the view exists.
        inputViewHolder = InputViewHolder(input)
        column.addView(input)
        bottomButton = ZButton(context).apply { setButtonData(data?.bottomButton) }
        column.addView(bottomButton)
        root.addView(column)
        // Added last to the frame, so it is drawn above the column.
        overlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the input focus right after the view is created.
        inputViewHolder?.inputView?.requestFocus()
    }
}
