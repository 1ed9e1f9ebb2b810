package com.calvizo.calvizoCommonsKit.utils.address.constants

/** Where a quick-delivery screen asks for the delivery address from; sent with the request as [source]. */
enum class AddressSelectionType(val source: String) {
    SOURCE_FEED("feed"),
}
