package payments.zomato.wallet

import android.content.Context
import android.view.ViewGroup
import android.widget.ProgressBar
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/** The row at the end of the wallet's transactions while the next page loads. */
class ZWalletLoadMoreViewHolder(context: Context, val provider: SimpleUniversalLoadMoreProvider) :
    BaseLoadMoreViewHolder(ProgressBar(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })
