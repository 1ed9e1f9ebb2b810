package com.library.zomato.ordering.menucart.views.rvdialog

import com.library.zomato.ordering.data.GenericPopupData
import java.io.Serializable

/** What an [RvDialogFragment] shows: a server popup. */
class GenericPopupDialogData(val popupData: GenericPopupData) : Serializable
