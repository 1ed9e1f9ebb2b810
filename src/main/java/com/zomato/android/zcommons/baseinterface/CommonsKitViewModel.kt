package com.zomato.android.zcommons.baseinterface

/** The view model a commons-kit screen creates for itself. */
interface CommonsKitViewModel
