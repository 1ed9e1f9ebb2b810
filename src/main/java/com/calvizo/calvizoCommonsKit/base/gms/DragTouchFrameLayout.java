/*
 * Frame layout that shows every touch event passing through it to an optional observer before
 * normal dispatch to its children. The observer cannot consume or change events.
 * ZMapSupportFragment wraps the map view in this layout.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class DragTouchFrameLayout extends FrameLayout {
    /**
     * Null means no observer; it can be set or cleared at any time.
     */
    public OnDragListener dragListener;

    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }

    public DragTouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        OnDragListener onDragListener = this.dragListener;
        if (onDragListener != null) {
            // Runs before children see the event, so the observer gets it even when a child
            // consumes it.
            onDragListener.onDrag(motionEvent);
        }
        // The result comes only from normal dispatch, whatever the observer does.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.dragListener = onDragListener;
    }
}
