/*
 * Connects the instruction snippet's LiveData observer interface to the cart fragment's view
 * models. It sends each emitted max audio time and upload URL to the caller's callback, and only
 * while the weakly held lifecycle owner can still be reached.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionLiveDataObserver
import java.lang.ref.WeakReference

class BaseCartFragmentObserverOne(val fragment: BaseCartFragment) : InstructionLiveDataObserver {

    override fun observeMaxAudioTimeLD(
            viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>,
            callback: (Int) -> Unit
    ) {
        // If the owner has already been collected, nothing is registered and the callback never
        // fires. Each call adds another observer.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.baseViewModel.maxAudioTimeLD.observe(viewLifecycleOwner) { callback(it) }
        }
    }

    override fun observeUploadUrlLD(
            viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>,
            callback: (String) -> Unit
    ) {
        // A null uploadUrlLD on the overlay view model also leaves the callback unregistered.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->

            fragment.overlayViewModel.uploadUrlLD?.observe(viewLifecycleOwner) { callback(it) }
        }
    }

}
