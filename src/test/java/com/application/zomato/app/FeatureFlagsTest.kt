/*
 * Checks that the feature flags and the Glide disk-cache strategy read Firebase Remote Config each
 * time they are asked. With empty defaults they give the code's fallbacks, and after new defaults
 * are set the same objects return the new values. clearConfig resets the defaults to an empty map
 * before every test.
 */
package com.application.zomato.app

import com.application.zomato.di.ConfigModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeatureFlagsTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @Before
    fun clearConfig() {
        // Clears every default so each test begins from the code's fallback values.
        remoteConfig.setDefaultsAsync(emptyMap())
    }

    @Test
    fun flagsGiveCodeDefaultsUntilRemoteConfigHoldsValues() {
        val features = ZomatoApp.instance.zomatoFeatures
        assertFalse(features.isProfileV2Enabled)
        assertEquals(500L, features.imageSizeLimit)
        assertEquals("{}", features.inAppUpdatePayload)

        remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "is_profile_v2_enabled" to true, "media_size_limit_image" to 800L, "dynamic_in_app_update_payload" to "{\"a\":1}"))
        assertTrue(features.isProfileV2Enabled)
        assertEquals(800L, features.imageSizeLimit)
        assertEquals("{\"a\":1}", features.inAppUpdatePayload)
    }

    @Test
    fun derivedDefaultsFollowOtherFlagsAndConstructorFlags() {
        val delegate = ConfigModule().provideFeatureDelegate()
        assertFalse(ZomatoFeatures(delegate, false, false, false).shouldUseCustomExoDataSource)
        // isNetworkKitIntegrationInAuthEnabled follows the fourth constructor argument only. true
        // in the third slot leaves it false, and true in the fourth turns it on.
        assertFalse(ZomatoFeatures(delegate, false, true, false).isNetworkKitIntegrationInAuthEnabled)
        assertTrue(ZomatoFeatures(delegate, false, false, true).isNetworkKitIntegrationInAuthEnabled)

        remoteConfig.setDefaultsAsync(mapOf<String, Any>("should_log_media_size_errors" to true))
        // should_log_media_size_errors alone turns shouldUseCustomExoDataSource on, so that flag's
        // fallback derives from the other key.
        assertTrue(ZomatoFeatures(delegate, false, false, false).shouldUseCustomExoDataSource)
    }

    /** The application hands the provider to the image loader, so a load caches as the flag says. */
    @Test
    fun imagesLoadWithTheFlaggedDiskCacheStrategy() {
        // Id 5 maps to DiskCacheStrategy.NONE, as diskCacheStrategyFollowsFlagId shows, so the
        // request built below should carry NONE.
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("glide_disk_cache_strategy_id" to 5L))
        val view = android.widget.ImageView(ZomatoApp.instance)
        com.zomato.zimageloader.ZImageLoader.loadImage(view, "http://localhost/a.png", null)
        // Reads the request Glide stored in the view's tag and takes its requestOptions field by
        // reflection, as the field is not public.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as com.bumptech.glide.request.SingleRequest<*>
        val options = request.javaClass.getDeclaredField("requestOptions").apply { isAccessible = true }.get(request)
        assertEquals(DiskCacheStrategy.NONE, (options as com.bumptech.glide.request.BaseRequestOptions<*>).diskCacheStrategy)
    }

    @Test
    fun diskCacheStrategyFollowsFlagId() {
        // With no id set, the provider falls back to RESOURCE.
        assertEquals(DiskCacheStrategy.RESOURCE, DiskCacheStrategyProvider.getDiskCacheStrategy())
        val expected = mapOf(1L to DiskCacheStrategy.AUTOMATIC, 2L to DiskCacheStrategy.DATA, 3L to DiskCacheStrategy.ALL,
            5L to DiskCacheStrategy.NONE, 9L to DiskCacheStrategy.AUTOMATIC)
        for ((id, strategy) in expected) {
            remoteConfig.setDefaultsAsync(mapOf<String, Any>("glide_disk_cache_strategy_id" to id))
            assertEquals(strategy, DiskCacheStrategyProvider.getDiskCacheStrategy())
        }
    }
}
