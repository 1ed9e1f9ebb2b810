package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel

/**
 * One click listener shared by several views; [kind] selects what a click does with [target] and
 * [extra]. Kind 4: a media picker tile ([extra]) was tapped, told to its interaction ([target]).
 */
class ClickHandler(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (target as PhotoItemViewModel.Interaction?)?.onPhotoClicked(extra as View)
        }
    }
}
