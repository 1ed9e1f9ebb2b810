package com.zomato.ui.lib.utils

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR

/** The renderers of a snippet list: the screen's own first, then the kit's form field renderers. */
object SnippetRendererUtils {

    @JvmStatic
    fun getRenderers(
        interaction: Any?,
        extraRenderers: List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
    ): List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        extraRenderers + listOf(TextFieldVR(interaction), CheckBoxVR(), FormFieldType2VR(interaction))

    /** A text field drawn by the form kit's [TextBoxSnippet], which keeps what is typed in the field's text, which the form sends. */
    class TextFieldVR(val interaction: Any? = null) : ViewRenderer<TextFieldData, RecyclerView.ViewHolder>(TextFieldData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val snippet = TextBoxSnippet(parent.context, interaction = interaction as? FormFieldInteraction)
            return BindableViewHolder(snippet, snippet)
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
