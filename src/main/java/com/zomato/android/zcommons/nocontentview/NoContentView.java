package com.zomato.android.zcommons.nocontentview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view shown in place of a page's content when there is none: a title, a message and a
 * retry button. Its type picks the default texts: 0 no internet, 1 something went wrong,
 * anything else the texts set on it.
 */
public class NoContentView extends LinearLayout {

    private final TextView titleView;
    private final TextView messageView;
    private final Button refreshButton;
    private int noContentViewType = NoContentViewType.CUSTOM;
    private String title;
    private String message;
    private String refreshText;

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        addView(titleView);
        addView(messageView);
        addView(refreshButton);
        updateView();
    }

    /** Shown only while the page's load has failed. */
    public static void bindLoadFailed(NoContentView view, boolean loadFailed) {
        view.setVisibility(loadFailed ? VISIBLE : GONE);
    }

    public int getNoContentViewType() {
        return noContentViewType;
    }

    public void setNoContentViewType(int type) {
        this.noContentViewType = type;
        updateView();
    }

    public void setTitle(String title) {
        this.title = title;
        updateView();
    }

    public void setMessage(String message) {
        this.message = message;
        updateView();
    }

    public void setRefreshButtonMessageText(String text) {
        this.refreshText = text;
        updateView();
    }

    public void setOnRefreshClickListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void setOnRefreshListener(View.OnClickListener listener) {
        setOnRefreshClickListener(listener);
    }

    /** Shows the texts for the current type; texts set on the view take precedence. */
    public void updateView() {
        String defaultTitle;
        String defaultMessage;
        switch (noContentViewType) {
            case 0:
                defaultTitle = "No internet connection";
                defaultMessage = "Please check your connection and try again";
                break;
            case 1:
                defaultTitle = "Something went wrong";
                defaultMessage = "Please try again";
                break;
            default:
                defaultTitle = "";
                defaultMessage = "";
        }
        show(titleView, title != null ? title : defaultTitle);
        show(messageView, message != null ? message : defaultMessage);
        refreshButton.setText(refreshText != null && !refreshText.isEmpty() ? refreshText : "Retry");
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Shows the view when there is no content, hides it otherwise. */
    public static void updateState(NoContentView view, boolean showNoContent) {
        if (view != null) {
            view.setVisibility(showNoContent ? VISIBLE : GONE);
        }
    }

    public static void bindLoadFailed(NoContentView view, Boolean loadFailed) {
        updateState(view, Boolean.TRUE.equals(loadFailed));
    }
}
