package com.application.zomato.user.profile.viewModel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;

/** The like, comment and share state of a profile post and the listeners of its buttons. */
public interface ProfileSocialActions extends Observable {
    boolean isLiked();

    int getLikeCount();

    int getCommentCount();

    String getLikeAndCommentText();

    ActionClickListener getLikeClickListener();

    ActionClickListener getCommentClickListener();

    ActionClickListener getShareClickListener();

    ActionClickListener getLikeAndCommentViewClickListener();
}
