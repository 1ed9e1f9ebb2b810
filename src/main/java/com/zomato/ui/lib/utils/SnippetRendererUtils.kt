package com.zomato.ui.lib.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR

/** The renderers of a snippet list: the screen's own first, then the kit's form field renderers. */
object SnippetRendererUtils {

    @JvmStatic
    fun getRenderers(
        interaction: Any?,
        extraRenderers: List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
    ): List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        extraRenderers + listOf(TextFieldVR(), CheckBoxVR(), FormFieldType2VR(interaction))

    /** A text field; what is typed is kept in the field's text, which the form sends. */
    class TextFieldVR : ViewRenderer<TextFieldData, RecyclerView.ViewHolder>(TextFieldData::class.java) {
        class Holder(val editText: EditText) : RecyclerView.ViewHolder(editText) {
            var data: TextFieldData? = null
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val holder = Holder(EditText(parent.context))
            holder.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val data = holder.data ?: return
                    val text = s?.toString().orEmpty()
                    if (data.text?.text == text) return
                    data.text = (data.text ?: TextData()).apply { this.text = text }
                    data.isValueChanged = true
                    data.valid = data.validationRegex?.let { Regex(it).matches(text) }
                }
            })
            return holder
        }

        override fun bindView(item: TextFieldData?, holder: RecyclerView.ViewHolder?) {
            val fieldHolder = holder as? Holder ?: return
            fieldHolder.data = null
            fieldHolder.editText.hint = item?.placeholder?.text ?: item?.title?.text
            fieldHolder.editText.setText(item?.text?.text)
            fieldHolder.editText.isEnabled = item?.isReadOnly != true && item?.isInactive != true
            fieldHolder.data = item
        }
    }

    /** A check box; a tap flips the model's state, which the form sends. */
    class CheckBoxVR : ViewRenderer<CheckBoxModel, RecyclerView.ViewHolder>(CheckBoxModel::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun bindView(item: CheckBoxModel?, holder: RecyclerView.ViewHolder?) {
            val checkBox = holder?.itemView as? CheckBox ?: return
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = item?.title?.text
            checkBox.isChecked = item?.isChecked == true
            checkBox.setOnCheckedChangeListener { _, checked -> item?.isChecked = checked }
        }
    }
}
