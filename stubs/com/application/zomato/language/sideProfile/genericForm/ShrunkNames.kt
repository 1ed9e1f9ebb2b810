// Stands in for the shrunk names that the generic form's merged listeners call on served classes:
// ExoPlayer's track-selection parameters (w the overrides, f set the overrides) and CleverTap's
// interstitial's full-screen video (its private fields and closeFullscreenDialog, reached by reflection).
package com.application.zomato.language.sideProfile.genericForm

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

internal val TrackSelectionParameters.w: TrackSelectionOverrides
    get() = TrackSelectionOverrides(overrides.mapValues { TrackSelectionOverrides.a_2(it.value) })

internal fun TrackSelectionParameters.Builder.f(overrides: TrackSelectionOverrides): TrackSelectionParameters.Builder {
    clearOverrides()
    for (override in overrides.a.values) addOverride(override.override)
    return this
}

/** Sets the parameters on the player, if there is one. */
internal fun Player?.setTrackSelectionParameters(parameters: TrackSelectionParameters) {
    this?.trackSelectionParameters = parameters
}

private fun interstitialField(name: String) =
    CTInAppNativeInterstitialFragment::class.java.getDeclaredField(name).apply { isAccessible = true }

/** Whether the interstitial's video is full screen. */
internal var CTInAppNativeInterstitialFragment.i: Boolean
    get() = interstitialField("exoPlayerFullscreen").getBoolean(this)
    set(value) = interstitialField("exoPlayerFullscreen").setBoolean(this, value)

/** The dialog the video goes full screen in. */
internal val CTInAppNativeInterstitialFragment.j: Dialog
    get() = interstitialField("fullScreenDialog").get(this) as Dialog

/** The full-screen button, the player's view and the video's frame. */
internal val CTInAppNativeInterstitialFragment.k: View
    get() = interstitialField("fullScreenIcon").get(this) as View
internal val CTInAppNativeInterstitialFragment.n: View
    get() = interstitialField("playerView").get(this) as View
internal val CTInAppNativeInterstitialFragment.p: View
    get() = interstitialField("videoFrameLayout").get(this) as View

/** The layout params the button, the player's view and the frame had before going full screen. */
internal var CTInAppNativeInterstitialFragment.s: ViewGroup.LayoutParams?
    get() = interstitialField("imageViewLayoutParams").get(this) as ViewGroup.LayoutParams?
    set(value) = interstitialField("imageViewLayoutParams").set(this, value)
internal var CTInAppNativeInterstitialFragment.r: ViewGroup.LayoutParams?
    get() = interstitialField("playerViewLayoutParams").get(this) as ViewGroup.LayoutParams?
    set(value) = interstitialField("playerViewLayoutParams").set(this, value)
internal var CTInAppNativeInterstitialFragment.q: ViewGroup.LayoutParams?
    get() = interstitialField("videoFramelayoutParams").get(this) as ViewGroup.LayoutParams?
    set(value) = interstitialField("videoFramelayoutParams").set(this, value)

/** Takes the video out of full screen (the interstitial's own closeFullscreenDialog). */
internal fun CTInAppNativeInterstitialFragment.Ii() {
    CTInAppNativeInterstitialFragment::class.java.getDeclaredMethod("closeFullscreenDialog").apply { isAccessible = true }.invoke(this)
}
