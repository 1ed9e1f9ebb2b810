package com.application.zomato.login;

import android.view.View;

/**
 * One page of the login screen: its root, its header (title and back) and its content below.
 */
public class LoginPageViews {
    public final View root;
    public final View headerView;
    public final View contentView;

    public LoginPageViews(View root, int headerId, int contentId) {
        this.root = root;
        this.headerView = root.findViewById(headerId);
        this.contentView = root.findViewById(contentId);
    }
}
