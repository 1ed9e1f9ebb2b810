package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ClickActionHandler
import java.lang.ref.WeakReference

/** The handler an OTP sheet's button action is resolved with: it stands for [sheet], held weakly. */
class OtpBottomSheetActionListener(sheet: BaseOTPBottomSheet) : ClickActionHandler {
    val sheetRef = WeakReference(sheet)
}
