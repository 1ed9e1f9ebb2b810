/*
 * Gives CrystalCommunicator a do-nothing implementation: its getters return null and performAction
 * and setRefreshing ignore their input, while getPageSource is the one member that reads the view
 * model.
 */
package com.zomato.crystal.viewmodel

import androidx.fragment.app.FragmentManager

import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalFragmentData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

class CrystalCommunicatorStub(private val viewModel: CrystalFragmentV2VMImpl) : CrystalCommunicator {
    override fun getCrystalData(): CrystalFragmentData? = null

    override fun performAction(action: ActionItemData?) {}

    override fun getFragmentManager(): FragmentManager? = null

    /**
     * Reads pageId on every call rather than once at construction.
     */
    override fun getPageSource(): String = viewModel.pageId

    override fun setRefreshing(refreshing: Boolean) {}

    override val listener: ActivityResultListener?
        get() = null
}
