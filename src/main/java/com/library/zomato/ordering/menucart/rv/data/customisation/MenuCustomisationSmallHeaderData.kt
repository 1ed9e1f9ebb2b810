package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The customisation sheet's compact header: the item's name and description and its social buttons. */
class MenuCustomisationSmallHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    var favButton: SocialButtonData? = null,
    var shareButton: SocialButtonData? = null,
) : UniversalRvData
