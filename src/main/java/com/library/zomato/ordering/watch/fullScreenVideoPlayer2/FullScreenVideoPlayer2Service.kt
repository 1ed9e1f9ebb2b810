package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The playlist API of the full-screen video player. */
interface FullScreenVideoPlayer2Service {
    @GET("gw/watch/playlist")
    fun getPlaylist(@QueryMap params: Map<String, String>): Call<PlaylistData>
}
