package com.zomato.chatsdk.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.ClickDispatcher
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The callback screen: the user waits for a call back from support. Its footer button (from the
 * extra "footer_button") retries or cancels the callback, or runs any other action it holds
 * (ClickDispatcher, case 11); cancelling first asks with the alert of the extra "cancel_alert_data".
 */
class CallbackActivity : AppCompatActivity() {

    /** The footer button's action; [type] names it ("retry_callback", "cancel_callback" or any other). */
    class ButtonAction(type: String? = null, data: Any? = null) : ActionItemData(type, data) {
        val type: String? get() = actionType
    }

    data class FooterButton(val text: TextData? = null, val buttonAction: ButtonAction? = null) : Serializable

    val callbackViewModel: CallbackActivityVM? by lazy { ViewModelProvider(this)[CallbackActivityVM::class.java] }

    val footerButton: FooterButton? by lazy { intent?.getSerializableExtra(KEY_FOOTER_BUTTON) as? FooterButton }

    val cancelAlertData: ChatSDKDialogViewData? by lazy { intent?.getSerializableExtra(KEY_CANCEL_ALERT_DATA) as? ChatSDKDialogViewData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancel alert restored after a rotation answers to this screen again.
        (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment)?.actionListener = CallbackActivityListener(this)
        val button = android.widget.Button(this)
        button.text = footerButton?.text?.text
        button.setOnClickListener(ClickDispatcher(this, 11))
        setContentView(button)
    }

    companion object {
        const val KEY_FOOTER_BUTTON = "footer_button"
        const val KEY_CANCEL_ALERT_DATA = "cancel_alert_data"
    }
}
