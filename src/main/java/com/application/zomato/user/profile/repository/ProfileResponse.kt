/*
 * Gson fills these classes from the server's profile JSON by the serialized names. A key that is
 * absent keeps the default given here: null, or 0 for a user's id.
 */
package com.application.zomato.user.profile.repository

import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A profile page from the server: the user, the header, the tabs and the unread notifications. */
class ProfileResponse(
    @Expose @SerializedName("user") val user: User? = null,
    @Expose @SerializedName("header") val header: UserProfileHeaderViewModel? = null,
    @Expose @SerializedName("tabs") val tabs: List<Tab>? = null,
    @Expose @SerializedName("notification_count") val notificationCount: Int? = null,
) {
    /**
     * Without an "id" key, the id stays 0.
     */
    class User(
        @Expose @SerializedName("id") val id: Int = 0,
        @Expose @SerializedName("name") val name: String? = null,
    ) {
        /**
         * Returns name as it is. ProfileViewModel posts it as the toolbar title.
         */
        fun get_name(): String? = name
    }

    /**
     * ProfileTabsAdapter shows title as the page title. A missing title gives the page none.
     */
    class Tab(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
    )
}
