/*
 * Binds a layout of sixteen id-mapped views under a root, with no variables or observed data. The
 * constructor maps the inflated views into an array, checks each view's type by casting, and
 * registers the binding on the root. After that, invalidateAll and executeBindings only switch
 * mDirtyFlags between 1 and 0.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ConnectSocialLoginBinding extends BaseConnectBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; ids fill slots 1 to 16,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.page_header, 1);
        sViewsWithIds.put(R.id.page_header_close, 2);
        sViewsWithIds.put(R.id.page_header_text, 3);
        sViewsWithIds.put(R.id.layout_connect_using_facebook, 4);
        sViewsWithIds.put(R.id.facebook_logo, 5);
        sViewsWithIds.put(R.id.facebook_name, 6);
        sViewsWithIds.put(R.id.facebook_email, 7);
        sViewsWithIds.put(R.id.connect_using_google, 8);
        sViewsWithIds.put(R.id.google_logo, 9);
        sViewsWithIds.put(R.id.google_name, 10);
        sViewsWithIds.put(R.id.google_email, 11);
        sViewsWithIds.put(R.id.connect_using_email, 12);
        sViewsWithIds.put(R.id.email_logo, 13);
        sViewsWithIds.put(R.id.email_name, 14);
        sViewsWithIds.put(R.id.email_email, 15);
        sViewsWithIds.put(R.id.create_new_account, 16);
    }

    public ConnectSocialLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root plus the sixteen ids above; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ConnectSocialLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast checks an inflated view's type during construction, so a layout change to
        // another view type fails here with ClassCastException.
        LinearLayout connectUsingEmail = (LinearLayout) bindings[12];
        LinearLayout connectUsingGoogle = (LinearLayout) bindings[8];
        ZButton createNewAccount = (ZButton) bindings[16];
        ZTextView emailEmail = (ZTextView) bindings[15];
        ZImageView emailLogo = (ZImageView) bindings[13];
        ZTextView emailName = (ZTextView) bindings[14];
        ZTextView facebookEmail = (ZTextView) bindings[7];
        ZImageView facebookLogo = (ZImageView) bindings[5];
        ZTextView facebookName = (ZTextView) bindings[6];
        ZTextView googleEmail = (ZTextView) bindings[11];
        ZImageView googleLogo = (ZImageView) bindings[9];
        ZTextView googleName = (ZTextView) bindings[10];
        LinearLayout layoutConnectUsingFacebook = (LinearLayout) bindings[4];
        LinearLayout pageHeader = (LinearLayout) bindings[1];
        ZIconFontTextView pageHeaderClose = (ZIconFontTextView) bindings[2];
        ZTextView pageHeaderText = (ZTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to apply, so executing only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting the single dirty bit makes hasPendingBindings true until the scheduled
     * executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is reported as set, although nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
