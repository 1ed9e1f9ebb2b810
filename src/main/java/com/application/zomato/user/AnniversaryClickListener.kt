package com.application.zomato.user

/** A tap on the anniversary field picks the date. */
class AnniversaryClickListener(activity: EditProfileActivity) : DatePickerClickListener({ activity.anniversaryEditText })
