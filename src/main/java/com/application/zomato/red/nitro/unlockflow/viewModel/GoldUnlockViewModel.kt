package com.application.zomato.red.nitro.unlockflow.viewModel

import com.zomato.ui.android.buttons.viewHolder.ButtonItemData

/** The unlock page: its rows, the row whose unlock is under way ([animator]), and its data. */
class GoldUnlockViewModel(
    @JvmField val dataMediator: GoldUnlockDataMediator,
    private val adapter: GoldUnlockAdapter,
    interaction: Interaction,
) : UnlockFlowViewModel(interaction) {

    var animator: ButtonItemData? = null

    fun getAdapter(): GoldUnlockAdapter = adapter

    fun getPositionOf(item: Any): Int = adapter.items.indexOf(item)
}
