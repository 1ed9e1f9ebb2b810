package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.atom.ZButton
import java.io.Serializable

/**
 * Asks for the instructions of an order (the rider's, the restaurant's, as "init_model" says): one
 * box an instruction; its submit button hands the ones filled in to [listener] and closes.
 */
class InstructionsBottomSheet : BottomSheetDialogFragment() {

    /** Which sheet this is, and the instructions it starts with. */
    class InitModel(
        val bottomSheetType: String? = null,
        val instructions: List<InstructionData>? = null,
    ) : Serializable

    interface Listener {
        fun onInstructionsSubmitted(bottomSheetType: String, instructions: ArrayList<InstructionData>)
    }

    var listener: Listener? = null

    /** The instructions as typed, by their id. */
    val instructionsMap = LinkedHashMap<String, InstructionData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        initModel?.instructions.orEmpty().forEachIndexed { index, instruction ->
            val key = instruction.id ?: index.toString()
            instructionsMap[key] = instruction
            root.addView(EditText(context).apply {
                setText(instruction.text)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        instructionsMap[key] = instruction.copy(text = s?.toString())
                    }
                })
            })
        }
        root.addView(ZButton(context).apply {
            setText(R.string.generic_form_save)
            setOnClickListener(DispatchingClickListener(10, this@InstructionsBottomSheet, initModel))
        })
        return root
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel?): InstructionsBottomSheet =
            InstructionsBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) } }
    }

    /** Whether the tracking page's promo has been updated since the sheet opened. */
    var promoCrystalUpdated = false
}
