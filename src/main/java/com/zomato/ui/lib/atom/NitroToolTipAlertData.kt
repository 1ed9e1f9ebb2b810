package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An alert shown as a tooltip strip in a list. */
open class NitroToolTipAlertData : UniversalRvData, Serializable
