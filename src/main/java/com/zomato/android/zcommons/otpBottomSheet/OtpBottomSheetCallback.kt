package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ClickActionHandler

/** What an OTP sheet hands the action resolver with its button's action, so the result finds [sheet]. */
class OtpBottomSheetCallback(val sheet: BaseOTPBottomSheet) : ClickActionHandler
