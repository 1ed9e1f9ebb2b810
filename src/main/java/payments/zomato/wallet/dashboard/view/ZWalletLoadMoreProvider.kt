/*
 * Load-more hook for the dashboard list. Paging continues only while the fragment's view model
 * reports more data, and a missing view model counts as no more. Each trigger asks the view model
 * for a LOAD_MORE refresh with no extra data.
 */
package payments.zomato.wallet.dashboard.view

import android.content.Context
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import payments.zomato.wallet.ZWalletLoadMoreViewHolder

class ZWalletLoadMoreProvider(private val fragment: ZWalletDashboardFragment) : SimpleUniversalLoadMoreProvider() {

    override fun shouldLoadMore(): Boolean {
        return fragment.viewModel?.getHasMore() ?: false
    }

    override fun onLoadMore(o: Any?) {
        fragment.viewModel?.refresh(RequestType.LOAD_MORE, null)
    }

    override fun createLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder {
        return ZWalletLoadMoreViewHolder(context, this)
    }
}
