package com.zomato.android.zcommons.utils

/** The app's resources, under the name the commons kit's views use. */
typealias ResourceUtils = com.zomato.commons.helpers.ResourceUtils
