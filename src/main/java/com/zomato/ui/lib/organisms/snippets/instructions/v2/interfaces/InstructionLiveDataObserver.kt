package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Lets a voice-instruction view follow its host's live data without holding the host: the longest
 * recording allowed (seconds) and the address a recording is uploaded to.
 */
interface InstructionLiveDataObserver {
    fun observeMaxAudioTimeLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>, callback: (Int) -> Unit)

    fun observeUploadUrlLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner?>, callback: (String) -> Unit)
}
