// Stands in for the shrunk runnable p1 of the app's merged code: a step that a screen posts on one of its views, picked by kind.
package androidx.appcompat.widget

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.commons.helpers.KeyboardHelper

class p1(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The 2FA contact step's email field takes the focus, with the keyboard up.
            18 -> {
                val editText: EditText? = (target as Fragment).view?.findViewById<TextInputLayout>(R.id.email_input)?.editText
                editText?.requestFocus()
                KeyboardHelper.showKeyboard(editText)
            }
            // A Firestore local store's mutation queue starts (the "Start MutationQueue" step of camera2's k2 user switch).
            25 -> (target as com.google.firebase.firestore.local.i_2).c.start()
            else -> throw IllegalArgumentException("no step $kind")
        }
    }
}
