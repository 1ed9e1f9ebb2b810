package com.library.zomato.ordering.menucart.rv.data.customisation

/** Which limit stopped a stepper from adding one more: the item's own maximum or its group's. */
enum class StepperAdditionLimitType {
    ITEM_MAX,
    GROUP_MAX,
}
