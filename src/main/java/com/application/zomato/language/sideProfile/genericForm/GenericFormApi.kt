package com.application.zomato.language.sideProfile.genericForm

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server calls of the generic profile form: load the form, save its values. */
interface GenericFormApi {
    @FormUrlEncoded
    @POST("user/generic_form")
    suspend fun getForm(@FieldMap params: Map<String, String>): GenericFormResponse

    @FormUrlEncoded
    @POST("user/generic_form/save")
    suspend fun saveForm(@FieldMap params: Map<String, String>): GenericFormResponse
}
