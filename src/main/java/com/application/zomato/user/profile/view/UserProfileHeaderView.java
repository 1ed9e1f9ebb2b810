package com.application.zomato.user.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.activities.ClickActionListener;
import com.application.zomato.activities.ClickDispatcher;
import com.application.zomato.activities.SwitchingClickListener;
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The collapsing header of the profile page: the user's photo (or the text standing for it),
 * an overlay image, the name and subtitle, and the toolbar's container. A tap on the header, the
 * photo or its overlay edits the own profile; a tap on the subtitle opens the bookmarks.
 */
public class UserProfileHeaderView extends FrameLayout {

    /** The header's views, by the names the page reads. */
    public static class Binding {
        public final AppBarLayout appBar;
        public final LinearLayout toolbarContainer;
        public final ZCircularImageView profileImageView;
        public final ZTextView overlayTextView;
        public final ZCircularImageView overlayImageView;
        public final ZTextView nameView;
        public final ZTextView subtitleView;

        Binding(Context context) {
            appBar = new AppBarLayout(context);
            toolbarContainer = new LinearLayout(context);
            profileImageView = new ZCircularImageView(context);
            overlayTextView = new ZTextView(context);
            overlayImageView = new ZCircularImageView(context);
            nameView = new ZTextView(context);
            subtitleView = new ZTextView(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(toolbarContainer);
            FrameLayout photo = new FrameLayout(context);
            photo.addView(profileImageView);
            photo.addView(overlayTextView);
            photo.addView(overlayImageView);
            overlayTextView.setVisibility(View.GONE);
            column.addView(photo);
            // The name and subtitle stand on the bar's dark colour, in the white of the toolbar's icons.
            nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.application.zomato.R.color.sushi_white));
            subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.application.zomato.R.color.sushi_white));
            column.addView(nameView);
            column.addView(subtitleView);
            appBar.addView(column);
        }
    }

    public final Binding binding;
    public UserProfileHeaderViewModel viewModel;

    public UserProfileHeaderView(Context context) {
        this(context, null);
    }

    public UserProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = new Binding(context);
        addView(binding.appBar);
        setOnClickListener(new ClickDispatcher(this, 8));
        binding.profileImageView.setOnClickListener(new SwitchingClickListener(this, 9));
        binding.overlayTextView.setOnClickListener(new SwitchingClickListener(this, 9));
        binding.overlayImageView.setOnClickListener(new ClickActionListener(this, 13));
        binding.subtitleView.setOnClickListener(v -> {
            if (viewModel != null && viewModel.getActions() != null) viewModel.getActions().onBookmarksClicked();
        });
    }

    public UserProfileHeaderViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the header's name and subtitle; the photo is loaded by the page. */
    public void setData(UserProfileHeaderViewModel data) {
        viewModel = data;
        binding.nameView.setText(data == null ? null : data.getName());
        binding.subtitleView.setText(data == null ? null : data.getSubtitle());
    }
}
