package com.application.zomato.red.nitro.unlockflow.viewModel

/** The action button of an unlock flow page; its taps go to [actionListener]. */
class UnlockFlowActionViewModel(val actionListener: ActionListener) {
    interface ActionListener {
        fun onActionClicked()
    }
}
