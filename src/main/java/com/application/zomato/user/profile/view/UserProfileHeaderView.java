package com.application.zomato.user.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The collapsing header of the profile page. */
public class UserProfileHeaderView extends FrameLayout {

    public UserProfileHeaderView(Context context) {
        super(context);
    }

    public UserProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
