package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ActionClickListener

/** A ticket snippet (type 5)'s bottom container: its button. */
class ZTicketSnippetType5BottomContainerData(
    var buttonData: ButtonData? = null
)

/** A ticket snippet (type 5)'s data. */
class ZTicketSnippetDataType5(
    var bottomContainerData: ZTicketSnippetType5BottomContainerData? = null
) : UniversalRvData

/** A ticket snippet (type 5): its bottom button's tap goes to [listener] with the button's action. */
class ZTicketSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?)
    }

    var data: ZTicketSnippetDataType5? = null
        private set

    private val bottomButton = ZButton(context).also { addView(it) }

    fun setData(data: ZTicketSnippetDataType5?) {
        this.data = data
        bottomButton.text = data?.bottomContainerData?.buttonData?.text
        bottomButton.setOnClickListener(ActionClickListener(5, listener, this))
    }
}
