package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher
import java.io.Serializable

/**
 * A payment method row of the payments page: a title and a right button. A tap on the button goes to
 * [listener]; a tap on the row goes to it as a container click when the button gives nothing back.
 */
class PaymentSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    class PaymentSnippetType1Data(val titleData: TextData? = null, val rightButtonData: ButtonData? = null) : Serializable

    interface Listener {
        /** Returns what the button's action gave, or null when the row's own click should run. */
        fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?): Any?
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)
    }

    private val title = ZTextView(context)
    private val rightButton = ZButton(context)
    var listener: Listener? = null
    var data: PaymentSnippetType1Data? = null
        set(value) {
            field = value
            title.text = value?.titleData?.text
            rightButton.setButtonData(value?.rightButtonData)
        }

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
        rightButton.setOnClickListener(ClickDispatcher(this, 15))
        setOnClickListener(ClickDispatcher(this, 15))
    }
}
