/*
 * Pushes a ProfileSocialActions object into a SocialActionSnippet: the like, comment, share and
 * like-and-comment listeners, the liked state, and the counts with their text. setSocialActions
 * and onFieldChange mark one bit in dirtyFlags per source of change and request a rebind.
 * executeBindings then takes and clears the bits, reads from the object only the values whose mask
 * is dirty, and calls the matching snippet setters.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.interfaces.ProfileSocialActions;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;

public final class SocialActionSnippetBinding extends SocialActionBinding {
    @NonNull
    public final SocialActionSnippet snippet;
    /**
     * Bit 1 is object replaced or whole-object change; 2 is field 262, 4 is 105, 8 is 479, 16 is
     * 261, 32 is 264, 64 is 110, 128 is 248, and 256 is invalidateAll.
     */
    public long dirtyFlags;

    public SocialActionSnippetBinding(DataBindingComponent component, @NonNull View view) {
        super(component, view);
        this.dirtyFlags = -1;
        // One slot: the root view is the snippet itself.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        this.snippet = (SocialActionSnippet) bindings[0];
        this.snippet.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileSocialActions profileSocialActions = this.socialActions;
        // These defaults stand when the object is null; with bit 1 dirty every mask matches, so a
        // null object clears all listeners, sets liked to false and shows zero counts.
        ActionClickListener shareClickListener = null;
        ActionClickListener likeAndCommentViewClickListener = null;
        ActionClickListener likeClickListener = null;
        ActionClickListener commentClickListener = null;
        boolean liked = false;
        int likeCount = 0;
        int commentCount = 0;
        String likeAndCommentText = null;
        // 511 covers bits 1 through 256, so values are read only when something is dirty and the
        // object is present.
        if ((511 & dirtyFlags) != 0 && profileSocialActions != null) {
            // 265 = 256 + 8 + 1, so the share listener is refetched on invalidation, replacement
            // or a field 479 change.
            if ((dirtyFlags & 265) != 0) {
                shareClickListener = profileSocialActions.getShareClickListener();
            }
            // 257 = 256 + 1, so the liked state follows only invalidation or
            // replacement/whole-object change; no single field bit feeds it.
            if ((dirtyFlags & 257) != 0) {
                liked = profileSocialActions.isLiked();
            }
            // 481 = 256 + 128 + 64 + 32 + 1, so fields 248, 110 and 264 each refetch both counts
            // and the text together. Example: a field 248 change sets bit 128, and only
            // setLikeAndCommentData runs below.
            if ((dirtyFlags & 481) != 0) {
                likeCount = profileSocialActions.getLikeCount();
                likeAndCommentText = profileSocialActions.getLikeAndCommentText();
                commentCount = profileSocialActions.getCommentCount();
            }
            // 273 = 256 + 16 + 1: field 261.
            if ((dirtyFlags & 273) != 0) {
                likeAndCommentViewClickListener = profileSocialActions.getLikeAndCommentViewClickListener();
            }
            // 259 = 256 + 2 + 1: field 262.
            if ((dirtyFlags & 259) != 0) {
                likeClickListener = profileSocialActions.getLikeClickListener();
            }
            // 261 = 256 + 4 + 1: field 105.
            if ((dirtyFlags & 261) != 0) {
                commentClickListener = profileSocialActions.getCommentClickListener();
            }
        }
        // Each setter is guarded by the same mask as its value, so the snippet is touched only
        // where a value was recomputed.
        if ((259 & dirtyFlags) != 0) {
            this.snippet.setOnLikeButtonClickListener(likeClickListener);
        }
        if ((dirtyFlags & 261) != 0) {
            this.snippet.setOnCommentButtonClickListener(commentClickListener);
        }
        if ((dirtyFlags & 265) != 0) {
            this.snippet.setOnShareButtonClickListener(shareClickListener);
        }
        if ((dirtyFlags & 273) != 0) {
            this.snippet.setOnLikeAndCommentViewClickListener(likeAndCommentViewClickListener);
        }
        if ((dirtyFlags & 257) != 0) {
            this.snippet.setLiked(liked);
        }
        if ((dirtyFlags & 481) != 0) {
            SocialActionSnippet.setLikeAndCommentData(this.snippet, likeCount, commentCount, likeAndCommentText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 sits in every mask, so a full invalidation re-applies all snippet values.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ProfileSocialActions profileSocialActions = (ProfileSocialActions) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 264) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 479) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 651 is the only id accepted, and it routes to setSocialActions.
        if (651 != variableId) {
            return false;
        }
        setSocialActions((ProfileSocialActions) obj);
        return true;
    }

    @Override
    public final void setSocialActions(ProfileSocialActions profileSocialActions) {
        // Registering the object in slot 0 makes its field changes reach onFieldChange; the object
        // previously in that slot stops being observed.
        updateRegistration(0, profileSocialActions);
        this.socialActions = profileSocialActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
}
