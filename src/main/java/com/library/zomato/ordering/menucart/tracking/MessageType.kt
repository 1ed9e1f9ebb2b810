package com.library.zomato.ordering.menucart.tracking

/** The kind of a message the menu shows, as tracked. */
enum class MessageType {
    INFO,
    ERROR
}
