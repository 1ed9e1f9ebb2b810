package com.zomato.android.zcommons.baseinterface

/** [UserLoggedInCallback] under its other name. */
interface UserLoginListener : UserLoggedInCallback
