/*
 * Links instruction-snippet LiveData requests to the cart fragment's view models. It observes max
 * audio time and upload URL with the caller's lifecycle owner, so LiveData drops each observer
 * once that owner is destroyed.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionLiveDataObserver
import java.lang.ref.WeakReference

class BaseCartFragmentObserverTwo(val fragment: BaseCartFragment) : InstructionLiveDataObserver {

    override fun observeMaxAudioTimeLD(
            viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>,
            callback: (Int) -> Unit
    ) {
        // If the weak reference is empty, the call does nothing, and a later call must supply a
        // live owner.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.baseViewModel.maxAudioTimeLD.observe(viewLifecycleOwner) { callback(it) }
        }
    }

    override fun observeUploadUrlLD(
            viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>,
            callback: (String) -> Unit
    ) {
        // uploadUrlLD is nullable, and when it is null no URL is ever delivered.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->

            fragment.overlayViewModel.uploadUrlLD?.observe(viewLifecycleOwner) { callback(it) }
        }
    }

}
