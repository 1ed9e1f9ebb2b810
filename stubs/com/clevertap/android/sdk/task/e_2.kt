// Stands in for CleverTap's task success listener under its shrunk name (e_2).
package com.clevertap.android.sdk.task

typealias e_2<T> = OnSuccessListener<T>
