/*
 * Contract for pushing a lifecycle state to the items in a Container that uses a UniversalAdapter.
 * It supplies a default visibility threshold that depends on the view type.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.Type11VideoView

interface LifecycleEventNotifier {

    fun notifyLifecycleEvent(
        event: Lifecycle.State,
        adapter: UniversalAdapter?,
        container: Container,
        prevActiveView: View? = null,
        onLifecycleEvent: (UniversalRvData?) -> Unit? = {},
        getVisibleRatio: (View) -> Float = { child: View -> this.getVisibleRatio(child) }
    )

    /**
     * Returns 0.6 for a Type11VideoView and 0.8 for any other view. notifyLifecycleEvent uses this
     * as its default getVisibleRatio.
     */
    fun getVisibleRatio(child: View): Float {
        return when (child) {
            is Type11VideoView -> 0.6f
            else -> 0.8f
        }
    }
}
