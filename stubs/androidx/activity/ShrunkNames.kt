// Stands in for ExoPlayer's DrmSession members under the shrunk names the merged helpers call: a acquires, b releases.
package androidx.activity

import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener

fun DrmSession.a(eventDispatcher: DrmSessionEventListener.EventDispatcher?) = acquire(eventDispatcher)

fun DrmSession.b(eventDispatcher: DrmSessionEventListener.EventDispatcher?) = release(eventDispatcher)
