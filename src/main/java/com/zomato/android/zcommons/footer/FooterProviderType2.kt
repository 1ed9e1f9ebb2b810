package com.zomato.android.zcommons.footer

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer

/** A list footer that shows while [isFooterEnabled] holds, always with footer data. */
interface FooterProviderType2 : UniversalAdapter.FooterProvider {
    fun isFooterEnabled(): Boolean

    override fun getFooterData(): UniversalFooterViewRenderer.FooterData

    override fun shouldShowFooter(): Boolean = isFooterEnabled()
}
