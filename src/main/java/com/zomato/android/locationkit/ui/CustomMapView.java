/*
 * A MapView that handles pinch zoom and double-tap zoom itself for the GoogleMap handed to it.
 * attachMap must run first: it stores the map, creates both gesture detectors and runs any
 * getMapAsync callbacks queued earlier; until then dispatchTouchEvent passes every event straight
 * to MapView. While two or more pointers are down it disables map gestures and routes events to
 * the scale detector, which turns span changes into animated zoom steps. When all pointers lift
 * and scrolling is off, a UiActionRunnable is posted 500 ms later.
 */
package com.zomato.android.locationkit.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable;

public class CustomMapView extends MapView {

    /**
     * Counted from the action stream: 1 on the first down, up or down by one per extra pointer,
     * and 0 on the final up.
     */
    public int pointerCount = 0;
    /**
     * Event time of the last applied zoom step, used to allow at most one step per 50 ms.
     */
    public long lastScaleTime = 0;
    /**
     * -1 means no reference span has been taken yet in the current scale gesture.
     */
    public float lastSpan = -1;

    public static final int DEFAULT_FLAG = 0;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    /**
     * A no-arg Handler binds to the looper of the thread that constructs the view; the delayed
     * runnable runs there.
     */
    public final Handler handler = new Handler();
    public GoogleMap map;
    /**
     * Filled by getMapAsync calls made before attachMap and emptied once the map arrives.
     */
    private final java.util.List<OnMapReadyCallback> pendingCallbacks = new java.util.ArrayList<>();

    /** The map attached by {@link #attachMap}. */
    public final GoogleMap getGoogleMap() {
        return map;
    }

    public CustomMapView(Context context) {
        super(context);
    }

    public final void attachMap(GoogleMap map) {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        this.map = map;
        // Queued callbacks run synchronously on the caller's thread, in the order they were
        // requested.
        for (OnMapReadyCallback callback : pendingCallbacks) callback.onMapReady(map);
        pendingCallbacks.clear();
    }

    /** Hands on the map attached by {@link #attachMap}, once it is. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        // super is not called, so this override only serves the map given to attachMap.
        if (map != null) callback.onMapReady(map);
        else pendingCallbacks.add(callback);
    }

    public final void disableScrollGestures() {
        // Clears every pending message on this handler, including the delayed UiActionRunnable
        // posted when the pointers lifted, so it cannot fire during a pinch.
        handler.removeCallbacksAndMessages(null);
        // Disables all gestures only while scrolling is on, so repeated calls during one pinch
        // change nothing.
        if (map != null && map.getUiSettings().isScrollGesturesEnabled()) {
            map.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    public CustomMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public CustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        // Before attachMap the detectors are null, so events go straight to MapView.
        if (gestureDetector == null)
            return super.dispatchTouchEvent(event);

        // The gesture detector sees every event regardless of pointer count, so double taps are
        // still caught.
        gestureDetector.onTouchEvent(event);

        // ACTION_MASK strips the pointer index bits; a second finger's ACTION_POINTER_DOWN takes
        // the count from 1 to 2, while MOVE and CANCEL leave it unchanged.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                break;
        }

        if (pointerCount > 1) {
            // disable scroll gestures
            disableScrollGestures();
        } else if (pointerCount < 1) {
            if (map != null && !map.getUiSettings().isScrollGesturesEnabled())
                handler.postDelayed(new UiActionRunnable(this, 7), 500);
        }

        // Multi-touch events go only to the scale detector, so MapView's own pinch handling does
        // not also run.
        if (pointerCount > 1)
            return scaleDetector.onTouchEvent(event);
        else
            return super.dispatchTouchEvent(event);
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The first onScale of a gesture only records the reference span.
            if (lastSpan == -1) {
                lastSpan = detector.getCurrentSpan();
            } else if (detector.getEventTime() - lastScaleTime >= 50) {
                lastScaleTime = detector.getEventTime();
                // zoom level change is the base-1.55 logarithm of the span ratio
                map.animateCamera(
                        CameraUpdateFactory.zoomBy((float) (Math.log(detector.getCurrentSpan() / lastSpan) / Math.log(1.55))), 50, null);
                lastSpan = detector.getCurrentSpan();
            }
            // The reference span is kept in lastSpan rather than taken from the detector's scale
            // factor.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Reset so each gesture starts with a fresh reference span.
            lastSpan = -1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            lastSpan = -1;
        }

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Map gestures are disabled first, then the camera zooms in one level over 400 ms;
            // returning true consumes the double tap.
            disableScrollGestures();
            map.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
            return true;
        }
    }
}
