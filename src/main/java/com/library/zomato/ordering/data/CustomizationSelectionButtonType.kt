package com.library.zomato.ordering.data

/** The control a customisation choice was made with: a radio button (one of a group) or a checkbox. */
enum class CustomizationSelectionButtonType {
    RADIOBUTTON,
    CHECKBOX,
}
