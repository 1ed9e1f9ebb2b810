package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.data.button.ButtonData

/** An update of the referral page's button at [position]: its data, and whether its loader shows instead of its text. */
class UpdateButtonActionModel(val position: Int, val buttonData: ButtonData?, val showLoader: Boolean)
