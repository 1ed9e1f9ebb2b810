package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** Whether a menu tab's data was asked of the server. */
open class CallServerStateData : Serializable
