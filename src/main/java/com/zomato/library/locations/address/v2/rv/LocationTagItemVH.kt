/*
 * A tag chip view that inflates a toggle-button layout into itself and routes its clicks to a
 * TagToggleClickListener built with this view. setData keeps the tag and shows its formatted title
 * as both the normal and the selected text. When a lifecycle owner is set, setData also observes
 * the tag's selection and enabled streams through two dispatcher objects.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.searchv14.view.ObserverDispatcher
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.AddressTagsInteraction
import com.zomato.ui.atomiclib.utils.formatText
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

class LocationTagItemVH @JvmOverloads constructor(ctx : Context, set : AttributeSet? = null,
                                                  i: Int = 0,
                                                  var tagsInteraction: AddressTagsInteraction? = null,
                                                  var lifeCycleOwner: LifecycleOwner? = null ) :
    FrameLayout(ctx, set, i), RecyclerBindable<AddressTagWithSelection> {
    
    val toggleButton : ZUKToggleButton
    internal var tagData: AddressTagWithSelection? = null

    /** The dispatchers' names for the chip: the button they select and the background they recolour. */
    val tagButton get() = toggleButton
    val tagBackground get() = toggleButton

    init {
        View.inflate(ctx, R.layout.layout_location_tag_item, this)
        toggleButton = findViewById(R.id.toggle_button)
        toggleButton.setToggleButtonClickListener(TagToggleClickListener(this))
    }

    /**
     * Declared after init, so these are set once the init block has finished; init does not use
     * them.
     */
    private var clickListener: LiveDataDispatcher? = LiveDataDispatcher(this, 26)

    private var enabledObserver: ObserverDispatcher? = ObserverDispatcher(this, 13)

    override fun setData(data: AddressTagWithSelection?) {
        // Null data is ignored and the previously bound tag stays.
        data ?: return
        this.tagData=data
        val tagText = data.addressTag?.title?.formatText()
        toggleButton.setText(tagText)
        val selectedTagText = tagData?.addressTag?.title?.formatText()
        toggleButton.setSelectedText(selectedTagText)
        // Without a lifecycle owner nothing is observed, and only the texts are set.
        lifeCycleOwner?.let {
            clickListener?.let{ clickListener ->
                tagData?.selectedAddressTag?.observe(it,clickListener)
                enabledObserver?.let { observerDispatcher ->
                    tagData?.enabled?.observe(it,observerDispatcher)
                } ?: run {
                    toggleButton.setGradientColor(R.color.sushi_grey_400)
                }
            }
        }
    }

}
