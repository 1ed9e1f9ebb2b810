/*
 * Forwards each header value, null included, straight to the fragment's setHeader.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.HeaderData

internal class CrystalFragmentV2ObserveLiveDataHeaderData(private val fragment: CrystalFragmentV2) : (HeaderData?) -> Unit {
    override fun invoke(it: HeaderData?) {
        fragment.setHeader(it)
    }
}
