package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;

/** The like, comment and share row under a post, with its like and comment counts. */
public class SocialActionSnippet extends LinearLayout {

    public final TextView likeButton;
    public final TextView commentButton;
    public final TextView shareButton;
    public final TextView likeAndCommentText;

    public SocialActionSnippet(Context context) {
        this(context, null);
    }

    public SocialActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        likeAndCommentText = new TextView(context);
        likeButton = new TextView(context);
        commentButton = new TextView(context);
        shareButton = new TextView(context);
        addView(likeAndCommentText);
        LinearLayout row = new LinearLayout(context);
        row.addView(likeButton);
        row.addView(commentButton);
        row.addView(shareButton);
        addView(row);
        setLiked(false);
    }

    private static OnClickListener wrap(ActionClickListener listener) {
        return listener == null ? null : listener::onClick;
    }

    public void setOnLikeButtonClickListener(ActionClickListener listener) {
        likeButton.setOnClickListener(wrap(listener));
    }

    public void setOnCommentButtonClickListener(ActionClickListener listener) {
        commentButton.setOnClickListener(wrap(listener));
    }

    public void setOnShareButtonClickListener(ActionClickListener listener) {
        shareButton.setOnClickListener(wrap(listener));
    }

    public void setOnLikeAndCommentViewClickListener(ActionClickListener listener) {
        likeAndCommentText.setOnClickListener(wrap(listener));
    }

    public void setLiked(boolean liked) {
        likeButton.setSelected(liked);
        likeButton.setText(liked ? "Liked" : "Like");
    }

    /** Shows the given text, or else the counts; the row is hidden when there is nothing to show. */
    public static void setLikeAndCommentData(SocialActionSnippet snippet, int likeCount, int commentCount, String text) {
        if (text == null || text.isEmpty()) {
            StringBuilder counts = new StringBuilder();
            if (likeCount > 0) counts.append(likeCount).append(likeCount == 1 ? " Like" : " Likes");
            if (commentCount > 0) counts.append(counts.length() > 0 ? " · " : "").append(commentCount).append(commentCount == 1 ? " Comment" : " Comments");
            text = counts.toString();
        }
        snippet.likeAndCommentText.setText(text);
        snippet.likeAndCommentText.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Whether a tap on the action needs the network (and is dropped without it). */
    public boolean isNetworkCheckEnabled = false;

    private boolean actionSelected;

    /** The action's icon (the like button). */
    public TextView getActionIcon() {
        return likeButton;
    }

    public boolean isActionSelected() {
        return actionSelected;
    }

    /** Shows the action as selected (liked) or not; [notify] is kept for callers and not read. */
    public void setActionSelected(boolean selected, boolean notify) {
        actionSelected = selected;
        setLiked(selected);
    }
}
