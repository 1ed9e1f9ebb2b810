package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A choose-one customisation group in the v2 sheet: its group, and each of the group's items' config (tags, gradient) by item id. */
class ChooseOneCustomisationV2Data(
    val zMenuGroup: ZMenuGroup,
    val groupItemConfig: HashMap<String, ModifierItemConfigData>? = null,
) : UniversalRvData, Serializable
