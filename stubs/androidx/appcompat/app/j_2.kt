// Stands in for the shrunk end-of-animation runnable (j_2): [kind] picks the step that runs on [target] once its animation ends.
package androidx.appcompat.app

import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.commons.helpers.KeyboardHelper

class j_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The code entry has faded in: its first box takes the focus and the keyboard opens.
            18 -> {
                val field = (target as QrCaptureActivity).inputFields.firstOrNull()?.editText ?: return
                field.requestFocus()
                KeyboardHelper.showKeyboard(field)
            }
        }
    }
}
