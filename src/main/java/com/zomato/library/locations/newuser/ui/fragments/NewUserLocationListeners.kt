package com.zomato.library.locations.newuser.ui.fragments

import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationViewState

/** The map card's end button: hands its button to the view model. */
class EndButtonClickListener(
    private val data: NewUserLocationViewState.MapData,
    private val fragment: NewUserLocationFragment,
    private val viewModel: NewUserLocationViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) viewModel.onMapButtonClicked(data.button)
    }
}

/** The bottom button: hands the state it was shown with to the view model. */
class BottomButtonClickListener(
    private val state: NewUserLocationViewState.BottomButtonState,
    private val fragment: NewUserLocationFragment,
    private val viewModel: NewUserLocationViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) viewModel.onBottomButtonClicked(state.buttonData)
    }
}

/** Keeps the list's own scroll: while a finger moves on it, its parents may not take the touch. */
class ScrollListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_MOVE) rv.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}

/** The map preview takes no drops. */
class DragListener : View.OnDragListener {
    override fun onDrag(v: View?, event: DragEvent?): Boolean = false
}

/** Keeps the map of [fragment] once it is ready; the preview is not moved by gestures. */
class MapCallback(private val fragment: NewUserLocationFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        map.uiSettings.setAllGesturesEnabled(false)
        fragment.viewModel.onMapReady()
    }
}
