/*
 * Binds LocationAudioData rows to LocationAudioViewHolder: bindView fills the title and subtitles,
 * wires the play, delete, seek and record controls to the two audio view models, restyles the
 * record button and its container, and sends one impression per item. createViewHolder inflates
 * LocationAudioBinding with both view models and the owner. Observers are guarded so that
 * rebinding does not stack them: per-holder ones go through observedHolders, and the two that link
 * the view models go through sharedObserversAdded, once per renderer.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.ResultObserver
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate
import com.zomato.chatsdk.utils.ClickDispatcher
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.ActionTouchListener
import com.zomato.library.locations.address.v2.rv.LocationAudioViewHolder
import com.zomato.library.locations.databinding.LocationAudioBinding
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener

class LocationAudioVR(
    val locationAudioViewModel : ZCommonsViewModelDelegate,
    val audioPlayerViewModel: AudioPlayerViewModel2,
    val owner: LifecycleOwner,
    val audioInteraction: AudioPlayerListener? = null
) : DataViewRenderer(LocationAudioData::class.java) {

    /**
     * Weak keys let a holder drop out once nothing else references it; add returns false for a
     * holder already present, which stops a rebound holder from getting duplicate player-state and
     * recording-state observers.
     */
    private val observedHolders: MutableSet<LocationAudioViewHolder> =
        Collections.newSetFromMap(WeakHashMap<LocationAudioViewHolder, Boolean>())
    /**
     * Flipped on the first bind, so later binds of any holder skip the cross-view-model observers.
     */
    private var sharedObserversAdded = false

    override fun bindView(data: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // Both casts throw for a row or holder of another type; a null data also throws, while a
        // null holder skips all the view work below.
        val viewData = data as LocationAudioData
        val audioHolder = holder as LocationAudioViewHolder?
        super.bindView(viewData, audioHolder)
        audioHolder?.run {
            ViewUtils2.setTextData(headerText, ZTextData.Companion.create(24, viewData.title, colorRes = R.color.sushi_grey_900))
            ViewUtils2.setTextData(subtitleText, ZTextData.Companion.create(12, viewData.subtitle1, colorRes = R.color.sushi_green_500))
            ViewUtils2.setTextData(instructionSubtitle2, ZTextData.Companion.create(23, viewData.subtitle2, colorRes = R.color.sushi_red_500))
            ViewUtils2.setTextData(
                instructionSubtitle3,
                ZTextData.Companion.create(
                    11,
                    viewData.subtitle3,
                    colorRes = R.color.sushi_grey_500
                )
            )
            // Size type 15 keeps the default subtitle text size
            val fontSize = viewData.subtitle3?.font?.let { ViewUtils2.getTextSizeType(it) }
            // Both branches set a size, so a recycled holder does not keep the previous row's
            // subtitle3 size; a null font and type 15 both fall to the else branch.
            if(fontSize != null && fontSize != 15) {
                instructionSubtitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimensionPixelOffset(
                    ZTextView.Companion.getTextSizeDimen(fontSize)).toFloat())
            }
            else {
                instructionSubtitle3.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    com.google.ar.sceneform.rendering.m.a(itemView, R.dimen.sushi_textsize_050)
                )
            }

            playButton.setOnClickListener(MultiClickListener(29,audioPlayerViewModel, audioInteraction))
            deleteButton.setOnClickListener(ClickDispatcher(9, audioPlayerViewModel, audioInteraction))
            audioSeekBar.setOnSeekBarChangeListener(audioPlayerViewModel)
            recordButton?.setOnTouchListener(ActionTouchListener(0, audioInteraction, locationAudioViewModel))
            // The holder itself is given to the playerStateLD and recordingStateLD observers, once
            // per holder.
            if (observedHolders.add(this)) {
                audioPlayerViewModel.playerStateLD.observe(owner, ObserverDispatcher2(this, 21))
                locationAudioViewModel.recordingStateLD.observe(owner, MultiTypeObserver(this, 25))
            }
            // These two connect the view models to each other rather than to a row, so one
            // registration per renderer covers every row: recordedFileLD changes go to an observer
            // holding audioPlayerViewModel, and playerEventLD changes go to one holding
            // locationAudioViewModel.
            if (!sharedObserversAdded) {
                sharedObserversAdded = true
                locationAudioViewModel.recordedFileLD.observe(owner, MenuViewsObserver(audioPlayerViewModel, 16))
                audioPlayerViewModel.playerEventLD.observe(owner, ResultObserver(locationAudioViewModel, 18))
            }

            val bgColor = ResourceUtils.getColor(R.color.sushi_grey_100)
            ViewUtils.setRoundedBackground(ResourceUtils.getDimension(R.dimen.dimen_10), bgColor, audioPlayerRoot)

            // verticalPadding is reused for all four sides and the top margin in the bordered
            // case, and for the record button's vertical padding when it is not small.
            val horizontalPadding = verticalPadding
            // Only whether borderColor is set matters; the stroke is sushi_grey_200 either way.
            // Both branches write background, padding and top margin so a recycled container drops
            // the other state. With a border, padding and top margin equal verticalPadding.
            // Without one, padding is 0 and the top margin is size_24.
            if (( viewData.borderColor ) != null) {
                audioButtonContainer.run {
                    ViewUtils.setRoundedBackgroundWithStroke(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                            ResourceUtils.getColor(R.color.sushi_white),
                            ResourceUtils.getColor(R.color.sushi_grey_200),
                            this
                    )
                    setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)

                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.topMargin = horizontalPadding
                    }
                }
            } else {
                audioButtonContainer.run {
                    background = null
                    setPadding(0,0,0,0)

                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.size_24)
                    }
                }
            }

            // A small icon button gives the text layout and button weights 3 and 2, splitting
            // spare row space 60%/40%, with a smaller icon and smallVerticalPadding. Any other or
            // missing size resets them to 1:1 (50%/50%), the larger icon and verticalPadding, so
            // recycled rows are fully restyled.
            var isButtonSmall = false
            if(viewData.iconButton != null && viewData.iconButton?.size == "small" ) {
                isButtonSmall = true
                (recordButtonTextLayout.layoutParams as? LinearLayout.LayoutParams?)?.weight = 3f
                (recordButton.layoutParams as? LinearLayout.LayoutParams?)?.weight = 2f
                recordButtonRightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_500))
                recordButton.setPadding(recordButton.paddingLeft, smallVerticalPadding, recordButton.paddingRight, smallVerticalPadding)

            }
            if (!isButtonSmall) {
                (recordButtonTextLayout.layoutParams as? LinearLayout.LayoutParams?)?.weight = 1f
                (recordButton.layoutParams as? LinearLayout.LayoutParams?)?.weight = 1f
                recordButtonRightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_700))
                recordButton.setPadding(recordButton.paddingLeft, horizontalPadding, recordButton.paddingRight, horizontalPadding)
            }

            // isTracked lives on the data object, so the impression goes out once per item across
            // rebinds and recycling. It is set even when no UI provider is available, and then no
            // impression is ever sent for that item.
            if(!viewData.isTracked) {
                d_2.u_2?.getUiProvider()?.run {
                    // Current latitude, longitude, tracking id and session id travel with the
                    // impression as var1 to var4.
                    val track1 = CollectionUtils.toStringValue(LocationUtils.getLatitude());
                    val track2 = CollectionUtils.toStringValue(LocationUtils.getLongitude())
                    val track3 = ZConsumerTracker.getTrackingId()
                    val track4 = LocationSessionHandler.getSessionId()
                    trackImpression(
                        viewData,
                        hashMapOf<String, Any>("var1" to track1, "var2" to track2, "var3" to track3, "var4" to track4)
                    )
                }
                viewData.isTracked = true
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LocationAudioBinding.inflate(
            inflater,
            parent,
            false
        )
        // Setting lifecycleOwner lets the binding observe LiveData used in the layout for as long
        // as owner is active.
        binding.playerViewModel = locationAudioViewModel
        binding.viewModel = audioPlayerViewModel
        binding.lifecycleOwner = owner
        return LocationAudioViewHolder(binding.root)
    }

}
