package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldUnlockResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Unlocks a gold benefit for the entities of an unlock flow. */
interface GoldUnlockApi {
    @FormUrlEncoded
    @POST("gold/unlock")
    fun unlock(@Field("flow_id") flowId: Int, @Field("entities") entities: String): Call<GoldUnlockResponse>
}
