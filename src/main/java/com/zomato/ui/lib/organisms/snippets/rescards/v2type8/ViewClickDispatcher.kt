package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.View
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel

/** Click listener shared by several views; [kind] picks the target's handler (15: the credit-line wallet's sign-up button). */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            15 -> (target as CreditLineWalletViewModel).signUp()
        }
    }
}
