/*
 * Contract between the wallet dashboard screen and its view model. It exposes LiveData streams for
 * list items, status, header, overlay and one-shot click actions, and reports the request type and
 * whether more pages remain. It accepts loading, click and refresh calls, and through its
 * super-interfaces it also handles actions and wallet interaction callbacks.
 */
package payments.zomato.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.wallet.ZWalletInteraction

interface ZWalletDashboardViewModel : ActionHandler, ZWalletInteraction.Listener {
    fun getRequestType() : RequestType
    fun getListLD(): MutableLiveData<Any>
    fun getActionItemDataLD(): SingleLiveEvent<ActionItemData>
    fun getHasMore() : Boolean
    fun getStatusLD(): MutableLiveData<Any>
    fun getHeaderLD() :LiveData<HeaderData>
    fun getOverlayLD() : LiveData<NitroOverlayData>
    fun handleClickAction(actionItemData: ActionItemData)
    fun setLoading(status : Boolean)
    fun refresh(requestType: RequestType, data: GenericRefreshData?)
}
