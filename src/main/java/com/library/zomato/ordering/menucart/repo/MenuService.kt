/*
 * Fetches a restaurant's menu: getMenu posts the restaurant id as a form field and returns the raw
 * response for its status.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MenuResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The menu API: a restaurant's menus. */
interface MenuService {
    @FormUrlEncoded
    @POST("order/menu")
    suspend fun getMenu(@Field("res_id") resId: Int): Response<MenuResponse>
}
