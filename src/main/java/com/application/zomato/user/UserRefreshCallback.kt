package com.application.zomato.user

/** The refreshed user reaches the edit screen's [repository] as a profile load does. */
class UserRefreshCallback(repository: EditProfileRepository) : ProfileDataCallback(repository)
