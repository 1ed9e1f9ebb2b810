package com.library.zomato.ordering.data

import java.io.Serializable

/** The colours of the customisation sheet. */
open class CustomisationBottomSheetColorConfig : Serializable
