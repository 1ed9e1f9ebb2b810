package com.zomato.loginkit.model

import java.io.Serializable

/** What creating a user sends: the token of the verified phone, the name and email, and consent. */
data class CreateUserRequest(
    val verificationToken: String?,
    val name: String?,
    val email: String?,
    val whatsAppConsent: Boolean?
) : Serializable
