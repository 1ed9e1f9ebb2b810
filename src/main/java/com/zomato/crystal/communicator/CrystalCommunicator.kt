/*
 * Declares the callbacks a crystal component uses to reach its host: dispatching actions, reading
 * fragment data and page source, getting the result listener and fragment manager, and toggling
 * refresh.
 */
package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.CrystalFragmentData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

interface CrystalCommunicator {
    fun performAction(action: ActionItemData?)
    fun getCrystalData(): CrystalFragmentData?
    fun getPageSource(): String?
    val listener: ActivityResultListener?
    fun getFragmentManager(): FragmentManager?
    fun setRefreshing(isRefreshing: Boolean)
}
