package com.zomato.zdatakit.userModals

/** A user in short form, as a list or a header shows them. */
open class UserCompact : BaseUser()
