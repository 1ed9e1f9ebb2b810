/*
 * Declares the Retrofit calls to the hand-cricket match server. One POST starts a match and a
 * form-encoded POST sends the user's pick, and both answer with match details. Each call takes its
 * URL, such as the companion's paths.
 */
package com.zomato.gamification.handcricket.gameplay

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The match server's calls for the gameplay repository. */
class HCGamePlayFetcher(val service: Service) {

    interface Service {
        @POST
        suspend fun initMatch(@Url url: String): Response<HCGamePlayMatchDetailsData>

        /**
         * FieldMap sends each map entry as a form field, which Retrofit allows only on a
         * FormUrlEncoded method.
         */
        @FormUrlEncoded
        @POST
        suspend fun postUserSelection(@Url url: String, @FieldMap params: HashMap<String, String>): Response<HCGamePlayMatchDetailsData>
    }

    companion object {
        const val INIT_MATCH_URL = "gamification/hand_cricket/init_match"
        const val NEXT_MATCH_URL = "gamification/hand_cricket/next_state"
    }
}
