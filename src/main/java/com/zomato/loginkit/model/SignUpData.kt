/*
 * The name and email that a sign-up action carries.
 */
package com.zomato.loginkit.model

import java.io.Serializable

data class SignUpData(val name: String?, val email: String?) : Serializable
