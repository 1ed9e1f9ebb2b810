package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** A stepper's update of a menu row. */
open class StepperPayload : Serializable
