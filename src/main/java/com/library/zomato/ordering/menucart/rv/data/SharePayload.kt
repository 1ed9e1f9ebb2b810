package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** A row update of the customisation header's share button: whether it shows, and whether it can be tapped. */
class SharePayload(val isVisible: Boolean, val isEnabled: Boolean) : Serializable
