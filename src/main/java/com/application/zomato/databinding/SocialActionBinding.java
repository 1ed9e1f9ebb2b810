package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.interfaces.ProfileSocialActions;

/** Base of the social action snippet binding: the actions object is observed in slot 0. */
public abstract class SocialActionBinding extends ViewDataBinding {
    public ProfileSocialActions socialActions;

    public SocialActionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setSocialActions(ProfileSocialActions profileSocialActions);
}
