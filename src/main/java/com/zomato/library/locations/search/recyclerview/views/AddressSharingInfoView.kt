package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet

/**
 * The address-sharing info row (type 9): what sharing an address does, with a cross that
 * dismisses it; the same row as [PromoItemView].
 */
class AddressSharingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    onDismiss: (() -> Unit)? = null,
) : PromoItemView(context, attrs, onDismiss)
