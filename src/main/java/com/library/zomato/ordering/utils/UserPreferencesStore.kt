package com.library.zomato.ordering.utils

/** The user's food preferences saved in this session, sent along where the server asks for them. */
object UserPreferencesStore {
    var preferences: HashMap<String, Any>? = null
}
