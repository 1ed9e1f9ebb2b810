package com.zomato.android.zcommons.init

/**
 * Every member is a non-null String, so Kotlin callers read these without null checks. An
 * implementation must return some value even before a city, session or tracking id exists.
 */
interface CommonsTextConfig {
    /**
     * Gets the name of the app
     */
    val appName: String

    /**
     * Gets the version number of the app in format x.y.z
     */
    val appVersion: String

    /**
     * Returns the device id of the device where app is being run
     */
    val deviceId: String

    /**
     * Returns Android user agent for API requests to be made from the app
     */
    val userAgent: String

    /**
     * Returns two letter representation of the language tag (referenced by the app)
     */
    val languageCode: String

    /**
     * Returns two letter representation of the country tag (referenced by the app)
     */
    val countryCode: String

    /**
     * Returns name of the city corresponding to current set location, if no location is set,
     * returns name of city when first launched
     */
    val cityName: String

    /**
     * Gets the session token for current instance of the app.
     */
    val sessionToken: String

    /**
     * Gets tracking id for current instance of the app
     */
    val trackingId: String

    /**
     * Returns brand name for app
     */
    val brandName: String

    /**
     * Returns platform type (Android, iOS, etc)
     */
    val platformName: String

    /**
     * Gets the locale used by the app when sending requests
     */
    val localeTag: String

    /**
     * Returns base url of the endpoints
     */
    val endpointUrl: String

    /**
     * Get Theme Name e.g. "Dark, "Light
     */
    val themeName: String
}
