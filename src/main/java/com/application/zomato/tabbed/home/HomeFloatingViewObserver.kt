/*
 * Handles home floating-UI events through one Observer class that branches on eventType. It can
 * trigger a page update on the home view model, refresh the bottom bar, or show or hide the aero
 * bar from a Triple. Floating view data rebuilds binding.floatingViewContainer. Toggle data
 * instead binds a gold toggle into goldToggleContainer, stores it on the activity and starts
 * observing the toggle LiveData. Button and image data each add exactly one clickable view to the
 * floating container.
 */
package com.application.zomato.tabbed.home

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.Triple

// eventType selects the handler: 0 page refresh event, 1 bottom bar update, 2 aero bar visibility, else floating view
class HomeFloatingViewObserver(val activity: HomeActivity, val eventType: Int) : Observer<Any?> {

    /**
     * Kept as a field so every toggle event passes the same observer instance to observe.
     */
    private val goldToggleObserver = HomeStateObserver2(activity, 4)

    override fun onChanged(event: Any?) {
        when (eventType) {
            0 -> {
                // With a Zomato Money tab present, the activity's pageType, which may be null, is
                // sent with 1; otherwise null is sent with 3.
                if (activity.hasTab(TabEnum.TAB_TYPE_ZOMATO_MONEY)) activity.homeViewModel()
                    .updatePage(activity.pageType?.pageType, 1)
                else activity.homeViewModel().updatePage(null, 3)
            }

            1 -> {
                activity.updateBottomBar(false)
            }

            2 -> {
                // The Triple cast is unchecked and a null event is ignored; first chooses show or
                // hide, and second and third are passed only to showAeroBar.
                val data = event as Triple<Boolean, Boolean?, Boolean?>?
                data?.let {
                    if (it.first) {
                        AeroBarHelper.showAeroBar(activity, it.second, it.third)
                    } else AeroBarHelper.hideAeroBar(activity)
                }
            }

            else -> {
                val floatingViewData: TabFloatingViewData? = event as TabFloatingViewData?
                val binding = activity.binding
                // The container is cleared and hidden first, so null or unrecognised data leaves
                // it empty and gone.
                binding.floatingViewContainer.removeAllViews()
                binding.floatingViewContainer.visibility = View.GONE
                val data = floatingViewData?.floatingViewData
                // Toggle data never makes floatingViewContainer visible; each event creates a new
                // GoldToggleHelper that replaces the one on the activity.
                if (data is ToggleData) {
                    activity.goldToggleData = data
                    activity.goldToggle =
                        GoldToggleHelper(binding.goldToggleContainer)
                    activity.goldToggle?.bind(
                        data,
                        GoldToggleListener(
                            data,
                            activity,
                            0
                        )
                    )
                    // The same toggle observer is registered once, tied to the activity
                    // lifecycle.
                    activity.goldToggleLiveData()
                        .observe(activity, goldToggleObserver)
                } else if (data is ButtonData) {
                    binding.floatingViewContainer.visibility = View.VISIBLE
                    ZButton(activity).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        setButtonData(data, R.dimen.dimen_0)
                        setOnClickListener(MultiClickListener(2, activity, data))

                        binding.floatingViewContainer.addView(this)
                    }
                } else if (data is ImageData) {
                    binding.floatingViewContainer.visibility = View.VISIBLE
                    ZRoundedImageView(activity).apply {
                        // Both dimensions wrap content, so the size comes from the loaded image.
                        val size = FrameLayout.LayoutParams.WRAP_CONTENT

                        layoutParams = FrameLayout.LayoutParams(size, size)
                        ViewUtils2.loadImageData(this, data, 2.15f, R.dimen.size_52)

                        ViewUtils2.setImageDecoration(this, data, null)

                        setOnClickListener(DispatchingClickListener(3, data, activity))
                        // The type is matched by its enum name, and a null type skips the rounding
                        // and elevation.
                        if (data.type?.name == "ROUNDED") {
                            ViewUtils2.applyRoundedCorners(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                                0,
                                this
                            )
                            this.elevation = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                        }

                        // View.setForeground exists only from API 23, so older devices get no
                        // ripple overlay.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            foreground = AppCompatResources.getDrawable(
                                context, R.drawable.feedback_ripple_white_overlay
                            )
                        binding.floatingViewContainer.addView(this)
                    }
                }
            }
        }
    }
}
