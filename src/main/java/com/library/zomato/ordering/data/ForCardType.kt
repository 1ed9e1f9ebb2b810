package com.library.zomato.ordering.data

/** The card type of the "frequently ordered with" recommendations, as the server names it. */
enum class ForCardType {
    FOR_TYPE_V1,
    FOR_TYPE_V2
}
