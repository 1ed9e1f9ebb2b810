package com.library.zomato.ordering.zomatoAwards

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Shared bits of the awards pages. */
object ZomatoAwardsHelper {
    /** The type of a page's post body, a map of string keys. */
    val mapType: Lazy<Type> = lazy { object : TypeToken<HashMap<String, Any?>>() {}.type }
}
