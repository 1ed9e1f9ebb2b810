package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData

/** A radio option drawn in the sixth style (title with an image beside it). */
open class RadioButton6Data : RadioButtonData()
