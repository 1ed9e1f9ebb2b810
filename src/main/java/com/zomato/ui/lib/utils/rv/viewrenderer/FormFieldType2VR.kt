package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/**
 * Draws a type 2 form field's title and subtitle. A contact picked for it arrives as
 * [Payload.ContactSelected]: its name and number go into the field's values under the two keys
 * the page asked with.
 */
class FormFieldType2VR(val interaction: Any? = null) :
    ViewRenderer<FormFieldDataType2, RecyclerView.ViewHolder>(FormFieldDataType2::class.java) {

    sealed class Payload {
        class ContactSelected(val contact: Pair<String, String>, val nameKey: String, val numberKey: String) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(parent.context))
            addView(ZTextView(parent.context))
        }
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun bindView(item: FormFieldDataType2?, holder: RecyclerView.ViewHolder?) {
        val layout = holder?.itemView as? LinearLayout ?: return
        (layout.getChildAt(0) as ZTextView).text = item?.titleData?.text
        (layout.getChildAt(1) as ZTextView).text = item?.subtitleData?.text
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
    }
}
