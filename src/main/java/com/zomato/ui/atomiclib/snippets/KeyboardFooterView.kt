package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** The bar above the keyboard: its button's click goes to [listener] with the button's data. */
class KeyboardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<KeyboardFooterData> {

    interface Listener {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    val button1 = ZButton(context)
    private var data: KeyboardFooterData? = null

    init {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(button1)
        button1.setOnClickListener { listener?.onButtonClicked(data?.button1Data) }
    }

    override fun setData(data: KeyboardFooterData?) {
        this.data = data
        button1.setButtonData(data?.button1Data)
        button1.visibility = if (data?.button1Data == null) GONE else VISIBLE
    }
}
