package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An accordion snippet. */
open class AccordionType2Data : UniversalRvData, Serializable
