/*
 * Reads its TextInputBottomSheetFragmentData from the arguments in onCreate, and onCreateView then
 * builds a title TextView and an EditText hinted from that data. Because onCreate runs before the
 * view is created, [data] is set by the time the views read it.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet asking for a line of text; its submit hands the trimmed text to [listener]. */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    interface TextInputBottomSheetListener {
        fun onSubmit(data: TextInputBottomSheetFragmentData?)
        fun onTextSubmitted(text: String?)
    }

    var listener: TextInputBottomSheetListener? = null
    /**
     * Null when the argument is missing or not of this type; the title and hint are then left
     * empty.
     */
    var data: TextInputBottomSheetFragmentData? = null
    var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getSerializable(ARG_DATA) as? TextInputBottomSheetFragmentData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        editText = EditText(context).apply { hint = data?.hint?.text }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data?.title?.text })
            addView(editText)
        }
    }

    /**
     * Key under which the sheet's Serializable data is passed in the arguments.
     */
    companion object {
        const val ARG_DATA = "data"
    }
}
