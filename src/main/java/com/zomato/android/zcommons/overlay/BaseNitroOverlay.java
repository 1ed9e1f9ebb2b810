package com.zomato.android.zcommons.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zomato.android.zcommons.nocontentview.NoContentViewData;

/**
 * A layer over a page that shows what its {@link NitroOverlayData} asks for: nothing (type 0,
 * the layer hides), a no-content view with a retry button (1), a loader (2) or a shimmer
 * layout (3).
 */
public class BaseNitroOverlay<T extends NitroOverlayData> extends FrameLayout {

    /** Told when the retry button of the no-content view is tapped. */
    public interface OnRefreshListener {
        void onRefresh(NitroOverlayData data);
    }

    /** A retry listener set on the data itself. */
    public interface NcvRefreshClickListener extends View.OnClickListener {
    }

    /** The overlay type that bindings read before they set an item: 0, no overlay. */
    public static int overlayState;

    private T data;
    private OnRefreshListener overlayClickInterface;

    public BaseNitroOverlay(Context context) {
        super(context);
    }

    public BaseNitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNitroOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    public void setItem(T data) {
        this.data = data;
        render();
    }

    /** The type the overlay shows: its data's, or 0 (none) without data. */
    public int getOverlayType() {
        return data != null ? data.getOverlayType() : 0;
    }

    /** The size the overlay's states draw at (its data's size type). */
    public void setSizeType(int sizeType) {
        if (data != null) {
            data.setSizeType(sizeType);
            render();
        }
    }

    public void setOverlayType(int overlayType) {
        if (data != null) {
            data.setOverlayType(overlayType);
            render();
        }
    }

    public void setOverlayClickInterface(OnRefreshListener listener) {
        this.overlayClickInterface = listener;
    }

    private void render() {
        removeAllViews();
        if (data == null || data.getOverlayType() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (data.getBackgroundColor() != 0) {
            setBackgroundColor(data.getBackgroundColor());
        }
        switch (data.getOverlayType()) {
            case 1:
                addView(noContentView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                break;
            case 3:
                if (data.getShimmerLayoutID() != 0) {
                    LayoutInflater.from(getContext()).inflate(data.getShimmerLayoutID(), this, true);
                    break;
                }
                // no shimmer layout: the loader stands in for it
            default:
                addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private View noContentView() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        NoContentViewData ncv = data.getNoContentViewData();
        String title;
        String subtitle = null;
        String refreshText = null;
        if (data.getNcvType() == -1 && ncv != null) {
            title = ncv.getTitle();
            subtitle = ncv.getSubtitle() != null ? ncv.getSubtitle() : ncv.getDescription();
            refreshText = ncv.getRefreshText();
        } else if (data.getNcvType() == 0 || (ncv != null && ncv.getType() == 0)) {
            title = "No internet connection";
        } else {
            title = ncv != null && ncv.getTitle() != null ? ncv.getTitle() : "Something went wrong";
            if (ncv != null) {
                subtitle = ncv.getSubtitle();
            }
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        if (subtitle != null && !subtitle.isEmpty()) {
            TextView subtitleView = new TextView(context);
            subtitleView.setText(subtitle);
            subtitleView.setGravity(Gravity.CENTER);
            layout.addView(subtitleView);
        }
        Button retry = new Button(context);
        retry.setText(refreshText != null && !refreshText.isEmpty() ? refreshText : "Retry");
        retry.setOnClickListener(v -> {
            T current = data;
            if (current != null && current.getNcvRefreshClickListener() != null) {
                current.getNcvRefreshClickListener().onClick(v);
            }
            if (overlayClickInterface != null) {
                overlayClickInterface.onRefresh(current);
            }
        });
        layout.addView(retry);
        return layout;
    }

    /** Shows {@code data} over the page (the same as {@link #setItem}). */
    public void setUIData(T data) {
        setItem(data);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
