package com.application.zomato.language.sideProfile.genericForm

import java.io.Serializable

/** The body of the generic form page's answer. */
class GenericFormData : Serializable
