/*
 * Holds remote feature flags as read-only properties. Each property is delegated to a BooleanFlag,
 * StringFlag or LongFlag from the shared delegate, built from a key and a default. Properties are
 * initialised in declaration order, so a default that reads another flag depends on that flag
 * being declared above it. Some members derive values instead of reading a key:
 * isLogMediaSizeErrors adds debug builds. Other classes read these values, for example
 * DiskCacheStrategyProvider reads glideDiskCacheStrategy.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

/**
 * Three Boolean constructor arguments are used only as defaults for flags declared below.
 */
class ZomatoFeatures(
    val delegate: ZomatoFeatureDelegate,
    logMediaSizeErrorsFlag: Boolean,
    useCustomExoDataSourceFlag: Boolean,
    networkKitEnabledInAuthFlag: Boolean
) {

    val isProfileV2Enabled by delegate.BooleanFlag("is_profile_v2_enabled", false)

    val isVernacStringsEnabled by delegate.BooleanFlag(
        "vernac_strings_enabled_v2",
        useCustomExoDataSourceFlag
    )

    /** The same flag, under the name the language screen reads. */
    val isVernacStringsEnabled2: Boolean get() = isVernacStringsEnabled

    val shouldEnableSizeDrivenImageLoading by delegate.BooleanFlag("should_enable_size_driven_image_loading", true)

    val shouldLogoutIfUserIsEmpty by delegate.BooleanFlag("should_logout_if_user_is_empty",false)

    val isDynamicOAuthRenewTokenFlowEnabled by delegate.BooleanFlag("use_dynamic_oauth_token_renew_flow_v2", true)

    val dynamicOAuthRenewTokenFlowShouldLogoutUser by delegate.BooleanFlag("use_logout_user_dynamic_oauth_token_renew_flow_v2",false)

    val shouldRetryFailedRequestsWithFallbackToken by delegate.BooleanFlag("should_retry_failed_requests_with_fallback_token_v2", true)

    /**
     * The default holds two host names separated by a comma.
     */
    val dynamicRenewTokenSupportedHosts by delegate.StringFlag("dynamic_renew_token_supported_hosts_v2", "api.service.example,apibeta.service.example")

    val shouldSendOAuthRefreshTokenInAllApiCalls by delegate.BooleanFlag("should_send_oauth_refresh_token_in_all_api_calls_v2", true)

    val shouldShowSavedOrdersAndBookings by delegate.BooleanFlag("should_show_saved_orders_and_bookings", true)

    /**
     * The default is Long.MAX_VALUE, so adding any positive value to it overflows a Long.
     */
    val showPeriodicNotificationsInactiveUsersInterval by delegate.LongFlag("show_periodic_notifications_inactive_users_interval_v2", Long.MAX_VALUE)

    val showPeriodicBackgroundNotificationsInterval by delegate.LongFlag("show_periodic_background_notifications_interval", 1L)

    val percentageJankReportingUserbase by delegate.LongFlag("percentage_jank_reporting_userbase", 0L)

    val isAerobarCallsOptimisationV1Enabled by delegate.BooleanFlag("is_aerobar_calls_optimisation_v1_enabled", false)

    val inAppUpdatePayload by delegate.StringFlag("dynamic_in_app_update_payload", "{}")

    val shouldUseLoginCookieJarV2 by delegate.BooleanFlag("should_use_login_cookie_jar_v2", true)

    val isDynamicAppUpdateEnabled by delegate.BooleanFlag("is_dynamic_app_update_enabled", true)

    val flexibleAppUpdateReminderInterval by delegate.LongFlag("flexible_app_update_reminder_interval", 7L)

    val shouldShowNotifPermissionFullScreen by delegate.BooleanFlag("should_show_notification_permission_full_screen_dialog", true)

    val filterUserOnModuloForNotificationScreen by delegate.LongFlag("user_id_filter_by_modulo_for_notification_permission_screen", 1L)

    val shouldEnableImageRequestOptimizationWithLayoutParams by delegate.BooleanFlag("should_enable_image_request_optimization_with_layout_params", false)

    val shouldSendLocationMetaDataAsEventHeader by delegate.BooleanFlag("should_send_location_metadata_event_header", false)

    val notificationPermissionAppOpenCount by delegate.LongFlag("notification_permission_app_open_count", 2L)

    val isAutoSuggestionCatalogFlowEnabled  by  delegate.BooleanFlag("is_auto_suggestion_catalog_flow_enabled", false)

    val shouldTriggerWebViewFallbackForSupport by delegate.BooleanFlag("should_trigger_fallback_web_view_for_support", true)

    val shouldUseGenericFormActivityV2 by delegate.BooleanFlag("should_use_generic_form_activity_v2", false)

    val shouldAddDataAndTypeInShareIntent by delegate.BooleanFlag("should_add_data_and_type_in_share_intent", false)

    /**
     * DiskCacheStrategyProvider maps 1 to 5 onto Glide strategies, and any other value to
     * AUTOMATIC. The default of 4 selects RESOURCE.
     */
    val glideDiskCacheStrategy by delegate.LongFlag("glide_disk_cache_strategy_id", 4L)

    /**
     * The default of -1 is outside the range of the high, average and low defaults below, which
     * are 250, 150 and 100 respectively.
     */
    val glideDiskCacheSize by delegate.LongFlag("glide_disk_cache_size", -1L)

    val glideDiskCacheSizeHigh by delegate.LongFlag("glide_disk_cache_size_high", 250L)

    val glideDiskCacheSizeAverage by delegate.LongFlag("glide_disk_cache_size_average", 150L)

    val glideDiskCacheSizeLow by delegate.LongFlag("glide_disk_cache_size_low", 100L)

    // Media size limit for images
    val imageSizeLimit by delegate.LongFlag("media_size_limit_image", 500L)

    // Media size limit for videos
    val videoSizeLimit by delegate.LongFlag("media_size_limit_video", 15L)

    val shouldLogMediaSizeErrors by delegate.BooleanFlag("should_log_media_size_errors", false)
    /**
     * True when the remote flag is on, or on any debug build even if the flag is off.
     */
    val isLogMediaSizeErrors: Boolean
        get() = shouldLogMediaSizeErrors || CommonLib.isDebugBuild()

    /**
     * The default is evaluated once, when the delegate is created, using isLogMediaSizeErrors at
     * that moment. It therefore needs shouldLogMediaSizeErrors to be declared above it, because
     * its delegate would not yet be set if it came later.
     */
    val shouldUseCustomExoDataSource by delegate.BooleanFlag("should_use_custom_exo_datasource", isLogMediaSizeErrors)

    val shouldEnableHorizontalListOverlayOptimisation by delegate.BooleanFlag("should_enable_horizontal_list_overlay_optimisation", false)

    /**
     * The default comes from the networkKitEnabledInAuthFlag constructor argument.
     */
    val isNetworkKitIntegrationInAuthEnabled by delegate.BooleanFlag(
        "should_enable_network_kit_integration_in_auth",
        networkKitEnabledInAuthFlag
    )

    /**
     * Defaults to 50 unless the remote value overrides it.
     */
    val jumboNodeSize by delegate.LongFlag("jumbo_node_size_for_sync", 50L)

    val shouldDisableJumboLogs by delegate.BooleanFlag("should_disable_jumbo_logs", false)

    companion object
}
