package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A loading placeholder row in the shape of a type-11 restaurant card, shown while the results load. */
class ShimmerSnippetV2ResCardType11 : UniversalRvData
