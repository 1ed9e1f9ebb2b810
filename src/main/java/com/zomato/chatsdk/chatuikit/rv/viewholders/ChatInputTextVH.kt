package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * A chat form's text input row. When its field loses focus, the interaction is told the field's id
 * (FocusChangeListener case 0).
 */
class ChatInputTextVH(val editText: EditText, val interaction: Interaction?) : RecyclerView.ViewHolder(editText) {

    interface Interaction {
        fun onFocusLost(id: String)
    }

    /** A text field of a chat form: its id and its text. */
    class Data(val id: String?, val text: String?) : Serializable

    var data: Data? = null

    fun bind(data: Data?) {
        this.data = data
        editText.setText(data?.text)
        editText.onFocusChangeListener = FocusChangeListener(0, this, interaction)
    }
}
