package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.loginConsent.TaggedClickListener

/** The cart's "cancel this order?" dialog; its close button only closes the dialog. */
class MakeOrderCancelDialogV2 : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(inflater.context).apply {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.abc_ic_clear_material, 0, 0, 0)
            setOnClickListener(TaggedClickListener(this@MakeOrderCancelDialogV2, 27))
        })
        return root
    }

    companion object {
        /** The close button was tapped: the dialog goes away, the order stays. */
        @JvmStatic
        fun onCloseClick(dialog: MakeOrderCancelDialogV2, view: View?) {
            dialog.dismissAllowingStateLoss()
        }

        /** Applies [update] to the dialog's views; a dialog whose views are gone takes none. */
        @JvmStatic
        fun applyUiUpdate(dialog: MakeOrderCancelDialogV2, update: com.zomato.ui.lib.utils.UiUpdate) {
            dialog.view?.let { update.applyTo(it) }
        }
    }
}
