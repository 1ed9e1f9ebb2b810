package com.application.zomato.user

/** A tap on the birthday field picks the date. */
class BirthdayClickListener(activity: EditProfileActivity) : DatePickerClickListener({ activity.birthdayEditText })
