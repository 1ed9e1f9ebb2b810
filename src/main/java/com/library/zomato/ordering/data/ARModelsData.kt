package com.library.zomato.ordering.data

import java.io.Serializable

/** The 3D and AR models of a dish. */
open class ARModelsData : Serializable
