/*
 * Routes LiveData emissions for the confirm-location screen using the type fixed at construction.
 * Each value is cast to what that type carries, then handed to the fragment's presenter, its view
 * model, or a new dialog. Type 0 and any unlisted type feed the presenter, and 2 and 3 feed the
 * view model. Type 1 opens a yes/no dialog whose buttons go through ConfirmLocationDialogListener.
 */
package com.zomato.library.locations.address.v2.views

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

class ConfirmLocationMultiObserver(val fragment: ConfirmLocationFragment, val type: Int) :
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                (t as List<UniversalRvData>?).let {
                    // The list reaches showOptions even when null, because let is called here
                    // without a null check.
                    fragment.communicator?.get()?.presenter?.showOptions(it)
                }
            }
            2 -> {
                (t as LocationFromLatLngResponse?).run {
                    fragment.viewmodel.onLocationResolved(this)
                }
            }
            3 -> {
                (t as Boolean?).run {
                    // A null value counts as not loading, since only true turns loading on.
                    fragment.viewmodel.setLoading(this == true)
                }
            }
            1 -> {
                (t as Pair<String?, String?>?)?.run {
                    val dialog = ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(
                        ContextThemeWrapper(
                            fragment.activity,
                            R.style.AppTheme
                        )
                    )
                    dialog.title = first
                    dialog.strMessage = second
                    dialog.setNegativeButtonText(R.string.no)
                    dialog.setPositiveButtonText(R.string.yes)
                    dialog.dialogListener = ConfirmLocationDialogListener(fragment)
                    val post = dialog.show()
                    post.setCancelable(false)
                }
            }
            else -> {
                (t as MapData?).let {
                    fragment.communicator?.get()?.presenter?.updateMapData(it)
                }
            }
        }
    }
}
