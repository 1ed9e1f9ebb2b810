package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * Draws a type 2 form field: its title and subtitle, then each text input as the form kit's
 * [TextBoxSnippet]. Each input's text goes into the field's values ([FormFieldDataType2.jsonObject]
 * and [FormFieldDataType2.inputData]) under the input's id; the field is valid while every input
 * matches its pattern, and a host that is a [ZFormFieldType2VH.FormFieldInteraction] hears each
 * change. A contact picked for it arrives as [Payload.ContactSelected]: its name and number go
 * into the field's values under the two keys the page asked with.
 */
class FormFieldType2VR(val interaction: Any? = null) :
    ViewRenderer<FormFieldDataType2, RecyclerView.ViewHolder>(FormFieldDataType2::class.java) {

    sealed class Payload {
        class ContactSelected(val contact: Pair<String, String>, val nameKey: String, val numberKey: String) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ZTextView(parent.context))
            addView(ZTextView(parent.context))
        }
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun bindView(item: FormFieldDataType2?, holder: RecyclerView.ViewHolder?) {
        val layout = holder?.itemView as? LinearLayout ?: return
        (layout.getChildAt(0) as ZTextView).text = item?.titleData?.text
        (layout.getChildAt(1) as ZTextView).text = item?.subtitleData?.text
        layout.removeViews(2, layout.childCount - 2)
        item ?: return
        textInputs(item).forEach { field ->
            val data = field.formFieldData as TextFieldData
            val snippet = TextBoxSnippet(layout.context)
            // Binding passes the bound text through the box's watcher, which checks it; the
            // host hears only later edits.
            snippet.setData(data)
            snippet.setInteraction(object : FormFieldInteraction {
                override fun handleFormField(data: FormFieldData) = onInputChanged(item)

                override fun onCheckChanged(view: View, id: String, isChecked: Boolean) {
                    (interaction as? FormFieldInteraction)?.onCheckChanged(view, id, isChecked)
                }

                override fun handleClickAction(actionItemData: ActionItemData) {
                    (interaction as? FormFieldInteraction)?.handleClickAction(actionItemData)
                }
            })
            layout.addView(snippet)
        }
        collectValues(item)
    }

    /** The field's inputs that are text fields, the only inputs it draws. */
    private fun textInputs(item: FormFieldDataType2) = item.inputFields.orEmpty().filter { it.formFieldData is TextFieldData }

    /** Puts each input's text under its id and works out whether every input is valid. */
    private fun collectValues(item: FormFieldDataType2) {
        val inputs = textInputs(item)
        val json = item.jsonObject ?: HashMap<String, Any>().also { item.jsonObject = it }
        inputs.forEach { field ->
            val key = field.id ?: return@forEach
            val text = (field.formFieldData as TextFieldData).text?.text
            if (text.isNullOrEmpty()) {
                json.remove(key)
                item.inputData?.remove(key)
            } else {
                json[key] = text
                item.inputData?.set(key, text)
            }
        }
        item.isValid = inputs.all { (it.formFieldData as TextFieldData).valid == true }
    }

    private fun onInputChanged(item: FormFieldDataType2) {
        collectValues(item)
        (interaction as? ZFormFieldType2VH.FormFieldInteraction)?.onFormFieldType2SnippetInteracted(item, null, null)
    }

    override fun rebindView(item: FormFieldDataType2?, holder: RecyclerView.ViewHolder?, payloads: List<Any?>) {
        val contact = payloads.filterIsInstance<Payload.ContactSelected>().lastOrNull()
        if (contact == null || item == null) {
            super.rebindView(item, holder, payloads)
            return
        }
        val json = item.jsonObject ?: HashMap<String, Any>().also { item.jsonObject = it }
        json[contact.nameKey] = contact.contact.first
        json[contact.numberKey] = contact.contact.second
        item.inputData?.set(contact.nameKey, contact.contact.first)
        item.inputData?.set(contact.numberKey, contact.contact.second)
        item.isValid = textInputs(item).all { (it.formFieldData as TextFieldData).valid == true }
        (interaction as? ZFormFieldType2VH.FormFieldInteraction)?.onFormFieldType2SnippetInteracted(item, null, null)
    }
}
