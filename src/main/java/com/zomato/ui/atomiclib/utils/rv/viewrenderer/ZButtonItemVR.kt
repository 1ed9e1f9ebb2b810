package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** The renderer of a list's button rows ([com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData]). */
class ZButtonItemVR {

    /** A row change that only turns its button on or off. */
    data class EnabledPayload(val isEnabled: Boolean)
}
