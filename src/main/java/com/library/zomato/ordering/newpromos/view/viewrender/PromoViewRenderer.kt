package com.library.zomato.ordering.newpromos.view.viewrender

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.DispatchingClickListener2
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/** Draws the offers page's promo rows; a tap on a row hands its promo to [listener]. */
class PromoViewRenderer(private val listener: PromoClickListener?) : BaseViewRenderer<PromoVHData>(PromoVHData::class.java) {

    interface PromoClickListener {
        fun onPromoClicked(data: PromoVHData)
    }

    fun onPromoClicked(data: PromoVHData) {
        listener?.onPromoClicked(data)
    }

    /** A tap on a promo row (onPromoClicked, under the name the click listeners call); null does nothing. */
    fun renderPromo(data: PromoVHData?) {
        data?.let { onPromoClicked(it) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewRendererHolder(view, object : RecyclerBindable<PromoVHData> {
            override fun setData(data: PromoVHData?) {
                view.text = listOfNotNull(data?.code, data?.title?.text).joinToString("  ")
                view.setOnClickListener(data?.let { DispatchingClickListener2(15, this@PromoViewRenderer, it) })
            }
        })
    }

    /** A tap on a promo row, under the name the click listeners call; null does nothing. */
    fun handlePromoClick(data: PromoVHData?) = renderPromo(data)
}
