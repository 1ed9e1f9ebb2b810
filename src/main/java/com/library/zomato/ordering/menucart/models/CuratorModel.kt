package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The menu data the curator builds rows from. */
open class CuratorModel : Serializable
