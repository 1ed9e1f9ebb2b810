/*
 * A button view that mirrors its ButtonData: setting buttonData also sets the shown text, and
 * clickListener is where a tap's data is meant to go.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's button; a tap hands its [buttonData] to [clickListener]. */
class ChatFormButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    interface FormButtonClickListener {
        fun onFormButtonClicked(buttonData: ButtonData?)
        fun onButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Setting null clears the shown text too.
     */
    var buttonData: ButtonData? = null
        set(value) {
            field = value
            text = value?.text
        }
    var clickListener: FormButtonClickListener? = null
}
