/*
 * Setting data rewrites the text at once, and the click dispatcher is attached in init. Taps are
 * therefore handled from construction, whether or not data or listener have been set.
 */
package payments.zomato.wallet

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher
import java.io.Serializable

/** A wallet's row (its name and balance); a tap hands its [data] to [listener]. */
class WalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    class Data(val title: String? = null, val balance: String? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Listener {
        fun onWalletAction(data: Data?)
    }

    var data: Data? = null
        set(value) {
            field = value
            // Missing parts are dropped before the two-space join: title "Cash" and balance "50"
            // give "Cash  50", and null data leaves the text empty.
            text = listOfNotNull(value?.title, value?.balance).joinToString("  ")
        }
    var listener: Listener? = null

    init {
        setOnClickListener(ClickDispatcher(this, 20))
    }
}
