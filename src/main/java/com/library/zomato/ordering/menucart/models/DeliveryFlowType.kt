package com.library.zomato.ordering.menucart.models

/** The menu's delivery flow; [flow] is its name in a deep link's delivery_flow_type. */
enum class DeliveryFlowType(val flow: String) {
    DEFAULT("default"),
    SINGLE_SERVE("single_serve"),
}
