package com.zomato.notifications.services.track

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.NotificationsRegistry
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.ConcurrentHashMap

/** Reports what happened to each notification to the server. */
object TrackNotificationHelper {

    interface TrackService {
        @FormUrlEncoded
        @POST("notifications/track")
        fun track(@FieldMap fields: Map<String, String>): Call<TrackResponse>
    }

    class TrackResponse(@SerializedName("status") val status: String? = null) {
        fun isSuccess(): Boolean = status == "success"
    }

    /** Whether each notification in flight was blocked when it was received, by notification id. */
    val trackingStates: MutableMap<String, Boolean> = ConcurrentHashMap()

    fun getTrackCall(notificationId: String, action: String, isBlocked: Boolean, extras: HashMap<String, String>): Call<TrackResponse> {
        val fields = HashMap(extras)
        fields["notification_id"] = notificationId
        fields["action"] = action
        fields["is_blocked"] = if (isBlocked) "1" else "0"
        return RetrofitHelper.createService(TrackService::class.java, NotificationsRegistry.tag).track(fields)
    }

    fun onTrackFinished(notificationId: String) {
        trackingStates.remove(notificationId)
    }

    /** Tries the track call once more later, after the registry's random delay, off the main thread. */
    fun scheduleTrack(context: Context, notificationId: String, action: TrackAction, isBlocked: Boolean, extras: HashMap<String, String>?) {
        NotificationsRegistry.postWithRandomDelay {
            Thread {
                try {
                    getTrackCall(notificationId, action.action, isBlocked, extras ?: HashMap()).execute()
                } catch (e: Exception) {
                    NotificationsRegistry.tracker?.trackException(e)
                }
            }.start()
        }
    }
}
