package com.zomato.android.zcommons.genericForm

/** The generic form page's answer, under the commons kit's name. */
typealias GenericFormResponse = com.application.zomato.language.sideProfile.genericForm.GenericFormResponse
