package com.library.zomato.ordering.menucart.views.preview

import androidx.fragment.app.DialogFragment

/** A dialog that previews an item; its close button dismisses it. */
class GenericPreviewDialogFragment : DialogFragment()
